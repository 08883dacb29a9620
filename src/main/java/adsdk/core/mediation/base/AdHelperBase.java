/*
 * Holds what every ad helper shares and runs the two-step load-then-show protocol. A subclass's
 * loadAd ends in showWithCallback, which stores the show action and reports load success. The
 * app's later show call runs that stored action, or reports a show error if none is stored yet.
 * Errors are split by phase: reportError for loading and reportFailure for showing. The action
 * belongs to one helper instance, and each later showWithCallback replaces it.
 */
package adsdk.core.mediation.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.evsarel.sdk.duotsdk.ExParams;

/**
 * Base of every ad helper. A helper loads its ad in loadAd() and, once the ad is ready, hands a
 * show action to showWithCallback(); the app then calls show() to run it.
 */
public abstract class AdHelperBase {

    public Activity activity;
    public String positionId;
    public ExParams exParams;
    public AdCallbacks.AdEventListener eventListener;
    public AdCallbacks.AdCloseListener closeListener;
    /**
     * Null until the first showWithCallback; only that method sets it.
     */
    private AdCallbacks.ShowAction showAction;

    public AdHelperBase(Activity activity, String positionId, ExParams exParams,
                        AdCallbacks.AdEventListener eventListener, AdCallbacks.AdCloseListener closeListener) {
        this.activity = activity;
        this.positionId = positionId;
        this.exParams = exParams;
        this.eventListener = eventListener;
        this.closeListener = closeListener;
    }

    public abstract void loadAd();

    /** Keeps the action that shows the loaded ad and tells the app that the ad is ready. */
    public void showWithCallback(AdCallbacks.ShowAction action) {
        // Store before notifying: an app that calls show from inside onLoadSuccess must already
        // find the action.
        showAction = action;
        eventListener.onLoadSuccess();
    }

    /** Shows the loaded ad in container; callback is passed on to the helper's show action. */
    public void show(ViewGroup container, Object callback) {
        // A show before any successful load gives a show error, not a load error, and leaves the
        // container untouched.
        if (showAction == null) {
            reportFailure("ylj(-2)", "请加载广告后再进行展示");
            return;
        }
        showAction.show(container, callback);
    }

    /** Reports a failed load. */
    public void reportError(String code, String msg) {
        eventListener.onLoadError(code, msg);
    }

    /** Reports a failed show or playback. */
    public void reportFailure(String code, String msg) {
        eventListener.onShowError(code, msg);
    }
}
