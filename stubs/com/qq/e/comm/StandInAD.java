// Stand-in for Tencent's GDT ad SDK (stubs/), not the SDK itself: an app links the real SDK instead.
package com.qq.e.comm;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

/**
 * What the stand-in's ads share: each ad stands for an app download, and everything an ad
 * reports is posted on the main looper.
 */
public abstract class StandInAD {

    protected final Activity activity;
    protected final String posId;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected boolean valid;
    private DownloadConfirmListener downloadConfirmListener;
    /** Set once the user has confirmed the ad's app download. */
    public boolean downloadStarted;

    protected StandInAD(Activity activity, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    /** True from a load until the ad is shown. */
    public boolean isValid() {
        return valid;
    }

    protected void post(Runnable... events) {
        for (Runnable event : events) {
            handler.post(event);
        }
    }

    /** An empty position id is refused through refused; any other gets one ad, reported through loaded. */
    protected void load(Consumer<AdError> refused, Runnable... loaded) {
        // Only an empty posId fails; nothing is fetched, whereas the GDT SDK requests the ad over
        // the network.
        if (TextUtils.isEmpty(posId)) {
            post(() -> refused.accept(new AdError(4001, "广告位ID为空")));
            return;
        }
        valid = true;
        post(loaded);
    }

    /** The user taps the ad: a click, and with a confirm listener set, a request to confirm the download. */
    public void click() {
        post(this::reportClick);
        if (downloadConfirmListener != null) {
            // scenes is always 0 and infoUrl null, while the GDT SDK passes a URL for the app's
            // details.
            post(() -> downloadConfirmListener.onDownloadConfirm(activity, 0, null, new DownloadConfirmCallBack() {
                @Override
                public void onConfirm() {
                    downloadStarted = true;
                }

                @Override
                public void onCancel() {
                }
            }));
        }
    }

    protected abstract void reportClick();
}
