/*
 * Runnable that, when run, has PushAdsHelper cancel the notifications of the helper's activity.
 */
package com.fenrelix.maps.infa;

class BackgroundTask implements Runnable {
    private final PushAdsHelper helper;

    BackgroundTask(PushAdsHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        PushAdsHelper.cancelNotifications(helper.activity);
    }
}
