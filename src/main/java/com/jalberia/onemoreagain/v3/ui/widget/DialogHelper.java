/*
 * Two factories for dialogs in the progressDialog style that use a caller-supplied layout as the
 * content view; one also lets a tap on the layout's root close the dialog when that is allowed.
 */
package com.jalberia.onemoreagain.v3.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalberia.onemoreagain.R;

public class DialogHelper {
    /**
     * @描述：可设置点击外部是否取消的dialog
     */
    public static Dialog createDialog(Context context, LinearLayout progressLL, boolean isCancelTouchOutSide) {
        final Dialog dialog = new Dialog(context, R.style.progressDialog);
        // 点击外层布局时，若允许取消则关闭dialog
        LinearLayout header = (LinearLayout) progressLL.findViewById(R.id.parent);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancelTouchOutSide)
                    dialog.dismiss();
            }
        });

        dialog.setContentView(progressLL);
        // Touches outside the window follow the same flag as taps on the parent layout.
        dialog.setCanceledOnTouchOutside(isCancelTouchOutSide);
        return dialog;
    }

    /**
     * No click handling is added, so cancel behaviour stays at the Dialog defaults.
     */
    public static Dialog createDialog(Context context, ViewGroup progressLL) {
        final Dialog dialog = new Dialog(context, R.style.progressDialog);
        dialog.setContentView(progressLL);
        return dialog;
    }
}
