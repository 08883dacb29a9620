// Stand-in for Kuaishou's KS ad SDK (stubs/), not the SDK itself: an app links the real SDK instead.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsVideoAd {

    private RewardAdInteractionListener listener;

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays the ad through: video start, video end, reward, closed. */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        // Ignores activity and config and shows no video, unlike the real SDK, which plays one
        // full screen before rewarding.
        play(listener::onVideoPlayStart, listener::onVideoPlayEnd, listener::onRewardVerify,
                listener::onPageDismiss);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
