/*
 * Shows a searchable list of cartoons. Each row gets a name and a cover image, some positions also
 * show a banner ad, and a tap opens DetailsActivity with the playlist id, thumbnail URL and name.
 * Two lists are kept: cartoonList is the source, and cartoonListFiltered is what the RecyclerView
 * counts and binds. The Filter builds a new filtered list by name match and swaps it in on the UI
 * thread. A row whose cartoon has no image URL starts a playlist-info request through ApiService,
 * and the returned thumbnail URL is written back into the Cartoon and loaded into the row.
 */
package com.draranix.glowdup_gaming.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.draranix.glowdup_gaming.R;
import com.draranix.glowdup_gaming.activities.DetailsActivity;
import com.draranix.glowdup_gaming.activities.MainActivity;
import com.draranix.glowdup_gaming.network.ApiClient;
import com.draranix.glowdup_gaming.network.ApiService;
import com.draranix.glowdup_gaming.network.model.cartoon_model.Cartoon;
import com.draranix.glowdup_gaming.network.model.playlistinfo_model.PlaylistInfoResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Cartoon_View_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final String TAG = Cartoon_View_Adapter.class.getSimpleName();

    /**
     * Source list that searches run against; only the constructor and setSearchList replace it.
     */
    private List<Cartoon> cartoonList;
    /**
     * List that is shown and counted. It may be the same object as cartoonList (after the
     * constructor, setSearchList or an empty query) or a new list built by the filter.
     */
    private List<Cartoon> cartoonListFiltered;
    private Context context;

    private DatabaseReference mRef;

    /**
     * Collects every playlist-info subscription started in onBindViewHolder.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private ApiService apiService;

    public Cartoon_View_Adapter(Context c, ArrayList<Cartoon> cartoonList) {

        this.context = c;
        this.cartoonList = cartoonList;
        this.cartoonListFiltered = cartoonList;

        // Built once per adapter, so every thumbnail lookup reuses the same service instance.
        apiService = ApiClient.getClient(context).create(ApiService.class);
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a worker thread, so it leaves cartoonListFiltered to publishResults.
                List<Cartoon> filteredList = new ArrayList<>();
                // An empty or null query restores the full list by reference rather than by
                // copying it.
                if (TextUtils.isEmpty(charSequence)) {
                    filteredList = cartoonList;
                } else {
                    String charString = charSequence.toString();
                    // For the query "Cat", a row named "Top Cats" matches, because both sides are
                    // lower-cased to "cat" and "top cats" before the contains check.
                    for (Cartoon row : cartoonList) {

                        // search filter by name without case sensitivity
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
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
                // The cast relies on values always holding an ArrayList. In the empty-query branch
                // this is the cartoonList object itself, which the constructor and setSearchList
                // both receive as an ArrayList.
                cartoonListFiltered = (ArrayList<Cartoon>) filterResults.values;
                // A full refresh is used because the filtered list can change in length and
                // content in any way.
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_cartoon_item, parent, false);
        return new Item(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Binding does nothing when the filtered list is empty, though getItemCount already
        // reports zero in that case.
        if (!cartoonListFiltered.isEmpty()) {
            // Keeping this holder out of the recycle pool means the asynchronous thumbnail
            // callback below writes into a row that still shows this cartoon.
            holder.setIsRecyclable(false);

            final Cartoon cartoon = cartoonListFiltered.get(position);

            ((Item) holder).Cartoon_Name_View.setText(cartoon.getName());
            // An empty URL is still handed to Glide here; the request below fills the image in
            // later.
            Glide.with(context).load(cartoon.getImgUrl()).into(((Item) holder).Cartoon_Image_View);


            // fetch the playlist thumbnail when the cartoon has no image yet
            if (TextUtils.isEmpty(cartoon.getImgUrl())) {
                // The network call runs on the io scheduler and the callback runs on the main
                // thread, because the callback touches views.
                disposable.add(
                        apiService.fetchPlaylistInfo("snippet", cartoon.getPlaylistID(), MainActivity.getApiKey())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableSingleObserver<PlaylistInfoResponse>() {
                                    @Override
                                    public void onSuccess(PlaylistInfoResponse response) {
                                        try {
                                            if (response.getItems().size() > 0) {
                                                // Only the first item's high thumbnail is used. A
                                                // null anywhere along this chain throws, which the
                                                // catch below logs.
                                                String imgUrl = response.getItems().get(0).getSnippet().getThumbnails().getHigh().getUrl();
                                                // Storing the URL on the Cartoon object, which both
                                                // lists share, lets later binds of this row and its
                                                // click intent use it directly and skip the request.
                                                cartoon.setImgUrl(imgUrl);
                                                // The logo drawable shows while the image loads and
                                                // also replaces it if the load fails.
                                                RequestOptions options = new RequestOptions();
                                                options.placeholder(R.drawable.logo);
                                                options.error(R.drawable.logo);
                                                Glide.with(context)
                                                        .setDefaultRequestOptions(options)
                                                        .load(imgUrl)
                                                        .into(((Item) holder).Cartoon_Image_View);

                                            }
                                        } catch (Exception e) {
                                            // Logs under the anonymous observer's class name
                                            // rather than TAG.
                                            Log.e(getClass().getSimpleName(), e.toString());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.e(TAG, "onError: " + e.getMessage());
                                    }
                                })
                );
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, DetailsActivity.class);
                    // Extras are keyed by string resources, so the receiving side must read the
                    // same keys. The thumbnail extra holds the URL at tap time, which is still
                    // empty if the lookup has not finished.
                    i.putExtra(context.getString(R.string.playlistid_intent), cartoon.getPlaylistID());
                    i.putExtra(context.getString(R.string.playlistThumb), cartoon.getImgUrl());
                    i.putExtra(context.getString(R.string.cartoonNameIntent), cartoon.getName());
                    context.startActivity(i);
                    MainActivity.showOrIncreaseCounter();
                }
            });


            // show a banner ad on every third item
            if (position % 3 == 0 && position != 0) {
                // Positions 3, 6 and 9 load an ad, while 0, 1, 2, 4 and 5 hide it. Position counts
                // within the filtered list, so which cartoons carry an ad changes with the search.
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                ((Item) holder).Ad_View.loadAd(adRequest);
                ((Item) holder).Ad_View.setVisibility(View.VISIBLE);
            } else {
                ((Item) holder).Ad_View.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a search shrinks what the RecyclerView shows.
        return cartoonListFiltered.size();
    }


    /**
     * Holder for one cartoon row. It looks up its three views once in the constructor, and the
     * outer adapter reads them directly.
     */
    public class Item extends RecyclerView.ViewHolder {

        private TextView Cartoon_Name_View;
        private ImageView Cartoon_Image_View;
        private AdView Ad_View;

        public Item(View view) {
            super(view);

            Cartoon_Name_View = view.findViewById(R.id.cartoonName);
            Cartoon_Image_View = view.findViewById(R.id.cartoonCover);
            Ad_View = view.findViewById(R.id.adView);
        }
    }

    /**
     * Points both lists at the new data and drops any earlier filter result. It does not notify
     * the RecyclerView, so the caller must trigger a refresh or rerun the filter.
     */
    public void setSearchList(ArrayList<Cartoon> list) {
        cartoonList = list;
        cartoonListFiltered = cartoonList;
    }
}
