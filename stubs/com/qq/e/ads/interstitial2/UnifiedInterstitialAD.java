// Stand-in for Tencent's GDT ad SDK (stubs/), not the SDK itself: an app links the real SDK instead.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandInAD;

import java.util.function.Consumer;

public class UnifiedInterstitialAD extends StandInAD {

    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        super(activity, posId);
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        // Kept but never read here, so muted autoplay has no effect.
        this.videoOption = videoOption;
    }

    /** The stand-in serves one ad, whatever the length asked for. */
    public void setMinVideoDuration(int seconds) {
    }

    /**
     * Ignored too, though the GDT SDK uses this to cap the length of video it serves.
     */
    public void setMaxVideoDuration(int seconds) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadFullScreenAD() {
        load(listener::onNoAD, listener::onADReceive, listener::onVideoCached);
    }

    /** Plays the ad through: shown, exposed, video start, video end, closed. */
    public void showFullScreenAD(Activity activity) {
        valid = false;
        post(listener::onADOpened, listener::onADExposure, media(UnifiedInterstitialMediaListener::onVideoStart),
                media(UnifiedInterstitialMediaListener::onVideoComplete), listener::onADClosed);
    }

    private Runnable media(Consumer<UnifiedInterstitialMediaListener> event) {
        return () -> {
            if (mediaListener != null) {
                event.accept(mediaListener);
            }
        };
    }

    @Override
    protected void reportClick() {
        listener.onADClicked();
    }
}
