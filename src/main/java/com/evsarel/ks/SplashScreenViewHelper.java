/*
 * Requests one splash ad through the KsAdSDK load manager using only the numeric position id. On
 * load, a show step registered with showWithCallback stores the supplied container and ad. It may
 * swap in a caller's callback, then calls renderSplash. renderSplash gets the ad's view with a
 * listener that routes click, show error, show end, skip and download-dialog events to
 * eventListener, reportFailure, callback and closeListener. It then replaces the container's
 * children with that view and reports show success. splashAd is cleared again on a click or a show
 * error.
 */
package com.evsarel.ks;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.ExParams;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import adsdk.core.mediation.base.AdCallbacks;
import adsdk.core.mediation.base.util.AdPosition;
import adsdk.core.mediation.base.AdHelperBase;

/**
 * Loads a splash ad and places its view, full size, into the container returned by
 * showWithCallback.
 */
public class SplashScreenViewHelper extends AdHelperBase {
    /**
     * Set only by the show step; renderSplash adds the view to it and needs it non-null at that
     * point.
     */
    public ViewGroup container;
    public KsSplashScreenAd splashAd;
    /**
     * This default does nothing and is replaced when showWithCallback passes a SplashAdCallback.
     */
    public DUOTSDK.SplashAdCallback callback = new DUOTSDK.SplashAdCallback() {
        @Override
        public void onAdTimeOver() {

        }

        @Override
        public void onAdSkip() {

        }
    };
    public SplashScreenViewHelper(Activity activity, String positionId, ExParams exParams, AdCallbacks.AdEventListener eventListener, AdCallbacks.AdCloseListener closeListener) {
        super(activity, positionId, exParams, eventListener, closeListener);
    }

    @Override
    public void loadAd() {
        loadSplashAd();
    }
    public void loadSplashAd(){
        // Unlike the reward helper, no orientation or reward extra data is added to the scene.
        KsScene scene = new KsScene.Builder(AdPosition.toLongId(positionId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene,new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                reportError(code+"",msg);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                showWithCallback((container, data) -> {
                    SplashScreenViewHelper.this.container = container;
                    splashAd = ksSplashScreenAd;
                    if(data!= null){
                        // Non-null data must be a SplashAdCallback or the cast throws; null keeps
                        // the current callback.
                        callback =  (DUOTSDK.SplashAdCallback)data;
                    }
                    renderSplash(ksSplashScreenAd);
                });
            }
            @Override
            public void onRequestResult(int adNumber) {

            }
        });
    }
    public final void renderSplash(KsSplashScreenAd splashScreenAd){
        View splashView = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                eventListener.onClick();
                splashAd = null;
            }

            @Override
            public void onAdShowError(int code, String msg) {
                reportFailure(""+code,msg);
                splashAd = null;
            }

            @Override
            public void onAdShowStart() {

            }

            @Override
            public void onAdShowEnd() {
                // The natural end of the splash is reported as onAdTimeOver, distinct from
                // onAdSkip below.
                callback.onAdTimeOver();
            }

            @Override
            public void onDownloadTipsDialogShow() {
                if(closeListener != null){
                    // Only the dialog appearing is forwarded; cancel and dismiss are ignored.
                    closeListener.startDown();
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onSkippedAd() {
                callback.onAdSkip();
            }
        });
        // With no usable activity, nothing is added and onShowSuccess is never sent.
        if(activity == null || activity.isFinishing()){
            return;
        }
        // Clearing first leaves the splash view as the only child; for example, a second render
        // replaces the first view instead of stacking on it.
        if(container != null && container.getChildCount() > 0){
            container.removeAllViews();
        }
        splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The null check above guards only the removal, so a null container fails here.
        container.addView(splashView);
        if(eventListener != null){
            eventListener.onShowSuccess();
        }
    }
}
