// Stand-in for com.jaydenxiao.common (a library no registry serves): a long toast.
package com.jaydenxiao.common.commonutils;

import android.widget.Toast;

public class ToastUitl {
    public static void showLong(CharSequence message) {
        Toast.makeText(Utils.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
