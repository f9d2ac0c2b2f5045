/*
 * Image-load callback that leaves the popup alone on success and closes it when loading fails.
 */
package com.fenrelix.maps.infa;

import com.squareup.picasso.Callback;

class PicassoCallback extends CloseClickListener implements Callback {
    PicassoCallback(PushAdsHelper helper) {
        super(helper);
    }

    @Override
    public void onSuccess() {}

    @Override
    public void onError() {
        onClick(null);
    }
}
