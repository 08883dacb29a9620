// Stand-in for Kuaishou's KS ad SDK (stubs/), not the SDK itself: an app links the real SDK instead.
package com.kwad.sdk.api;

/** What the stand-in's video ads share: the request they were loaded for and one showing each. */
abstract class KsVideoAd {

    private final KsScene scene;
    private boolean adEnable = true;

    KsVideoAd(KsScene scene) {
        this.scene = scene;
    }

    /** The request that this ad was loaded for. */
    public KsScene getScene() {
        return scene;
    }

    /** True from the load until the ad is shown. */
    public boolean isAdEnable() {
        return adEnable;
    }

    /** Shows the ad, its events posted in order on the main looper. */
    void play(Runnable... events) {
        adEnable = false;
        KsLoadManager.post(events);
    }
}
