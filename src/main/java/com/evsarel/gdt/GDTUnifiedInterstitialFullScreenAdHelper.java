/*
 * Requests a full-screen unified interstitial ad and, once it arrives, displays it through
 * showWithCallback while relaying SDK events to the listeners inherited from AdHelperBase. loadAd
 * creates the ad object, or reuses the existing one, then applies video options and starts the
 * load. The SDK then calls onADReceive, which installs a download-confirm handler and hands a show
 * lambda to showWithCallback. That lambda sets interstitialCallback before showAd attaches this
 * object as media listener, so onVideoStart and onVideoComplete forward to the chosen callback.
 * Load failures go to reportError, while playback and render failures go to reportFailure.
 */
package com.evsarel.gdt;

import android.app.Activity;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.util.AdError;

import adsdk.core.mediation.base.AdHelperBase;
import adsdk.core.mediation.base.util.AdLogger;
import adsdk.core.mediation.base.util.download.AdConfirmHelper;
import adsdk.core.mediation.base.AdCallbacks;

public class GDTUnifiedInterstitialFullScreenAdHelper extends AdHelperBase implements UnifiedInterstitialADListener, UnifiedInterstitialMediaListener {

    /**
     * Created lazily by createAd and kept across loadAd calls; showAd checks it for null before
     * showing.
     */
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Read in onADReceive, so it must be set before the ad arrives: true routes downloads through
     * AdConfirmHelper, false confirms every download at once.
     */
    public boolean downloadConfirmEnabled = true;
    /**
     * Assigned inside the show lambda in onADReceive; the video media callbacks call it directly,
     * so it has to be set before playback starts.
     */
    public DUOTSDK.FullVideoAdCallback interstitialCallback;


    public GDTUnifiedInterstitialFullScreenAdHelper(Activity activity, String positionId, ExParams exParams, AdCallbacks.AdEventListener eventListener, AdCallbacks.AdCloseListener closeListener) {
        super(activity, positionId, exParams, eventListener, closeListener);
    }

    @Override
    public void loadAd() {
        interstitialAd = createAd(positionId);
        setupVideoOption();
        interstitialAd.loadFullScreenAD();
    }

    /**
     * Returns this so it can be chained, e.g. construct, then setDownloadConfirmEnabled(false),
     * then loadAd().
     */
    public GDTUnifiedInterstitialFullScreenAdHelper setDownloadConfirmEnabled(boolean enabled) {
        downloadConfirmEnabled = enabled;
        return this;
    }

    /**
     * Builds a new ad only when none exists, so after the first call posId is ignored and the same
     * instance is returned; this object receives the load events.
     */
    public final UnifiedInterstitialAD createAd(String posId) {
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, this);
        }
        return interstitialAd;
    }

    @Override
    public void onADReceive() {
        // Without download confirmation the download is confirmed straight away.
        interstitialAd.setDownloadConfirmListener(downloadConfirmEnabled ? AdConfirmHelper.wrap(new DownloadConfirmCallBack() {
            @Override
            public void onConfirm() {
                if (null != closeListener) {
                    closeListener.startDown();
                }
            }

            @Override
            public void onCancel() {
            }
        }) : (confirmActivity, scenes, infoUrl, confirmCallBack) -> confirmCallBack.onConfirm());
        // Non-null data is cast to FullVideoAdCallback; with null data a no-op callback is
        // installed so the forwarding in onVideoStart and onVideoComplete still has a target.
        showWithCallback((v, data) -> {
            if (data == null) {
                // 回调为空的写法 start
                interstitialCallback = new DUOTSDK.FullVideoAdCallback() {
                    @Override
                    public void onVideoStart() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }
                };
                // 回调为空的写法 end
            } else {
                interstitialCallback = (DUOTSDK.FullVideoAdCallback) data;
            }
            showAd();
        });

    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADExposure() {
        // Show success is reported on exposure, not when showFullScreenAD is called.
        eventListener.onShowSuccess();
    }

    /**
     * loadAd calls this after createAd and before loadFullScreenAD, since it configures
     * interstitialAd and needs it to exist.
     */
    public final void setupVideoOption() {
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(false).build();
        interstitialAd.setVideoOption(videoOption);
        interstitialAd.setMinVideoDuration(0);
        interstitialAd.setMaxVideoDuration(0);
    }

    @Override
    public void onADClicked() {
        eventListener.onClick();
    }

    @Override
    public void onADClosed() {
        if (null != closeListener) {
            closeListener.onAdClosed();
        }
    }


    @Override
    public void onNoAD(AdError error) {
        // The numeric code becomes a string by concatenation, e.g. 5004 becomes "5004".
        reportError(error.getErrorCode() + "", error.getErrorMsg());
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady(long videoDuration) {

    }

    @Override
    public void onVideoStart() {
        interstitialCallback.onVideoStart();
        AdLogger.log("onVideoStart");
    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {
        interstitialCallback.onVideoComplete();
        AdLogger.log("onVideoComplete");
    }

    @Override
    public void onVideoError(AdError adError) {
        // Playback errors happen after a successful load, so they go to reportFailure rather than
        // reportError.
        reportFailure(adError.getErrorCode() + "", adError.getErrorMsg());
    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }

    public final void showAd() {
        if (interstitialAd == null) {
            AdLogger.log("请加载广告后再进行展示 ！ ");
            reportFailure("ylj(-2)", "请加载广告后再进行展示");
            return;
        }
        // The media listener is attached right before showing, so video events from this showing
        // reach the forwarding methods.
        interstitialAd.setMediaListener(this);
        // Validity is checked at show time; an ad that is no longer valid is reported as a failure
        // instead of shown.
        if (!interstitialAd.isValid()) {
            reportFailure("ylj(-2)", "无效广告");
            return;
        }

        interstitialAd.showFullScreenAD(activity);
    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onRenderFail() {
        reportFailure("ylj(-2)", "广告渲染失败");
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {

    }

}
