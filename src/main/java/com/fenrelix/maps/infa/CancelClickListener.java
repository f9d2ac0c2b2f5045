/*
 * Dialog button handler that dismisses the dialog whatever button was pressed; it keeps the helper
 * for its subclasses.
 */
package com.fenrelix.maps.infa;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final PushAdsHelper helper;

    CancelClickListener(PushAdsHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
