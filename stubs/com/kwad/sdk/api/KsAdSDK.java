// Stand-in for Kuaishou's KS ad SDK (stubs/), not the SDK itself: an app links the real SDK instead.
package com.kwad.sdk.api;

public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
