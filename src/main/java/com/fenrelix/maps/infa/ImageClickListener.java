/*
 * Turns a view click into the inherited OK action on the helper's popupDialog: open the link, then
 * dismiss.
 */
package com.fenrelix.maps.infa;

import android.content.DialogInterface;
import android.view.View;

class ImageClickListener extends OkClickListener implements View.OnClickListener {
    ImageClickListener(PushAdsHelper helper, String link) {
        super(helper, link);
    }

    @Override
    public void onClick(View view) {
        onClick(helper.popupDialog, DialogInterface.BUTTON_POSITIVE);
    }
}
