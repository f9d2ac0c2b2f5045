/*
 * Sets up an Activity's extras: a banner ad, analytics setup and sessions, push registration, and
 * popups driven by the launch intent's extras. Setup methods return this so calls can be chained.
 * initFlurry stores the key that startFlurrySession later passes, so it must run first or the
 * session starts with a null key. handleIntentExtras reads the extras, clears the app's
 * notifications, and when a link is present chooses between a text dialog and an image popup.
 */
package com.fenrelix.maps.infa;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fenrelix.map_moscow_metro.R;
import com.fenrelix.maps.infa.gcm.RegistrationIntentService;
import com.squareup.picasso.Picasso;

public class PushAdsHelper {
    /**
     * Replaced on each showImagePopup call; package-private like activity, so package classes
     * handed this helper can reach both.
     */
    AlertDialog popupDialog;
    Activity activity;

    private AdView adView;

    /**
     * Null until initFlurry runs; only startFlurrySession reads it.
     */
    private String flurryKey;

    public PushAdsHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * cancelAll removes every notification this app has posted, not only push ones.
     */
    public static void cancelNotifications(Context context) {
        // remove all notifications from notification bar
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * Each call starts a new unmanaged thread and keeps no handle, so repeated calls run tasks in
     * parallel.
     */
    public PushAdsHelper startBackgroundTask() {
        new Thread(new BackgroundTask(this)).start();
        return this;
    }

    /**
     * WRAP_CONTENT with CENTER_HORIZONTAL and ALIGN_PARENT_BOTTOM pins the banner to the
     * container's bottom center; each call builds a new AdView and overwrites the field.
     */
    public PushAdsHelper showBannerAd(RelativeLayout relativeLayoutContainer, String adID) {
        adView = new AdView(activity);
        adView.setAdUnitId(adID);
        adView.setAdSize(AdSize.BANNER);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        relativeLayoutContainer.addView(adView, adParams);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        return this;
    }

    public PushAdsHelper initFlurry(final String flurryKey, final Context context) {
        this.flurryKey = flurryKey;
        // Logging is switched off before init so the setting is in place when the agent starts.
        FlurryAgent.setLogEnabled(false);
        FlurryAgent.init(context, flurryKey);

        return this;
    }

    /**
     * The sender id travels to the service as the "SENDER_ID" extra.
     */
    public void registerForPush(String senderId) {
        Intent pushIntent = new Intent(activity, RegistrationIntentService.class);
        pushIntent.putExtra("SENDER_ID", senderId);
        activity.startService(pushIntent);
    }

    /**
     * Builds a new dialog on every call; only the OK listener receives the link.
     */
    public void showMessageDialog(String message, String link) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        alertDialogBuilder.setMessage(message);

        alertDialogBuilder.setPositiveButton("OK", new OkClickListener(this, link));

        alertDialogBuilder.setNegativeButton("Cancel", new CancelClickListener(this));

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    public void startFlurrySession() {
        FlurryAgent.onStartSession(activity, flurryKey);
    }

    public void showImagePopup(String imageUrl, String imageLink) {
        // Assigned before the listeners below are built, so they are created while the field
        // already holds this new dialog.
        popupDialog = new AlertDialog.Builder(activity).create();

        RelativeLayout rl = new RelativeLayout(activity);
        RelativeLayout.LayoutParams rPar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.setLayoutParams(rPar);

        ImageButton img = new ImageButton(activity);
        // The launcher icon stays visible until Picasso delivers the image; noPlaceholder stops
        // Picasso from swapping in a placeholder meanwhile.
        img.setImageResource(R.mipmap.ic_launcher);
        Picasso.with(activity)
                .load(imageUrl)
                .noPlaceholder()
                .into(img, new PicassoCallback(this));

        img.setOnClickListener(new ImageClickListener(this, imageLink));

        RelativeLayout.LayoutParams imgPar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgPar.addRule(RelativeLayout.CENTER_IN_PARENT);
        img.setBackgroundColor(Color.TRANSPARENT);
        img.setLayoutParams(imgPar);
        rl.addView(img);

        // With only ALIGN_PARENT_RIGHT, the close button sits at the right edge and at the top by
        // default, overlapping the centered image.
        Button btn = new Button(activity);
        btn.setText("X");
        btn.setOnClickListener(new CloseClickListener(this));
        RelativeLayout.LayoutParams btnPar = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        btnPar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btn.setBackgroundColor(Color.TRANSPARENT);
        btn.setLayoutParams(btnPar);
        rl.addView(btn);

        popupDialog.setView(rl);
        popupDialog.show();
    }

    public void endFlurrySession() {
        FlurryAgent.onEndSession(activity);
    }

    public void handleIntentExtras() {
        Bundle extras = activity.getIntent().getExtras();

        if (extras != null) {
            final String msg = extras.getString("msg");
            final String link = extras.getString("link");
            final String popup = extras.getString("popup");
            final String image = extras.getString("image");

            if (msg != null) Logger.log("BLA msg = " + msg);
            if (link != null) Logger.log("BLA link = " + link);
            if (popup != null) Logger.log("BLA popup = " + popup);
            if (image != null) Logger.log("BLA image = " + image);

            // handle intent
            cancelNotifications(activity);

            // Example: link "x" with popup "Hi" shows a message dialog; link "x" with popup null
            // or "" shows the image popup, even if image is null. An empty or missing link shows
            // nothing.
            if (link != null && !link.isEmpty()) {
                if (popup != null && !popup.isEmpty()) {
                    showMessageDialog(popup, link);
                } else {
                    showImagePopup(image, link);
                }
            }
        }
    }
}
