/*
 * Callback contract for a dialog's close action and its save action, which passes a seller ID.
 */
package com.jalberia.onemoreagain.feature.main.listener;

public interface RedPackDialogListener {
    void onDialogCloseClick();

    void onDialogSaveClick(final String sellerID);
}
