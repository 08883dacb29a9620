/*
 * Either field may stay null, and helpers leave empty values out, as the tests show.
 */
package com.evsarel.sdk.duotsdk;

/**
 * Extra request data that an app hands to a helper: the user id and custom data that rewarded
 * ads pass on for server-side verification.
 */
public class ExParams {
    public String userId;
    public String customData;
}
