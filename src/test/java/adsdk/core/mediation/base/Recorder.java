/*
 * Plays the app on every channel at once, so one instance can be passed as event listener, close
 * listener and show callback. Each callback appends a short name, and tests compare the ordered
 * list against expected lists. Error codes and messages are dropped, so tests check only which
 * callback fired and in what order. onAdClosed is reachable only through the close listener, so
 * "closed" shows up only when a Recorder is passed as one.
 */
package adsdk.core.mediation.base;

import com.evsarel.sdk.duotsdk.DUOTSDK;

import java.util.ArrayList;
import java.util.List;

/** Records, in order, every event that a helper hands to the app. */
public class Recorder implements AdCallbacks.AdEventListener, AdCallbacks.AdCloseListener, DUOTSDK.RewardVideoAdCallback,
        DUOTSDK.SplashAdCallback, DUOTSDK.FullVideoAdCallback {

    /**
     * Public and mutable so tests can clear it between phases, as
     * GDTExpressRewardVideoAdHelperTest does.
     */
    public final List<String> events = new ArrayList<>();

    @Override public void onLoadSuccess() { events.add("loadSuccess"); }
    @Override public void onLoadError(String code, String msg) { events.add("loadError"); }
    @Override public void onShowSuccess() { events.add("showSuccess"); }
    @Override public void onShowError(String code, String msg) { events.add("showError"); }
    @Override public void onClick() { events.add("click"); }
    @Override public void onAdClosed() { events.add("closed"); }
    @Override public void startDown() { events.add("startDown"); }
    @Override public void onReward() { events.add("reward"); }
    @Override public void onVideoStart() { events.add("videoStart"); }
    @Override public void onVideoComplete() { events.add("videoComplete"); }
    @Override public void onADShow() { events.add("adShow"); }
    @Override public void onSkip() { events.add("skip"); }
    @Override public void onAdTimeOver() { events.add("timeOver"); }
    @Override public void onAdSkip() { events.add("adSkip"); }
}
