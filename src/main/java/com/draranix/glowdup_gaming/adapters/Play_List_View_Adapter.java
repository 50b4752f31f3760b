/*
 * Feeds a RecyclerView with the videos of one playlist, each row showing a thumbnail, an "Episode
 * N" label built from the item's playlist position and, on some rows, a banner ad. getFilter
 * narrows rows by episode number; itemList is the source, and itemListFiltered is what positions,
 * binding and getItemCount use. Binding the row three from the end calls fetchNewVideosList on the
 * context, which must therefore be a DetailsActivity for the cast to succeed. Tapping a row opens
 * VideoDetailsActivity with that video's thumbnail, label, ID and description.
 */
package com.draranix.glowdup_gaming.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.draranix.glowdup_gaming.R;
import com.draranix.glowdup_gaming.activities.DetailsActivity;
import com.draranix.glowdup_gaming.activities.MainActivity;
import com.draranix.glowdup_gaming.activities.VideoDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class Play_List_View_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final String TAG = Play_List_View_Adapter.class.getSimpleName();

    /**
     * View type constants; onCreateViewHolder ignores viewType and always inflates the same
     * layout.
     */
    public final int DEFAULT_VIEW = 1;
    public final int BANNER_AD_VIEW = 2;

    /**
     * Source list as passed by the caller; the constructor points itemListFiltered at the same
     * object.
     */
    private List<com.draranix.glowdup_gaming.network.model.cartoon_model.Item> itemList;
    private List<com.draranix.glowdup_gaming.network.model.cartoon_model.Item> itemListFiltered;

    private Context context;

    public Play_List_View_Adapter(Context c, List<com.draranix.glowdup_gaming.network.model.cartoon_model.Item> itemList) {

        this.context = c;
        this.itemList = itemList;
        this.itemListFiltered = itemList;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread, so it leaves itemListFiltered to publishResults.
                List<com.draranix.glowdup_gaming.network.model.cartoon_model.Item> filteredList = new ArrayList<>();
                // An empty query returns itemList itself, undoing any earlier filter.
                if (TextUtils.isEmpty(charSequence)) {
                    filteredList = itemList;
                } else {
                    String charString = charSequence.toString();
                    for (com.draranix.glowdup_gaming.network.model.cartoon_model.Item row : itemList) {

                        // search filter by episode number
                        if (String.valueOf(row.getSnippet().getPosition() + 1).toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds when the value is an ArrayList: always in the matching branch,
                // and in the empty-query branch whenever the caller's itemList is one.
                itemListFiltered = (ArrayList<com.draranix.glowdup_gaming.network.model.cartoon_model.Item>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_playlist_item, parent, false);
        return new Item(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // Keeps RecyclerView from reusing this view for another position.
        holder.setIsRecyclable(false);

        final com.draranix.glowdup_gaming.network.model.cartoon_model.Item item = itemListFiltered.get(position);

        // Items without thumbnails keep whatever image the layout shows.
        if (item.getSnippet().getThumbnails() != null) {
            Glide.with(context).load(item.getSnippet().getThumbnails().getHigh().getUrl()).into(((Item) holder).Image_View);
        }
        ((Item) holder).Name_View.setText("Episode " + (item.getSnippet().getPosition() + 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, VideoDetailsActivity.class);
                // Without thumbnails (a private or deleted video) the extra is null, as in the bind
                // step.
                i.putExtra("video_thumb", item.getSnippet().getThumbnails() == null ? null : item.getSnippet().getThumbnails().getHigh().getUrl());
                // The title is read back from the label set above, so it is the "Episode N" text
                // rather than the video's own title.
                i.putExtra("video_title", ((Item) holder).Name_View.getText());
                i.putExtra("video_id", item.getSnippet().getResourceId().getVideoId());
                i.putExtra("video_desc", item.getSnippet().getDescription());
                context.startActivity(i);
                MainActivity.showOrIncreaseCounter();
            }
        });

        // load the next page of videos shortly before the end of the list
        if (position == (getItemCount() - 3)) {
            ((DetailsActivity) context).fetchNewVideosList();
        }

        // show a banner ad on every third item
        if (position % 3 == 0 && position != 0) {
            // Same rule as the cartoon list: ads at positions 3, 6, 9 and so on, none at 0, and
            // the ad view is hidden on every other row.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            ((Item) holder).Ad_View.loadAd(adRequest);
            ((Item) holder).Ad_View.setVisibility(View.VISIBLE);
        } else {
            ((Item) holder).Ad_View.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list; the load-more check in binding compares against this count, so
        // with 20 rows it fires when position 17 is bound, and with fewer than 3 rows the target
        // is negative and it never fires.
        return itemListFiltered.size();
    }


    /**
     * The only holder type; onBindViewHolder casts every holder to it.
     */
    public class Item extends RecyclerView.ViewHolder {

        private TextView Name_View;
        private ImageView Image_View;

        private AdView Ad_View;

        public Item(View view) {
            super(view);

            // The episode label lives in the seriesNumber text view and the thumbnail in
            // item_thumb of the shared playlist layout.
            Name_View = view.findViewById(R.id.seriesNumber);
            Image_View = view.findViewById(R.id.item_thumb);
            Ad_View = view.findViewById(R.id.adView);
        }
    }
}
