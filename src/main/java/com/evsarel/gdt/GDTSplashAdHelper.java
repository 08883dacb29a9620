/*
 * Runs a splash ad as the SDK's listener. The constructor records startTime and creates the
 * SplashAD. loadAd only fetches it. onADLoaded installs download confirmation and passes a show
 * action to showWithCallback, which stores the container and callback and shows the ad in the
 * given view. onNoAD holds failure reports on the main thread until minDisplayTime has passed
 * since startTime. onADTick keeps the seconds left, and onADDismissed uses them to tell a timeout
 * from an early close.
 */
package com.evsarel.gdt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.util.AdError;

import adsdk.core.mediation.base.AdHelperBase;
import adsdk.core.mediation.base.util.AdLogger;
import adsdk.core.mediation.base.util.download.AdConfirmHelper;
import adsdk.core.mediation.base.AdCallbacks;

/**
 * Splash ad that is created in the constructor and only fetched on loadAd. It is shown through
 * the base class once its material loads.
 */
public class GDTSplashAdHelper extends AdHelperBase implements SplashADListener {

    public SplashAD splashAD;
    public boolean downloadConfirm = true;
    public ViewGroup container;
    /**
     * In milliseconds, compared against time elapsed since startTime.
     */
    public int minDisplayTime = 2000; // 最小显示时间
    /**
     * Set in loadSplash, not fetchAd, so the wait in onNoAD is measured from construction.
     */
    public long startTime = 0; // 广告请求开始时间
    /**
     * Bound to the main looper, so delayed failure reports run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set as soon as the show action is handed to showWithCallback, whether or not the action has
     * run.
     */
    public boolean adShown = false;
    public DUOTSDK.SplashAdCallback callback;


    public GDTSplashAdHelper(Activity activity, String adId, ExParams exParams, AdCallbacks.AdEventListener adEventListener,
                             AdCallbacks.AdCloseListener adCloseListener) {
        super(activity, adId, exParams, adEventListener, adCloseListener);
        // Construction creates the ad but sends no request until loadAd.
        loadSplash(activity, adId);
    }

    /**
     * Whole seconds left, rounded: 1499 ms gives 1 and 1500 ms gives 2.
     */
    public int countdown;

    public final GDTSplashAdHelper loadSplash(Activity activity, String adId) {
        startTime = System.currentTimeMillis(); // 广告请求开始时间
        // Replaces the activity stored by the base constructor with the one passed here.
        this.activity = activity;
        // 创建开屏广告对象
        splashAD = new SplashAD(activity, adId, this, 0);
        return this;
    }

    public GDTSplashAdHelper setDownloadConfirm(boolean downloadConfirm) {
        this.downloadConfirm = downloadConfirm;
        return this;
    }

    @Override
    public void onADPresent() {
        eventListener.onShowSuccess();
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        // 广告物料加载完成的回调
        splashAD.setDownloadConfirmListener(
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
                }) : (activity, app, apkInfoUrl, callback) -> callback.onConfirm()
        );

        // The container and callback are known only once the base class runs this action.
        showWithCallback((view, extra) -> {
            callback = extra == null ? new DUOTSDK.SplashAdCallback() {

                @Override
                public void onAdTimeOver() {

                }

                @Override
                public void onAdSkip() {

                }
            } : (DUOTSDK.SplashAdCallback) extra;
            container = view;
            splashAD.showAd(view);
        });
        adShown = true;
    }

    @Override
    public void onNoAD(AdError adError) {
        // 至少等待最小显示时间后再回调失败
        long elapsedTime = System.currentTimeMillis() - startTime; // 广告请求耗时
        // Elapsed 500 ms gives a 1500 ms delay; elapsed 2500 ms gives 0.
        long delayTime = elapsedTime > minDisplayTime ? 0 : minDisplayTime - elapsedTime;
        handler.postDelayed(() -> {
            // adShown is read when the delayed task runs, so a load that finishes during the wait
            // turns the report into a show failure.
            if (!adShown) {
                reportError(adError.getErrorCode() + "", adError.getErrorMsg());
            } else {
                reportFailure(adError.getErrorCode() + "", adError.getErrorMsg());
            }
        }, delayTime);
    }

    @Override
    public void onADExposure() {
        AdLogger.log("AD_DEMOSplashADExposure");
    }

    @Override
    public void onADClicked() {
        eventListener.onClick();
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        //倒计时回调
        countdown = Math.round(millisUntilFinished / 1000f);
    }

    @Override
    public void onADDismissed() {
        // A countdown of zero or less counts as time over. An earlier dismissal goes to
        // closeListener if there is one, and to onAdSkip only when there is not.
        if (countdown <= 0) {
            callback.onAdTimeOver();
        } else {
            if (null != closeListener) {
                closeListener.onAdClosed();
            } else {
                callback.onAdSkip();
            }
        }
        // 播放完毕或手动关闭
    }

    public void fetchAd() {
        // Fetches only; display happens through showAd once onADLoaded fires.
        splashAD.fetchAdOnly();
    }

    @Override
    public void loadAd() {
        fetchAd();
    }


}
