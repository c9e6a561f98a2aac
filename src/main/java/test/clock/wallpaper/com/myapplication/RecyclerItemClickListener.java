/*
 * Turns single taps on RecyclerView rows into onItemClick callbacks carrying the tapped child view
 * and its adapter position. Each touch event passes through onInterceptTouchEvent, which finds the
 * child under the touch and asks a gesture detector whether the event completes a single tap.
 */
package test.clock.wallpaper.com.myapplication;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    public interface OnItemClickListener {
        void onItemClick(View childView, int position);

    }
    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {

        this.mListener = listener;
        // This detector reports true only for the up event that ends a single tap, so moves and
        // scrolls produce no click.
        this.mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {


            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // A click fires only when a row lies under the touch point, a listener is set and the
        // detector reports a tap.
        if ((childView != null) && (this.mListener != null) && (this.mGestureDetector.onTouchEvent(event)))
            this.mListener.onItemClick(childView, recyclerView.getChildAdapterPosition(childView));
        // Returning false leaves the events with the RecyclerView, so scrolling still works.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }
}
