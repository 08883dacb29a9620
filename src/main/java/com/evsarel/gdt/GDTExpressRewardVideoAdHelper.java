/*
 * Wraps one reward video ad from the com.qq.e ad SDK. Each call to requestAd or loadAd builds a
 * fresh RewardVideoAD and starts a load. The SDK listener then drives everything else. onADLoad
 * marks the ad as loaded. onVideoCached sets up download confirmation and, if the ad is still
 * valid, hands a show action to the base class through showWithCallback. That action stores the
 * caller's callback and shows the ad. Later reward, completion, click, exposure and close events
 * are forwarded to that callback, eventListener or closeListener.
 */
package com.evsarel.gdt;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import adsdk.core.mediation.base.AdHelperBase;
import adsdk.core.mediation.base.util.download.AdConfirmHelper;
import adsdk.core.mediation.base.AdCallbacks;

public class GDTExpressRewardVideoAdHelper extends AdHelperBase {

    public static final String TAG = "GDTExpressRewardVideoAdHelper";

    public RewardVideoAD rewardVideoAD;
    /**
     * When true, downloads go through AdConfirmHelper and a confirm calls closeListener.startDown.
     * When false, every download is confirmed at once with no prompt.
     */
    public boolean downloadConfirm = true;
    /**
     * Reset by each loadAd and set by onADLoad. onError reads it to decide between a load error
     * and a show failure.
     */
    public boolean adLoaded;
    /**
     * Assigned only inside the show action passed to showWithCallback. The reward, completion and
     * exposure handlers call it.
     */
    public DUOTSDK.RewardVideoAdCallback callback;

    public GDTExpressRewardVideoAdHelper(
            Activity activity,
            String adId,
            ExParams exParams,
            AdCallbacks.AdEventListener adEventListener,
            AdCallbacks.AdCloseListener adCloseListener
    ) {
        super(activity, adId, exParams, adEventListener, adCloseListener);
    }


    public void requestAd() {
        loadAd();
    }

    /**
     * 加载激励视频广告
     */
    public void loadAd() {
        // Cleared before the new ad is built, so an error for this request counts as a load error
        // even if an earlier ad had loaded.
        adLoaded = false;
        // The listener reads the rewardVideoAD field rather than a local, so each load replaces
        // the ad that later callbacks act on.
        rewardVideoAD = createRewardVideoAD(exParams);
        rewardVideoAD.loadAD(); //加载广告
    }

    public GDTExpressRewardVideoAdHelper setDownloadConfirm(boolean downloadConfirm) {
        this.downloadConfirm = downloadConfirm;
        return this;
    }


    /**
     * Builds the ad with its listener, optional server-side verification options and a fixed
     * pass-through extra. It does not load the ad; loadAd calls loadAD on the result.
     */
    public final RewardVideoAD createRewardVideoAD(ExParams exParams) {
        RewardVideoAD ad = new RewardVideoAD(activity, positionId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                adLoaded = true;
            }

            @Override
            public void onVideoCached() {
                //视频缓存完成回调
                if (null == rewardVideoAD) {
                    reportError("ylj(-1)", "请求不到广告对象");
                    return;
                }
                // The confirm listener is installed only after the video is cached, so the current
                // downloadConfirm value is read at that moment.
                rewardVideoAD.setDownloadConfirmListener(
                        downloadConfirm ? AdConfirmHelper.wrap(new DownloadConfirmCallBack() {
                            @Override
                            public void onConfirm() {
                                if (null != closeListener) {
                                    closeListener.startDown();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        }) : (confirmActivity, app, apkInfoUrl, confirmCallBack) -> confirmCallBack.onConfirm()
                );
                // An ad that is no longer valid is reported as an error and never shown.
                if (!rewardVideoAD.isValid()) {
                    //广告不可用
                    reportError("ylj(-1)", "激励视频广告已过期，请再次请求广告后进行广告校验！");
                } else {
                    // Showing waits until the base class runs this action. A non-null extra must
                    // be a RewardVideoAdCallback, or the cast throws ClassCastException.
                    showWithCallback((view, extra) -> {
                        // A no-op callback is used when none is given, so the forwarding handlers
                        // below still have a target.
                        callback = extra == null ? new DUOTSDK.RewardVideoAdCallback() {
                            @Override
                            public void onReward() {

                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onADShow() {

                            }

                            @Override
                            public void onSkip() {

                            }
                        } : (DUOTSDK.RewardVideoAdCallback) extra;
                        rewardVideoAD.showAD(activity);
                    });
                }
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
                // Exposure counts as a successful show only if the SDK reports the ad as shown.
                // Otherwise it is reported as a show failure.
                if (rewardVideoAD.hasShown()) {
                    callback.onADShow();
                    eventListener.onShowSuccess();
                } else {
                    reportFailure("ylj(-2)", "广告可能被遮挡");
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                callback.onReward();
            }

            @Override
            public void onADClick() {
                eventListener.onClick();
            }

            @Override
            public void onVideoComplete() {
                callback.onVideoComplete();
            }

            @Override
            public void onADClose() {
                if (closeListener != null) {
                    closeListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                // The numeric code is turned into a string to match the shared error signature.
                // Before onADLoad the failure is a load error, after it a show error.
                if (!adLoaded) {
                    reportError(adError.getErrorCode() + "", adError.getErrorMsg());
                } else {
                    reportFailure(adError.getErrorCode() + "", adError.getErrorMsg());
                }
            }
        }, true);
        // Negative feedback is only logged.
        ad.setNegativeFeedbackListener(() -> Log.i(TAG, "onComplainSuccess"));
        //激励式视频的服务端验证参数
        if (exParams != null) {
            // Options are attached only when exParams is present. An empty customData or userId is
            // left unset rather than sent.
            ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
            if (!TextUtils.isEmpty(exParams.customData)) {
                builder.setCustomData(exParams.customData);
            }
            if (!TextUtils.isEmpty(exParams.userId)) {
                builder.setUserId(exParams.userId);
            }
            ad.setServerSideVerificationOptions(builder.build());
        }
        //设置透传字段
        Map<String, String> devExtra = new HashMap<>();
        // The same pass-through value is sent with every reward video request.
        devExtra.put("custom_key", "reward_video");
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setDevExtra(devExtra);
        ad.setLoadAdParams(loadAdParams);
        return ad;
    }
}
