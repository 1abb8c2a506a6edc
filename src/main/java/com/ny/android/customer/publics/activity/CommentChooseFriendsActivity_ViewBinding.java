/*
 * ButterKnife binding that assigns six views from the layout to CommentChooseFriendsActivity's
 * annotated fields and nulls them again on unbind.
 */
package com.ny.android.customer.publics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.ny.android.customer.R;

public class CommentChooseFriendsActivity_ViewBinding implements Unbinder {
  private CommentChooseFriendsActivity target;

  @UiThread
  public CommentChooseFriendsActivity_ViewBinding(CommentChooseFriendsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that message.
    target.quickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'", QuickSideBarTipsView.class);
    target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.public_empty_view = Utils.findRequiredViewAsType(source, R.id.public_empty_view, "field 'public_empty_view'", RelativeLayout.class);
    target.tv_empty_text = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tv_empty_text'", TextView.class);
    target.btn_empty = Utils.findRequiredViewAsType(source, R.id.btn_empty, "field 'btn_empty'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentChooseFriendsActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so any later use of them by
    // the activity meets null.
    target.quickSideBarTipsView = null;
    target.quickSideBarView = null;
    target.recyclerView = null;
    target.public_empty_view = null;
    target.tv_empty_text = null;
    target.btn_empty = null;
  }
}
