// Stand-in for Kuaishou's KS ad SDK (stubs/), not the SDK itself: an app links the real SDK instead.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import standin.AdPlaceholder;

public class KsSplashScreenAd {

    private static final long DURATION_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    KsSplashScreenAd() {
    }

    /** The ad's view: a tap is a click, skip ends it at once, otherwise it ends after 5 seconds. */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        // This stub's view is a plain colored placeholder, unlike the real SDK's, which shows the
        // fetched splash creative.
        View view = AdPlaceholder.create(context, 0xFFE65100, v -> handler.post(listener::onAdClicked), v -> {
            handler.removeCallbacksAndMessages(this);
            handler.post(listener::onSkippedAd);
        });
        handler.post(listener::onAdShowStart);
        handler.postDelayed(listener::onAdShowEnd, this, DURATION_MILLIS);
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();

        void onSkippedAd();
    }
}
