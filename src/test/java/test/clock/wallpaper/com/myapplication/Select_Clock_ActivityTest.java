/*
 * Draws single frames of the wallpaper engine into a bitmap with native graphics and checks three
 * pixels against the stored choices. choose() writes the preferences, then assertFrame draws at a
 * fixed time of day and compares a corner pixel with the wallpaper's centre colour, a point on the
 * dial with the dial's centre colour and a point on the minute hand with the hand colour. The
 * image checks hold only where each drawable has the same colour at its centre as at the spot
 * sampled.
 */
package test.clock.wallpaper.com.myapplication;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.ar.girly.wallpaper.analog.live.clock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Select_Clock_ActivityTest {

    private static void choose(Context context, int wallpaper, int dial, int hands) {
        // commit writes synchronously, so the next drawFrame reads the new values.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(context.getString(R.string.wallpaper), wallpaper)
                .putInt(context.getString(R.string.dialer), dial)
                .putInt(context.getString(R.string.clockhands), hands)
                .commit();
    }

    private static int colourOf(Context context, int drawable) {
        Bitmap picture = BitmapFactory.decodeResource(context.getResources(), drawable);
        return picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    /**
     * On a 200 x 300 surface the dial is 160 px across, centred at (100, 150). At 12:15:40 the
     * minute hand points right, and the point 40 px below the centre shows only the dial.
     */
    private static void assertFrame(Context context, Select_Clock_Activity.ClockEngine engine,
                                    int wallpaper, int dial, int hands) {
        Calendar time = Calendar.getInstance();
        // Only the time of day is fixed; the date and milliseconds stay as they are now.
        time.set(Calendar.HOUR_OF_DAY, 12);
        time.set(Calendar.MINUTE, 15);
        time.set(Calendar.SECOND, 40);
        Bitmap frame = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        engine.drawFrame(new Canvas(frame), time.getTime());

        // The dial spans x 20 to 180 and y 70 to 230, so (2, 2) lies outside it and shows the
        // wallpaper.
        assertEquals(colourOf(context, wallpaper), frame.getPixel(2, 2));
        // (100, 190) is 40 px below the centre, inside the 80 px radius and away from every hand
        // at this time.
        assertEquals(colourOf(context, dial), frame.getPixel(100, 190));
        // At 15 minutes 40 seconds the minute hand is 94 degrees from twelve, so 20 px right of
        // the centre it sits about 1.4 px below this row, inside the 8 px stroke.
        assertEquals(hands, frame.getPixel(120, 150));
    }

    @Test
    public void engineDrawsTheChosenWallpaperDialAndHands() {
        Select_Clock_Activity service = Robolectric.setupService(Select_Clock_Activity.class);
        // Called directly, so the engine is not attached to any surface.
        Select_Clock_Activity.ClockEngine engine = (Select_Clock_Activity.ClockEngine) service.onCreateEngine();
        // No surface yet: the canvas is null, so nothing is drawn and nothing fails.
        engine.onVisibilityChanged(true);
        // The false call removes the frame the true call posted, so no timed redraw runs during
        // the checks.
        engine.onVisibilityChanged(false);

        // Two sets of choices drawn by the same engine show that each frame re-reads the
        // preferences.
        choose(service, R.drawable.w05, R.drawable.dial_07, Color.BLACK);
        assertFrame(service, engine, R.drawable.w05, R.drawable.dial_07, Color.BLACK);
        choose(service, R.drawable.w20, R.drawable.dial_22, Color.WHITE);
        assertFrame(service, engine, R.drawable.w20, R.drawable.dial_22, Color.WHITE);
    }
}
