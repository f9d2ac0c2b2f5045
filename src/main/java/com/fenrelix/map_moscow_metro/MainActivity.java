/*
 * Builds the app's only screen from an empty RelativeLayout and hands it to a PushAdsHelper. The
 * helper is then called in order for Flurry setup, a banner in that layout, a background task,
 * push registration and handling of the launch intent's extras. The Flurry session opens in
 * onStart and closes in onStop.
 */
package com.fenrelix.map_moscow_metro;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.fenrelix.maps.infa.PushAdsHelper;

public class MainActivity extends Activity {
    static final String FLURRY_KEY = "flurry-key";
    static final String AD_UNIT_ID = "ad-unit-id";
    static final String SENDER_ID = "sender-id";

    private PushAdsHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout layout = new RelativeLayout(this);
        setContentView(layout);
        // helper must be set here because onStart and onStop use it, and they only run after
        // onCreate.
        helper = new PushAdsHelper(this).initFlurry(FLURRY_KEY, this).showBannerAd(layout, AD_UNIT_ID).startBackgroundTask();
        helper.registerForPush(SENDER_ID);
        helper.handleIntentExtras();
    }

    @Override
    protected void onStart() {
        super.onStart();
        helper.startFlurrySession();
    }

    @Override
    protected void onStop() {
        helper.endFlurrySession();
        super.onStop();
    }
}
