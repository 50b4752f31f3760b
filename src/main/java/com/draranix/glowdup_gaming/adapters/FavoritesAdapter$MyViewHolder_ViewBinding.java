/*
 * Looks up the thumbnail image and the title text view of a FavoritesAdapter.MyViewHolder by ID,
 * and nulls them on unbind.
 */
package com.draranix.glowdup_gaming.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draranix.glowdup_gaming.R;

public class FavoritesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FavoritesAdapter.MyViewHolder target;

  @UiThread
  public FavoritesAdapter$MyViewHolder_ViewBinding(FavoritesAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if either view is missing from the row or has another type.
    target.item_thumb = Utils.findRequiredViewAsType(source, R.id.item_thumb, "field 'item_thumb'", ImageView.class);
    target.seriesNumber = Utils.findRequiredViewAsType(source, R.id.seriesNumber, "field 'seriesNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, as target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_thumb = null;
    target.seriesNumber = null;
  }
}
