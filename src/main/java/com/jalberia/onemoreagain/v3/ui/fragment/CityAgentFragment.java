/*
 * Shows a screen whose call text opens a dialog offering to phone the customer number held in
 * string resources. The dialog is inflated on the first click and reused afterwards. One entry and
 * the dialog's root layout dismiss it, while the other entry opens the dialer and then dismisses
 * it. onDestroyView unbinds the views and dismisses and drops the dialog, so the next view builds
 * a fresh one.
 */
package com.jalberia.onemoreagain.v3.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalberia.onemoreagain.R;
import com.jalberia.onemoreagain.v3.ui.widget.DialogHelper;

public class CityAgentFragment extends Fragment {
    @BindView(R.id.callTv)
    TextView callTv;
    Unbinder unbinder;

    /**
     * Built lazily in onViewClicked and cleared in onDestroyView.
     */
    private Dialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cityagent_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The dialog is dismissed so it does not outlive the view, and the field is nulled so that
        // the next click rebuilds it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @OnClick(R.id.callTv)
    public void onViewClicked() {
        // The dialog is inflated with a null parent because it is not attached to the fragment's
        // hierarchy; the built dialog is reused on later clicks.
        if (dialog == null) {
            ViewGroup dialogView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.city_agent_dialog, null);
            TextView nav = (TextView) dialogView.findViewById(R.id.nav);
            nav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check covers clicks that arrive after onDestroyView has cleared the
                    // field.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            TextView pro = (TextView) dialogView.findViewById(R.id.pro);
            pro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dial action opens the dialer with the number filled in and does not
                    // place the call itself.
                    Intent intent = new Intent("android.intent.action.DIAL");
                    intent.setData(Uri.parse("tel:" + getResources().getString(R.string.customerPhone)));
                    startActivity(intent);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            // Taps on the root layout also dismiss the dialog, alongside
            // setCanceledOnTouchOutside.
            LinearLayout parent = (LinearLayout) dialogView.findViewById(R.id.parent);
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            dialog = DialogHelper.createDialog(getContext(), dialogView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            // A dismissed dialog is shown again without being rebuilt.
            dialog.show();
        }
    }
}
