/*
 * Requests one reward video through the KsAdSDK load manager and plays it once a show step
 * registered with showWithCallback runs. loadRewardVideo builds a scene from positionId, the
 * activity's current orientation and optional reward extra data. A non-empty result keeps the
 * first ad in rewardVideoAd. The show step may swap in a caller's callback before showAd plays the
 * ad. showAd attaches an interaction listener that routes clicks, start, end, skip, reward, close
 * and play errors to eventListener, callback, closeListener or reportFailure. showAd needs a
 * successful load first; otherwise it reports ylj(-2).
 */
package com.evsarel.ks;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adsdk.core.mediation.base.AdCallbacks;
import adsdk.core.mediation.base.util.AdPosition;
import adsdk.core.mediation.base.AdHelperBase;

/**
 * Loads one reward video for positionId and plays it as soon as showWithCallback supplies a
 * container. Events go to eventListener, closeListener and callback.
 */
public class RewardVideoAdHelper extends AdHelperBase {
    /**
     * Cleared at the start of every load and set to the first ad of a successful load; showAd
     * reads it.
     */
    public KsRewardVideoAd rewardVideoAd;
    /**
     * Recomputed on every load from isLandscape(), so it is either ORIENTATION_LANDSCAPE or
     * ORIENTATION_PORTRAIT once a load has started.
     */
    public int screenOrientation = Configuration.ORIENTATION_UNDEFINED;
    /**
     * This default does nothing, so playback events are dropped unless showWithCallback passes a
     * replacement callback.
     */
    public DUOTSDK.RewardVideoAdCallback callback = new DUOTSDK.RewardVideoAdCallback() {
        @Override
        public void onVideoComplete() {

        }

        @Override
        public void onReward() {

        }

        @Override
        public void onSkip() {

        }

        @Override
        public void onADShow() {

        }
    };
    public RewardVideoAdHelper(Activity activity, String positionId, ExParams exParams, AdCallbacks.AdEventListener eventListener, AdCallbacks.AdCloseListener closeListener) {
        super(activity, positionId, exParams, eventListener, closeListener);
    }
    /**
     * Only an exact SCREEN_ORIENTATION_LANDSCAPE counts; for example,
     * SCREEN_ORIENTATION_SENSOR_LANDSCAPE or an unspecified orientation returns false and yields
     * portrait.
     */
    public final boolean isLandscape(){
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }
    @Override
    public void loadAd() {
        loadRewardVideo();
    }
    public void loadRewardVideo(){
        // Dropping the previous ad means showAd reports ylj(-2) instead of replaying an old ad
        // while this request is pending or if it fails.
        rewardVideoAd = null;
        screenOrientation = isLandscape() ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        KsScene.Builder builder = new KsScene.Builder(AdPosition.toLongId(positionId)).screenOrientation(screenOrientation);
        // With no exParams, no reward extra data is attached at all. Empty userId or customData
        // values leave out their key.
        if(exParams != null){
            Map<String, String> extraData = new HashMap<>();
            if(!TextUtils.isEmpty(exParams.userId)){
                extraData.put("thirdUserId",exParams.userId);
            }
            if(!TextUtils.isEmpty(exParams.customData)){
                extraData.put("extraData",exParams.customData);
            }
            // A non-null exParams with both values empty still attaches an empty map.
            builder.rewardCallbackExtraData(extraData);
        }
        KsScene scene =builder.build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene,new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
               // The SDK's integer code is passed on as a string, for example 40003 becomes
               // "40003".
               reportError(code+"",msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                if (list != null && !list.isEmpty()) {
                     // Only the first ad is used; any further entries in the list are ignored.
                     rewardVideoAd = list.get(0);
                    showWithCallback((container, data) -> {
                        if(data != null){
                            // Non-null data must be a RewardVideoAdCallback, or the cast throws
                            // ClassCastException; null keeps the current callback.
                            callback = (DUOTSDK.RewardVideoAdCallback)data;
                        }
                        //展示代码
                        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(isLandscape()).build();
                        showAd(videoPlayConfig);
                    });
                }else {
                    // Covers both a null and an empty list.
                    reportError("ylj(-1)","请求广告不到对象");
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {

            }
        });
    }
    /**
     * The ad must be held and still report isAdEnable. The listener is set before
     * showRewardVideoAd so that no playback event is missed.
     */
    public final void showAd(KsVideoPlayConfig configVideo){
        if(rewardVideoAd != null && rewardVideoAd.isAdEnable()){
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // closeListener is null-checked below, but eventListener and callback are
                    // called directly, so both must be non-null when events arrive.
                    eventListener.onClick();
                }

                @Override
                public void onPageDismiss() {
                    if(closeListener != null){
                        closeListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int exCode) {
                    reportFailure(""+code,""+exCode);
                }

                @Override
                public void onVideoPlayEnd() {
                    callback.onVideoComplete();
                }

                @Override
                public void onVideoPlayStart() {
                    eventListener.onShowSuccess();
                }

                @Override
                public void onVideoSkipToEnd(long skip) {
                    // The skip position the SDK passes is not forwarded.
                    callback.onSkip();
                }

                @Override
                public void onRewardVerify() {
                    callback.onReward();
                }

                @Override
                public void onRewardStepVerify(int stepType, int stepStatus) {

                }

                @Override
                public void onExtraRewardVerify(int count) {

                }
            });
            rewardVideoAd.showRewardVideoAd(activity, configVideo);
        }else {
            // Also reached when a held ad is no longer enabled.
            reportFailure("ylj(-2)","暂无可用激励视频广告，请等待缓存加载或者重新刷新");
        }
    }
}
