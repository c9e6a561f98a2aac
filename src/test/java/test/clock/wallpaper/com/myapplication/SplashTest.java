/*
 * Starts the splash through whatever launcher activity the manifest declares, with no looper time
 * passed it must have started nothing, and after three seconds of main-looper time it must have
 * opened Main_Menu and be finishing. The printed line names both screens.
 */
package test.clock.wallpaper.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android does: the launcher activity that the manifest names, then the splash
 * time. The README's start command runs this and it prints the screen the app lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherOpensMainMenuAfterThreeSeconds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity, which fails the test on
        // the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moves the paused main looper's clock forward and runs what became due, so a delay of up
        // to three seconds fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // getShortClassName drops the package prefix when it matches the component's package.
        System.out.println(launcher.getSimpleName() + " -> " + next.getComponent().getShortClassName());

        assertEquals(Main_Menu.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
