/*
 * Background service that gets a GCM token for the SENDER_ID extra of its intent and logs it, or
 * logs the IOException if getting it fails.
 */
package com.fenrelix.maps.infa.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.fenrelix.maps.infa.Logger;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {
    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A failed registration is only logged, not retried.
        try {
            Logger.log("token = " + InstanceID.getInstance(this).getToken(intent.getStringExtra("SENDER_ID"), "GCM"));
        } catch (IOException e) {
            Logger.log("registration failed: " + e);
        }
    }
}
