/*
 * Shows the splash layout in portrait, then after delayMillis (3000 ms) opens Main_Menu and
 * finishes itself, so back does not return to the splash.
 */
package test.clock.wallpaper.com.myapplication;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.ar.girly.wallpaper.analog.live.clock.R;

public class Splash extends AppCompatActivity
{

  /**
   * The delay before leaving the splash, in milliseconds.
   */
  private static int delayMillis = 3000;

  /**
   * The Handler is created while the activity is constructed on the main thread, so the posted
   * Runnable runs on the main thread.
   */
  private final Handler handler = new Handler ();

  @Override
  protected void onCreate (Bundle savedInstanceState)
  {
    super.onCreate ( savedInstanceState );
    setContentView ( R.layout.activity_splash );
    setRequestedOrientation ( ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );

    handler.postDelayed(new Runnable()
    {

      @Override
      public void run()
      {
        Intent i = new Intent ( Splash.this, Main_Menu.class );
        startActivity ( i );
        // Finishing here removes the splash from the back stack once Main_Menu has started.
        finish ();
      }
    }, delayMillis);
  }

  @Override
  protected void onDestroy ()
  {
    // Leaving the splash early cancels the pending switch to Main_Menu.
    handler.removeCallbacksAndMessages ( null );
    super.onDestroy ();
  }
}
