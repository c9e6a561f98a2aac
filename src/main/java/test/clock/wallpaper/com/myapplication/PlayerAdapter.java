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
 * Feeds the skin picker list. Each row shows the skin drawable at the same index as its position.
 */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {

    /**
     * The Items.
     */
    private List<SkinItem> playerItems;
    /**
     * This array is indexed by adapter position, so it needs at least as many entries as
     * playerItems. Its 30 entries cover positions 0 to 29, and any higher position throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] playerDrawables = {
            R.drawable.sw02, R.drawable.sw03, R.drawable.sw04,
            R.drawable.sw05, R.drawable.sw06, R.drawable.sw07,
            R.drawable.sw08, R.drawable.sw09, R.drawable.sw11,
            R.drawable.sw12, R.drawable.sw16, R.drawable.sw17,
            R.drawable.sw18, R.drawable.sw19, R.drawable.sw20,
            R.drawable.sw21, R.drawable.sw22, R.drawable.sw23,
            R.drawable.sw24, R.drawable.sw25, R.drawable.sw26,
            R.drawable.sw27, R.drawable.sw28, R.drawable.sw29,
            R.drawable.sw30, R.drawable.sw31, R.drawable.sw32,
            R.drawable.sw33, R.drawable.sw34, R.drawable.sw35,

    };
    /**
     * Constructor that passes in the skin items
     *
     * @param playerItems the skin items
     */
    public PlayerAdapter(List<SkinItem> playerItems) {
        // The list is kept by reference. Its size alone sets the row count.
        this.playerItems = playerItems;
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
    public PlayerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();

        // The row is inflated with attachToRoot false because RecyclerView adds it itself. Passing
        // the parent still applies the row's layout params.
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the layout
        View rowView = inflater.inflate(R.layout.player_list_row, viewGroup, false);

        // Return a new ViewHolder containing this view
        return new PlayerViewHolder(rowView);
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
    public void onBindViewHolder(PlayerViewHolder viewHolder, int position) {
        // Set item views based on your views and data model
        viewHolder.image.setBackgroundResource(playerDrawables[position]);

    }

    /**
     * Get the number of items in the data set managed by the adapter.
     *
     * @return The number of items held by the adapter.
     */
    @Override
    public int getItemCount() {
        // The row count comes from playerItems, but the picture comes from playerDrawables, so the
        // two lengths must stay in step.
        return playerItems.size();
    }

    /**
     * Provide a reference to the views for each item.
     */
    public class PlayerViewHolder extends RecyclerView.ViewHolder {

        /**
         * The skin image view.
         */
        public ImageView image;
        /**
         * Instantiates a new ViewHolder.
         *
         * @param itemView the item view
         */
        public PlayerViewHolder(View itemView) {
            super(itemView);

            // Finds the image by R.id.name in player_list_row. The cast fails if that view is not
            // an ImageView.
            image = (ImageView) itemView.findViewById(R.id.name);
        }
    }

}
