/*
 * Draws an analog clock face. configure stores the centre point, paint, hand colours, seconds flag
 * and time, and decodes the dial drawable into a square bitmap of the given size. onDraw paints
 * that bitmap centred on the stored point, then draws hour, minute and optional second hands as
 * lines from the centre. configure must run before the first draw, because onDraw returns early
 * while paint is still null.
 */
package test.clock.wallpaper.com.myapplication;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class AnalogClockView extends View {

    private float centerX;
    private float centerY;
    private int radius;

    private Bitmap dialBitmap;
    private Paint paint;

    private int[] handColors;
    private boolean showSeconds;
    private int lastSize = -1;
    private Calendar calendar = Calendar.getInstance();

    public AnalogClockView(Context context) {
        super(context);
    }

    public void configure(float thisCenterX, float thisCenterY, int thisSize, Date date, Paint p, int[] theHandColors
            , boolean theShowSeconds, int dialRes
    ) {
        centerX = thisCenterX;
        centerY = thisCenterY;
        paint = p;
        handColors = theHandColors;
        showSeconds = theShowSeconds;
        calendar.setTime(date);

        if (thisSize != lastSize) {
            dialBitmap = Bitmap.createScaledBitmap(BitmapFactory
                            .decodeResource(getResources(), dialRes),
                    thisSize, thisSize, false);
            // Half the bitmap side, so drawing at centre minus radius places the square dial
            // around the centre.
            radius=thisSize/2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint is only set by configure, so nothing is drawn until it has been called.
        if (paint == null) {
            return;
        }
        canvas.drawBitmap(dialBitmap, centerX - radius, centerY - radius, null);

        float second = calendar.get(Calendar.SECOND);
        float minute = calendar.get(Calendar.MINUTE);
        // Adds the minute fraction so the hour hand moves between marks, e.g. 15:30 gives 15.5.
        float hour = calendar.get(Calendar.HOUR_OF_DAY) + minute / 60;

        paint.setColor(handColors[0]);
        // Small hub at the centre, in the hour hand's colour.
        canvas.drawCircle(centerX, centerY, 5, paint);

        //hour
        canvas.save();
        paint.setColor(handColors[0]);

        // Subtracting 90 degrees puts zero at twelve o'clock; for hour 15.5 the angle is 465 - 90
        // = 375 degrees, the same direction as 15, just past three o'clock, since 24-hour values
        // wrap around the circle.
        double hourX = centerX + radius * 0.4f * Math.cos(Math.toRadians(360f * (hour / 12f) - 90f));
        double hourY = centerY + radius * 0.4f * Math.sin(Math.toRadians(360f * (hour / 12f) - 90f));
        canvas.drawLine(centerX, centerY, (float) hourX, (float) hourY, paint);

        //minute
        canvas.save();
        paint.setColor(handColors[1]);

        double minuteX = centerX + radius * 0.5f * Math.cos(Math.toRadians(360f * (minute / 60f) - 90f));
        double minuteY = centerY + radius * 0.5f * Math.sin(Math.toRadians(360f * (minute / 60f) - 90f));
        canvas.drawLine(centerX, centerY, (float) minuteX, (float) minuteY, paint);

        //second
        canvas.save();
        // The second hand is drawn only when enabled, so handColors needs a third entry only in
        // that case.
        if (showSeconds) {
            paint.setColor(handColors[2]);
            double secondX = centerX + radius * 0.6f * Math.cos(Math.toRadians(360f * (second / 60f) - 90f));
            double secondY = centerY + radius * 0.6f * Math.sin(Math.toRadians(360f * (second / 60f) - 90f));
            canvas.drawLine(centerX, centerY, (float) secondX, (float) secondY, paint);
        }
    }
}
