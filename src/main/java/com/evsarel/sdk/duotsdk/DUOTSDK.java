/*
 * Declares the callbacks, one set per kind of ad, that an app passes as the Object argument of
 * AdHelperBase.show. Recorder in the tests implements all three.
 */
package com.evsarel.sdk.duotsdk;

/**
 * The callbacks that an app passes to a helper's show call, one kind of ad each.
 */
public class DUOTSDK {

    public interface RewardVideoAdCallback {
        void onReward();

        void onVideoComplete();

        void onADShow();

        void onSkip();
    }

    public interface SplashAdCallback {
        void onAdTimeOver();

        void onAdSkip();
    }

    public interface FullVideoAdCallback {
        void onVideoStart();

        void onVideoComplete();
    }
}
