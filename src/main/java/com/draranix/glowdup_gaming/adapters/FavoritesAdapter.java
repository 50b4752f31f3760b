/*
 * Shows saved favorite videos using the playlist row layout. Each row gets the favorite's image
 * and title. A tap opens VideoDetailsActivity with the thumbnail URL, title, video id and
 * description, then calls MainActivity.showOrIncreaseCounter. The constructor's list is held and
 * counted as given, and each holder gets its views from ButterKnife.
 */
package com.draranix.glowdup_gaming.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.draranix.glowdup_gaming.R;
import com.draranix.glowdup_gaming.activities.MainActivity;
import com.draranix.glowdup_gaming.activities.VideoDetailsActivity;
import com.draranix.glowdup_gaming.network.model.cartoon_model.Favorite;

import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.MyViewHolder> {

    private final String TAG = FavoritesAdapter.class.getSimpleName();
    private List<Favorite> favoriteList;
    private Context context;

    public FavoritesAdapter(Context c, List<Favorite> itemList) {
        this.context = c;
        this.favoriteList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_playlist_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // Declared final so the click listener created on each bind captures this row's favorite.
        final Favorite favorite = favoriteList.get(position);

        Glide.with(context).load(favorite.getImgUrl()).into(myViewHolder.item_thumb);
        // The title goes into the view with the seriesNumber id, which comes from the reused
        // playlist row layout.
        myViewHolder.seriesNumber.setText(favorite.getTitle());

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, VideoDetailsActivity.class);
                // Extras use literal string keys, unlike the resource-based keys in
                // Cartoon_View_Adapter, so VideoDetailsActivity has to read these exact names.
                i.putExtra("video_thumb", favorite.getImgUrl());
                i.putExtra("video_title", favorite.getTitle());
                i.putExtra("video_id", favorite.getVideoId());
                i.putExtra("video_desc", favorite.getDesc());
                context.startActivity(i);
                MainActivity.showOrIncreaseCounter();
            }
        });
    }

    @Override
    public int getItemCount() {
        return favoriteList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_thumb)
        ImageView item_thumb;
        @BindView(R.id.seriesNumber)
        TextView seriesNumber;


        /**
         * Binds item_thumb and seriesNumber from itemView before any bind uses them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
