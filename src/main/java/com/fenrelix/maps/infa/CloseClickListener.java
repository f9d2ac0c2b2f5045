/*
 * Turns a view click into the inherited dismiss of the helper's popupDialog; the BUTTON_NEGATIVE
 * passed there is ignored.
 */
package com.fenrelix.maps.infa;

import android.content.DialogInterface;
import android.view.View;

class CloseClickListener extends CancelClickListener implements View.OnClickListener {
    CloseClickListener(PushAdsHelper helper) {
        super(helper);
    }

    @Override
    public void onClick(View view) {
        onClick(helper.popupDialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
