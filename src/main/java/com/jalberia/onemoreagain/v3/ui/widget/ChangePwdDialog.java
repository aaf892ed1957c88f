/*
 * Shows a dialog pinned to the bottom of the screen with two option rows and a cancel row; tapping
 * option one or two reports 1 or 2 to the registered listener, and cancel dismisses. The layout is
 * inflated and the window sized in onCreate, which runs when the dialog is first shown.
 */
package com.jalberia.onemoreagain.v3.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalberia.onemoreagain.R;

public class ChangePwdDialog extends Dialog{

    private Context mContext;

    private TextView way1;
    private TextView way2;
    private TextView cancelBtn;

    private ChangePwdDialogClickListener customDialogClickListener;

    /**
     * Can be set before or after show, since each tap reads the field at that moment; with no
     * listener set, option taps do nothing.
     */
    public void setCustomDialogClickListener(ChangePwdDialogClickListener customDialogClickListener) {
        this.customDialogClickListener = customDialogClickListener;
    }

    public ChangePwdDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so root layout attributes from the XML are not applied; the
        // window sizing below sets width and height instead.
        View content = LayoutInflater.from(mContext).inflate(R.layout.change_pwd_dialog, null);
        setContentView(content);


        cancelBtn = content.findViewById(R.id.cancel);
        way1 = content.findViewById(R.id.way1);
        way2 = content.findViewById(R.id.way2);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        way1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialogClickListener != null) {
                    // An option tap does not dismiss the dialog; the listener has to do that if it
                    // is wanted.
                    customDialogClickListener.click(1);
                }
            }
        });
        way2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customDialogClickListener != null) {
                    customDialogClickListener.click(2);
                }
            }
        });
        Window window = getWindow();
        if(window!=null){
            window.setGravity(Gravity.BOTTOM);
            // Colour 0 is fully transparent, so only the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));

            // Full screen width, with height fitted to the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }



    public interface ChangePwdDialogClickListener {
        void click(int way);
    }
}
