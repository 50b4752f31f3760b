/*
 * Looks up the loading dialog's five text views by id, stores them in its fields, and clears them
 * again on unbind. The one-argument constructor searches from the dialog window's decor view. Each
 * lookup fails at once, with the field name in the message, if the id is absent or has the wrong
 * view type.
 */
package com.draranix.glowdup_gaming.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draranix.glowdup_gaming.R;

public class Loading_Dialog_ViewBinding implements Unbinder {
  private Loading_Dialog target;

  @UiThread
  public Loading_Dialog_ViewBinding(Loading_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Loading_Dialog_ViewBinding(Loading_Dialog target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.txt4, "field 'tv4'", TextView.class);
    target.loading_txt = Utils.findRequiredViewAsType(source, R.id.loading_txt, "field 'loading_txt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Loading_Dialog target = this.target;
    // A second unbind call throws, because target is set to null on the first call before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.loading_txt = null;
  }
}
