package test.clock.wallpaper.com.myapplication;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps on RecyclerView rows into onItemClick calls without taking over touch handling.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View childView, int position);

    }
    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context paramContext, final RecyclerView paramRecyclerView, OnItemClickListener paramOnItemClickListener) {

        this.mListener = paramOnItemClickListener;
        // Only a single tap is reported as handled, so scroll gestures never count as a click.
        this.mGestureDetector = new GestureDetector(paramContext, new GestureDetector.SimpleOnGestureListener() {


            @Override
            public boolean onSingleTapUp(MotionEvent paramAnonymous) {
                return true;
            }
        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean paramBoolean) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {
        View localView = paramRecyclerView.findChildViewUnder(paramMotionEvent.getX(), paramMotionEvent.getY());
        // Fires only when the touch is over a child, a listener is set and the detector has
        // recognised a tap.
        if ((localView != null) && (this.mListener != null) && (this.mGestureDetector.onTouchEvent(paramMotionEvent)))
            this.mListener.onItemClick(localView, paramRecyclerView.getChildAdapterPosition(localView));
        // Always returns false so RecyclerView keeps handling scrolls and child touches itself.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {
    }
}
