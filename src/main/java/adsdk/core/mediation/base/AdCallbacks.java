/*
 * Groups the three callback contracts of a helper: AdEventListener carries load and show results
 * to the app, AdCloseListener carries closing and download confirmation, and ShowAction is the
 * step AdHelperBase stores once an ad is ready and runs when the app calls show.
 */
package adsdk.core.mediation.base;

import android.view.ViewGroup;

/**
 * The listeners through which a helper reports to the app, and the action it keeps for showing.
 */
public class AdCallbacks {

    public interface AdEventListener {
        /** The ad is ready: the app may now call show. */
        void onLoadSuccess();

        void onLoadError(String code, String msg);

        void onShowSuccess();

        /**
         * Also reached when show is called before any ad is ready, through
         * AdHelperBase.reportFailure.
         */
        void onShowError(String code, String msg);

        void onClick();
    }

    public interface AdCloseListener {
        void onAdClosed();

        /** The user confirmed an app download that the ad offers. */
        void startDown();
    }

    public interface ShowAction {
        /** Shows the loaded ad; callback is the app's DUOTSDK callback for this kind of ad, or null. */
        void show(ViewGroup container, Object callback);
    }
}
