/*
 * Requests a full-screen video ad through KsAdSDK's load manager, keeps the first ad returned and
 * shows it through showWithCallback. requestAd clears any previous ad, derives the scene
 * orientation from the activity's requested orientation and starts the asynchronous load.
 * onFullScreenVideoAdLoad stores the ad and hands a show lambda to showWithCallback. That lambda
 * may replace the callback field, then calls showAd, which attaches an interaction listener
 * forwarding clicks, closes, play start and end, and play errors. Load problems go to reportError,
 * show-time problems to reportFailure.
 */
package com.evsarel.ks;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import adsdk.core.mediation.base.AdHelperBase;
import adsdk.core.mediation.base.util.AdPosition;
import adsdk.core.mediation.base.AdCallbacks;

public class FullScreenVideoAdHelper extends AdHelperBase {

    public KsFullScreenVideoAd fullScreenVideoAd;
    /**
     * Recomputed by updateOrientation on every requestAd and passed to the scene builder.
     */
    public int orientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * Starts as a no-op so play start and end forwarding has a target; the show lambda replaces it
     * only when its data is non-null.
     */
    public DUOTSDK.FullVideoAdCallback callback = new DUOTSDK.FullVideoAdCallback() {
        @Override
        public void onVideoStart() {
        }

        @Override
        public void onVideoComplete() {
        }
    };

    public FullScreenVideoAdHelper(Activity activity, String positionId, ExParams exParams, AdCallbacks.AdEventListener eventListener, AdCallbacks.AdCloseListener closeListener) {
        super(activity, positionId, exParams, eventListener, closeListener);
    }

    @Override
    public void loadAd() {
        requestAd();
    }

    /**
     * Only exact SCREEN_ORIENTATION_LANDSCAPE or PORTRAIT are mapped; anything else, such as
     * reverse portrait or unspecified, gives ORIENTATION_UNDEFINED.
     */
    public final void updateOrientation() {
        switch (activity.getRequestedOrientation()) {
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                orientation = Configuration.ORIENTATION_LANDSCAPE;
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                orientation = Configuration.ORIENTATION_PORTRAIT;
                break;
            default:
                orientation = Configuration.ORIENTATION_UNDEFINED;
                break;
        }
    }

    /**
     * Uses the same exact-match rule but is read at show time, so an orientation change between
     * load and show affects the play config.
     */
    public final boolean isLandscape() {
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public void requestAd() {
        // Cleared first so showAd cannot present an ad from an earlier request while this one
        // loads or after it fails.
        fullScreenVideoAd = null;
        updateOrientation();
        KsScene scene = new KsScene.Builder(AdPosition.toLongId(positionId))
                .screenOrientation(orientation)
                .build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                reportError(code + "", msg);
            }

            // Left empty; the ad is taken from onFullScreenVideoAdLoad instead.
            @Override
            public void onFullScreenVideoResult(List<KsFullScreenVideoAd> list) {

            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {

                // A null or empty list counts as a load error, so nothing is shown.
                if (adList == null || adList.isEmpty()) {
                    reportError("ylj(-1)", "请求广告不到对象");
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                fullScreenVideoAd = adList.get(0);
                showWithCallback((v, data) -> {
                    if (data != null) {
                        callback = (DUOTSDK.FullVideoAdCallback) data;
                    }
                    KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(isLandscape()).build();
                    showAd(playConfig);
                });
            }
        });
    }


    public final void showAd(KsVideoPlayConfig playConfig){
        // The ad must be non-null and still enabled at show time; otherwise the request is
        // reported as a failure.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable()) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    eventListener.onClick();
                }

                @Override
                public void onPageDismiss() {
                    if (null != closeListener) {
                        closeListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    // Both ints become strings, e.g. what 1 and extra -5 give code "1" and message
                    // "-5".
                    reportFailure(what + "", extra + "");
                }

                @Override
                public void onVideoPlayStart() {
                    callback.onVideoStart();
                }

                @Override
                public void onVideoPlayEnd() {
                    callback.onVideoComplete();
                }

                @Override
                public void onSkippedVideo() {

                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        } else {
            reportFailure("ylj(-2)", "暂无可用全屏视频广告，请等待缓存加载或者重新刷新");
        }
    }

}
