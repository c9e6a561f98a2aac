package test.clock.wallpaper.com.myapplication;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ar.girly.wallpaper.analog.live.clock.R;

import java.util.List;

/**
 * Feeds the dial picker list. Each row shows the dial drawable at the same index as its position.
 */
public class DialAdapter extends RecyclerView.Adapter<DialAdapter.DialViewHolder> {

    /**
     * The Items.
     */
    private List<DialItem> dialItems;

    /**
     * This array is indexed by adapter position, so it needs at least as many entries as
     * dialItems. Its 31 entries cover positions 0 to 30, and any higher position throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] dialDrawables = {
            R.drawable.dial_01, R.drawable.dial_02, R.drawable.dial_03,
            R.drawable.dial_04, R.drawable.dial_05, R.drawable.dial_06,
            R.drawable.dial_07, R.drawable.dial_08, R.drawable.dial_09,
            R.drawable.dial_10, R.drawable.dial_11, R.drawable.dial_12,
            R.drawable.dial_13, R.drawable.dial_14, R.drawable.dial_15,
            R.drawable.dial_16, R.drawable.dial_17, R.drawable.dial_18,
            R.drawable.dial_19, R.drawable.dial_20, R.drawable.dial_21,
            R.drawable.dial_22, R.drawable.dial_23, R.drawable.dial_24,
            R.drawable.dial_25, R.drawable.dial_26, R.drawable.dial_27,
            R.drawable.dial_28, R.drawable.dial_29, R.drawable.dial_30,
            R.drawable.dial_31,

    };
    /**
     * Constructor that passes in the dial items
     *
     * @param dialItems the dial items
     */
    public DialAdapter(List<DialItem> dialItems) {
        // The list is kept by reference. Its size alone sets the row count.
        this.dialItems = dialItems;
    }
    /**
     * Called when the RecyclerView needs a new RecyclerView.ViewHolder to represent
     * an item.
     * <p>
     *
     * @return A new ViewHolder that holds the View
     * for an item.
     */
    @Override
    public DialViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();

        // The row is inflated with attachToRoot false because RecyclerView adds it itself. Passing
        // the parent still applies the row's layout params.
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the layout
        View rowView = inflater.inflate(R.layout.dialer_list_row, viewGroup, false);

        // Return a new ViewHolder containing this view
        return new DialViewHolder(rowView);
    }

    /**
     * Called by the RecyclerView to display a item at the specified position in the data set.
     * <p>
     * Populate the data into the item through the ViewHolder.
     *
     * @param viewHolder The ViewHolder which should be updated to represent
     *                   the contents of the item at the given position in the data set.
     * @param position   The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(DialViewHolder viewHolder, int position) {
        // Set item views based on your views and data model
        viewHolder.image.setBackgroundResource(dialDrawables[position]);

    }

    /**
     * Get the number of items in the data set managed by the adapter.
     *
     * @return The number of items held by the adapter.
     */
    @Override
    public int getItemCount() {
        // The row count comes from dialItems, but the picture comes from dialDrawables, so the two
        // lengths must stay in step.
        return dialItems.size();
    }

    /**
     * Provide a reference to the views for each item.
     */
    public class DialViewHolder extends RecyclerView.ViewHolder {

        /**
         * The dial image view.
         */
        public ImageView image;

        /**
         * Instantiates a new ViewHolder.
         *
         * @param itemView the item view
         */
        public DialViewHolder(View itemView) {
            super(itemView);

             // Finds the image by R.id.name in dialer_list_row. The cast fails if that view is not
             // an ImageView.
             image = (ImageView) itemView.findViewById(R.id.name);
        }
    }

}
