/*
 * Robolectric tests of Main_Menu: each button is checked by the intent it starts, then the
 * back-press exit dialog and the banner fallback. setUp builds a fresh activity for every test,
 * and click() pairs a tap with the next started intent, so a test reads intents in the order it
 * clicks.
 */
package test.clock.wallpaper.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ar.girly.wallpaper.analog.live.clock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Main_MenuTest {

    /**
     * The store web page for this app; the rate fallback and the share text both use it.
     */
    static final String DETAILS = "https://play.google.com/store/apps/details?id=com.ar.girly.wallpaper.analog.live.clock";

    private Main_Menu menu;

    @Before
    public void setUp() {
        // setup() runs create, start, resume and makes the activity visible, so its views can be
        // found and clicked.
        menu = Robolectric.buildActivity(Main_Menu.class).setup().get();
    }

    private Intent click(int id) {
        menu.findViewById(id).performClick();
        // Takes the oldest started intent not yet read and gives null when the click started
        // nothing.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void startOpensWallpaperScreen() {
        assertEquals(WallPaperSelect_Medium.class.getName(), click(R.id.startid).getComponent().getClassName());
    }

    @Test
    public void rateOpensStoreAppOrElseStorePage() {
        assertEquals(Uri.parse("market://details?id=" + menu.getPackageName()), click(R.id.rateid).getData());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(DETAILS));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(page, browser);
        assertEquals(Uri.parse(DETAILS), click(R.id.rateid).getData());
    }

    @Test
    public void moreOpensDeveloperPage() {
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"),
                click(R.id.moreid).getData());
    }

    @Test
    public void shareSendsTextAndLinkThroughChooser() {
        Intent chooser = click(R.id.shareid);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(menu.getString(R.string.sharing_text) + "\n\n Using: " + DETAILS,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksToExitAndOkClosesTheTask() {
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work queued on the main looper, so whatever the OK button posted has finished
        // before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void failedGoogleBannerShowsFacebookContainer() {
        // AdView reports its load failure through a main-looper post, so the looper must run
        // before the Facebook container can be shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.facebook_banner_container).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.adView).getVisibility());
    }
}
