/*
 * A live wallpaper service whose engine paints the stored wallpaper with an analog clock over it,
 * redrawing once a second while it is visible. onVisibilityChanged(true) starts the loop, and each
 * draw() posts drawRunner to come back a second later. Going invisible or losing the surface
 * clears visible and removes the pending post, which ends the loop. Every frame re-reads the three
 * choices from the default shared preferences, fills the canvas with the wallpaper, then
 * reconfigures the one shared AnalogClockView and has it draw the dial and hands.
 */
package test.clock.wallpaper.com.myapplication;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.text.format.DateUtils;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;

import com.ar.girly.wallpaper.analog.live.clock.R;

import java.util.Date;

/*
 *
 * The live wallpaper that Clock_Hand_Activity asks the system to set.
 *
 * It draws the wallpaper, the dial and the hand colour chosen on the other screens as a running
 * analog clock.
 *
 */

public class Select_Clock_Activity extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        // Each call makes a new engine with its own handler, paint and clock view, so two engines
        // never share drawing state.
        return new ClockEngine();
    }

    class ClockEngine extends Engine {

        /**
         * Created with no looper argument, so drawRunner runs on the thread that built the engine;
         * draw() both posts to it and clears it.
         */
        private final Handler handler = new Handler();
        /**
         * One view serves every frame; drawFrame calls configure on it before each draw.
         */
        private final AnalogClockView clockView = new AnalogClockView(Select_Clock_Activity.this);
        /**
         * Handed to the clock view on every frame; the constructor fixes its stroke settings once.
         */
        private final Paint handPaint = new Paint();
        /**
         * Gate for the loop: draw() posts the next frame only while this is true.
         */
        private boolean visible;

        /**
         * Kept as one instance so removeCallbacks can find and cancel the frame already posted.
         */
        private final Runnable drawRunner = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };

        ClockEngine() {
            handPaint.setAntiAlias(true);
            handPaint.setStrokeWidth(8f);
            handPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Set before drawing, so the draw() below sees the new state and schedules the next
            // frame.
            this.visible = visible;
            if (visible) {
                draw();
            } else {
                // visible is already false, so nothing posts again and the loop stops here.
                handler.removeCallbacks(drawRunner);
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Ends the loop here as well, so no frame is posted for a surface that no longer
            // exists.
            visible = false;
            handler.removeCallbacks(drawRunner);
        }

        /**
         * Draws the current time, then, while visible, comes back in a second. Without a surface
         * the canvas is null and nothing is drawn.
         */
        private void draw() {
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                try {
                    drawFrame(canvas, new Date());
                } finally {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
            // Drops a frame already queued, for example when onVisibilityChanged(true) arrives
            // while one is pending, so only one post ever waits and the rate stays at one frame a
            // second.
            handler.removeCallbacks(drawRunner);
            if (visible) {
                // Posted after the frame is drawn, so the period is one second plus the time the
                // frame took.
                handler.postDelayed(drawRunner, DateUtils.SECOND_IN_MILLIS);
            }
        }

        /**
         * Reads the choices under the keys the screens store them with, so a new choice shows on
         * the next frame. Until one is made, the first wallpaper, the first dial and white hands.
         */
        void drawFrame(Canvas canvas, Date time) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Select_Clock_Activity.this);
            // The key text comes from resources, so it must match what the picker screens write
            // under the same string.
            int wallpaper = prefs.getInt(getString(R.string.wallpaper), R.drawable.w02);
            int dial = prefs.getInt(getString(R.string.dialer), R.drawable.dial_01);
            int handColor = prefs.getInt(getString(R.string.clockhands), Color.WHITE);

            int width = canvas.getWidth();
            int height = canvas.getHeight();
            Drawable background = ContextCompat.getDrawable(Select_Clock_Activity.this, wallpaper);
            // Bounds set to the whole canvas, so a bitmap wallpaper is stretched to the surface
            // without keeping its aspect ratio.
            background.setBounds(0, 0, width, height);
            background.draw(canvas);

            // Centre is the canvas middle and the size is four fifths of the shorter side in
            // integer arithmetic: a 200 x 300 canvas gives centre (100, 150) and 200 * 4 / 5 =
            // 160. All three hand colours are the one stored colour.
            clockView.configure(width / 2f, height / 2f, Math.min(width, height) * 4 / 5, time, handPaint,
                    new int[]{handColor, handColor, handColor}, true, dial);
            clockView.draw(canvas);
        }
    }
}
