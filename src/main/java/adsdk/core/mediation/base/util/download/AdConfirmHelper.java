/*
 * Builds a GDT download-confirm listener that puts an Android dialog between the SDK's request and
 * its answer. The user's choice goes first to the SDK's callback and then to a callback the app
 * supplies.
 */
package adsdk.core.mediation.base.util.download;

import android.app.AlertDialog;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public class AdConfirmHelper {

    /**
     * A GDT download-confirm listener that asks the user in a dialog. Confirming calls the SDK's
     * onConfirm and then the wrapped callback's; cancelling calls both onCancel.
     */
    public static DownloadConfirmListener wrap(DownloadConfirmCallBack wrapped) {
        // The dialog is built on the activity the SDK passes in; scenes and infoUrl are not used.
        return (activity, scenes, infoUrl, callBack) -> new AlertDialog.Builder(activity)
                .setTitle("下载确认")
                .setMessage("确定下载该应用吗？")
                .setPositiveButton("下载", (dialog, which) -> {
                    // The SDK hears before the wrapped callback, and AdConfirmHelperTest expects
                    // exactly this order.
                    callBack.onConfirm();
                    wrapped.onConfirm();
                })
                .setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    callBack.onCancel();
                    wrapped.onCancel();
                })
                .show();
    }
}
