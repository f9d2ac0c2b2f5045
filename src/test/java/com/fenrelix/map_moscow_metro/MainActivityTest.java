/*
 * Robolectric tests of MainActivity: startup must place the banner, log the Flurry session start
 * and end, clear old notifications and start push registration; launch-intent extras must show
 * popups whose button or image opens the link, and which close when the image fails.
 */
package com.fenrelix.map_moscow_metro;

import static android.widget.RelativeLayout.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.fenrelix.maps.infa.gcm.RegistrationIntentService;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String LINK = "https://example.com/";
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the newest alert dialog so far, so a launch that shows none yields the previous one,
     * which the last check relies on.
     */
    AlertDialog push(String link, String key, String value) {
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("link", link).putExtra(key, value)).setup();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static boolean logged(String text) {
        return ShadowLog.getLogs().toString().contains(text);
    }

    /**
     * Checks up to 100 times with 20 ms sleeps, about 2 s in all, idling the main looper each time
     * so posted callbacks run.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 100);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, MILLISECONDS);
        }
    }

    void assertOpened() {
        var view = shadowOf(app).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each check sees only the next
        // start.
        assertEquals(Intent.ACTION_VIEW + LINK, view.getAction() + view.getData());
    }

    @Test
    public void startSetsEachPartGoing() throws Exception {
        var manager = app.getSystemService(NotificationManager.class);
        manager.notify(1, new Notification());
        var activity = Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup content = activity.get().findViewById(android.R.id.content);
        var ad = (LayoutParams) ((ViewGroup) content.getChildAt(0)).getChildAt(0).getLayoutParams();
        // TRUE is -1, so the bitwise AND equals TRUE only if both rules are set.
        assertEquals(TRUE, ad.getRule(ALIGN_PARENT_BOTTOM) & ad.getRule(CENTER_HORIZONTAL));
        assertTrue(logged("session start " + MainActivity.FLURRY_KEY));
        // The notification posted before launch may be cleared only later, so this polls for it.
        await(() -> manager.getActiveNotifications().length == 0);
        activity.stop();
        assertTrue(logged("session end"));
        // Robolectric only records started services, so the recorded intent is run by hand; the
        // logged token ends with ':' and the sender id.
        Robolectric.buildIntentService(RegistrationIntentService.class, shadowOf(app).getNextStartedService()).handleIntent();
        assertTrue(logged(":" + MainActivity.SENDER_ID));
    }

    @Test
    public void popupsOpenLinkOrCloseButNeedOne() throws Exception {
        var dialog = push(LINK, "popup", "Hi");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !dialog.isShowing());
        assertOpened();
        var popup = push(LINK, "image", "file://" + System.getProperty("user.dir") + "/res/mipmap/ic_launcher.png");
        var image = (ImageView) ((ViewGroup) shadowOf(popup).getView()).getChildAt(0);
        var icon = image.getDrawable();
        // A changed drawable shows that the file image has replaced the initial one.
        await(() -> image.getDrawable() != icon);
        image.performClick();
        assertOpened();
        assertFalse(popup.isShowing());
        var failed = push(LINK, "image", "file:///missing.png");
        await(() -> !failed.isShowing());
        // An empty link must show no new dialog.
        assertSame(failed, push("", "popup", "Hi"));
    }
}
