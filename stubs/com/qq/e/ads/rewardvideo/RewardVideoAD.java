// Stand-in for Tencent's GDT ad SDK (stubs/), not the SDK itself: an app links the real SDK instead.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;

import com.qq.e.comm.StandInAD;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;

import java.util.HashMap;

public class RewardVideoAD extends StandInAD {

    private final RewardVideoADListener listener;
    private NegativeFeedbackListener negativeFeedbackListener;
    private ServerSideVerificationOptions serverSideVerificationOptions;
    private LoadAdParams loadAdParams;
    private boolean shown;

    public RewardVideoAD(Activity activity, String posId, RewardVideoADListener listener, boolean volumeOn) {
        // volumeOn is ignored; the GDT SDK uses it to start the video with or without sound.
        super(activity, posId);
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        negativeFeedbackListener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        serverSideVerificationOptions = options;
    }

    /** The options that a reward of this ad is verified with. */
    public ServerSideVerificationOptions getServerSideVerificationOptions() {
        return serverSideVerificationOptions;
    }

    public void setLoadAdParams(LoadAdParams params) {
        loadAdParams = params;
    }

    public void loadAD() {
        shown = false;
        load(listener::onError, listener::onADLoad, listener::onVideoCached);
    }

    public boolean hasShown() {
        return shown;
    }

    /** Plays the ad through: shown, exposed, video end, reward, closed. */
    public void showAD(Activity activity) {
        valid = false;
        shown = true;
        // onReward gets an empty map; the GDT SDK passes details such as a transaction id.
        post(listener::onADShow, listener::onADExpose, listener::onVideoComplete,
                () -> listener.onReward(new HashMap<>()), listener::onADClose);
    }

    @Override
    protected void reportClick() {
        listener.onADClick();
    }
}
