/*
 * Lists comments in a RecyclerView. Each comment-model Item supplies its top-level comment's
 * author picture, author name and display text, and onBindViewHolder writes these into views that
 * ButterKnife binds. The list is held by reference and counted directly, so changes to it show
 * only after the caller notifies the adapter.
 */
package com.draranix.glowdup_gaming.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draranix.glowdup_gaming.R;
import com.draranix.glowdup_gaming.network.model.comment_model.Item;

import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.MyViewHolder> {

    private final String TAG = CommentsAdapter.class.getSimpleName();
    /**
     * Kept as the caller's list object, not a copy.
     */
    private List<Item> itemList;
    private Context context;

    public CommentsAdapter(Context c, List<Item> itemList) {
        this.context = c;
        this.itemList = itemList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comment_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        Item item = itemList.get(position);
        // The author picture is cropped to a circle. Every field is read through snippet, then
        // topLevelComment, then snippet again, so a null at any level throws during binding.
        Glide.with(context).load(item.getSnippet().getTopLevelComment().getSnippet().getAuthorProfileImageUrl())
                .apply(RequestOptions.circleCropTransform())
                .into(myViewHolder.authorImg);
        myViewHolder.authorName.setText(item.getSnippet().getTopLevelComment().getSnippet().getAuthorDisplayName());
        myViewHolder.commentTxt.setText(item.getSnippet().getTopLevelComment().getSnippet().getTextDisplay());
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.authorImg)
        ImageView authorImg;
        @BindView(R.id.authorName)
        TextView authorName;
        @BindView(R.id.commentTxt)
        TextView commentTxt;


        /**
         * ButterKnife.bind fills the three annotated fields from itemView, so they are set before
         * onBindViewHolder uses them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
