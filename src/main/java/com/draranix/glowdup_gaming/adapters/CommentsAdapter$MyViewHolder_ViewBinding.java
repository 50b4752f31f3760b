/*
 * Wires the three view fields of a CommentsAdapter.MyViewHolder to views found by ID in a row, and
 * nulls them again on unbind.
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

public class CommentsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.MyViewHolder target;

  @UiThread
  public CommentsAdapter$MyViewHolder_ViewBinding(CommentsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class; the quoted
    // field name is used in that error message.
    target.authorImg = Utils.findRequiredViewAsType(source, R.id.authorImg, "field 'authorImg'", ImageView.class);
    target.authorName = Utils.findRequiredViewAsType(source, R.id.authorName, "field 'authorName'", TextView.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.commentTxt, "field 'commentTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorImg = null;
    target.authorName = null;
    target.commentTxt = null;
  }
}
