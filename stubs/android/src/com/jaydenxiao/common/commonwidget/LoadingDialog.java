// Stand-in for com.jaydenxiao.common (a library no registry serves): a message dialog with one button;
// the dialog last shown is the one cancelDialogForLoading() closes.
package com.jaydenxiao.common.commonwidget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class LoadingDialog {
    private static Dialog mLoadingDialog;

    public static Dialog showConnDialog(Context context, String title, String message, boolean cancelable) {
        mLoadingDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", null)
                .show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
    }
}
