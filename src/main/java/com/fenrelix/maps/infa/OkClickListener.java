/*
 * Dialog button handler that starts an ACTION_VIEW activity for the stored link and then dismisses
 * the dialog; ImageClickListener reuses it for view clicks.
 */
package com.fenrelix.maps.infa;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OkClickListener implements DialogInterface.OnClickListener {
    final PushAdsHelper helper;
    private final String link;

    OkClickListener(PushAdsHelper helper, String link) {
        this.helper = helper;
        this.link = link;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        helper.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        dialog.dismiss();
    }
}
