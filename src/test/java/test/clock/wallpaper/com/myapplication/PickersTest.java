/*
 * Robolectric tests of the picker flow: the two medium screens open their pickers, a row tap in
 * each picker stores a drawable id and opens the next screen, and the hand buttons store a colour
 * and ask for this app's live wallpaper. Every check builds its screen with open(), acts on it,
 * then reads the default shared preferences or the next started intent, so each assertion sees the
 * state that one action left.
 */
package test.clock.wallpaper.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ar.girly.wallpaper.analog.live.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens that pick the wallpaper, the dial and the hand colour, in the order the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Runs work the screen posted while starting, so the taps and reads that follow meet a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String nextScreen(Activity activity) {
        // Throws NullPointerException when nothing was started, which fails the calling test at
        // that point.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static int stored(Activity activity, int key) {
        // A key never written reads 0, which no resource id or the colours checked here equal, so
        // a missing write fails the assertion.
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt(activity.getString(key), 0);
    }

    /** Taps a row with a touch down and up at its centre, as a finger does. */
    private static void tapRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The row must be laid out; findViewHolderForAdapterPosition gives null for a position not
        // on screen.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Row left and top are relative to the list, and the list's dispatchTouchEvent takes
        // coordinates in its own space, so this centre needs no offset.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same down time, with the up 50 ms later, well under the long-press timeout, so the
        // gesture reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void assertOpensPickerAndBackCloses(Class<? extends Activity> medium, Class<?> picker) {
        Activity screen = open(medium);
        // Both medium screens use the id selectwallpaper for their button, so one helper serves
        // both.
        screen.findViewById(R.id.selectwallpaper).performClick();
        assertEquals(picker.getName(), nextScreen(screen));
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mediumScreensOpenTheirPickerAndBackCloses() {
        assertOpensPickerAndBackCloses(WallPaperSelect_Medium.class, Wallpaper_Selection.class);
        assertOpensPickerAndBackCloses(DialSelect_Medium.class, Dialer_Selection.class);
    }

    private static void assertRowTapStoresAndOpens(Class<? extends Activity> picker, int key, int drawable,
                                                   Class<?> next) {
        Activity screen = open(picker);
        // Position 1 is the second row, so the ids expected below are those of the second entry in
        // each list.
        tapRow(screen, 1);
        assertEquals(drawable, stored(screen, key));
        assertEquals(next.getName(), nextScreen(screen));
    }

    @Test
    public void rowTapStoresItsDrawableAndOpensTheNextScreen() {
        assertRowTapStoresAndOpens(Wallpaper_Selection.class, R.string.wallpaper, R.drawable.w03, DialSelect_Medium.class);
        assertRowTapStoresAndOpens(Dialer_Selection.class, R.string.dialer, R.drawable.dial_02, Clock_Hand_Activity.class);
    }

    @Test
    public void handButtonsStoreTheirColourAndAskForTheLiveWallpaper() {
        Clock_Hand_Activity screen = open(Clock_Hand_Activity.class);
        // Each pair is a button id and the colour it must store: selechandsblack stores WHITE and
        // selechandswhite stores BLACK.
        int[][] buttons = {{R.id.selechandsblack, Color.WHITE}, {R.id.selechandswhite, Color.BLACK}};
        for (int[] button : buttons) {
            screen.findViewById(button[0]).performClick();
            assertEquals(button[1], stored(screen, R.string.clockhands));
            // Each click's request is read before the next click, so the loop checks the two
            // intents in turn.
            Intent request = shadowOf(screen).getNextStartedActivity();
            assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, request.getAction());
            // The extra must name Select_Clock_Activity, the service whose engine draws the stored
            // choices.
            assertEquals(new ComponentName(screen, Select_Clock_Activity.class),
                    request.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        }
    }
}
