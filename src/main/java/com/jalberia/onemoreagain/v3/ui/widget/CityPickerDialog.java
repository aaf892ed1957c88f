/*
 * Bottom-anchored dialog that hosts a PickAreaView filled with the AddressBean list given to the
 * constructor, and hands the picked text to a listener as a String array on submit. Nothing is
 * inflated until onCreate runs on first show, so the list reaches the picker only then. Cancel and
 * submit both dismiss the dialog.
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
import com.jalberia.onemoreagain.v3.entity.AddressBean;

import java.util.List;

public class CityPickerDialog extends Dialog {

    private SubmitClickListener submitClickListener;

    public void setSumbitClickListener(SubmitClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
    }

    private Context mContext;
    /**
     * Held by reference and passed to the picker in init.
     */
    private List<AddressBean> addressBeans;


    public CityPickerDialog(@NonNull Context context, List<AddressBean> addressBeans) {
        super(context, R.style.MyDialog);
        this.addressBeans = addressBeans;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private TextView cancelTv;
    private TextView submitTv;
    private TextView areaTv;
    private PickAreaView cityPick;

    private void init() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.city_picker_dialog_layout, null);
        setContentView(inflate);
        cancelTv = inflate.findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        areaTv = inflate.findViewById(R.id.areaTv);
        submitTv = inflate.findViewById(R.id.submitTv);
        cityPick = inflate.findViewById(R.id.cityPick);
        // Must follow the findViewById above; the picker receives the constructor's list as it
        // stands at first show.
        cityPick.setData(addressBeans);
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit dismisses even when no listener is set, in which case the pick is simply
                // dropped.
                if (submitClickListener != null) {
                    // Read at the moment of the tap, so the listener receives the picker's current
                    // text.
                    submitClickListener.onClick(cityPick.getText());
                }
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Transparent window background; the window is then sized to full width and content
            // height.
            window.setBackgroundDrawable(new ColorDrawable(0));

            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Receives the picker's text array when submit is tapped.
     */
    public interface SubmitClickListener {
        void onClick(String[] text);
    }
}
