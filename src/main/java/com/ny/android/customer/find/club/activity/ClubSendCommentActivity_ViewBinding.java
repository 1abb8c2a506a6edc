/*
 * Connects ClubSendCommentActivity to its layout. The constructor finds the rating bar, text box,
 * expression icon and expression view by id and stores them in the activity's fields, and it sends
 * taps on img_select_at to onClick. unbind clears those fields, detaches the listener, and throws
 * if called a second time.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.emojicon.ExpressionView;
import com.view.ratingbar.MyRatingBar;

public class ClubSendCommentActivity_ViewBinding implements Unbinder {
  private ClubSendCommentActivity target;

  /**
   * Holds the img_select_at view so unbind can remove its listener.
   */
  private View view2131755372;

  @UiThread
  public ClubSendCommentActivity_ViewBinding(final ClubSendCommentActivity target, View source) {
    this.target = target;

    View view;
    target.rb_arena_id = Utils.findRequiredViewAsType(source, R.id.rb_arena_id, "field 'rb_arena_id'", MyRatingBar.class);
    target.cac_edit = Utils.findRequiredViewAsType(source, R.id.cac_edit, "field 'cac_edit'", EditText.class);
    target.img_select_expression = Utils.findRequiredViewAsType(source, R.id.img_select_expression, "field 'img_select_expression'", ImageView.class);
    target.expressin_view = Utils.findRequiredViewAsType(source, R.id.expressin_view, "field 'expressin_view'", ExpressionView.class);
    view = Utils.findRequiredView(source, R.id.img_select_at, "method 'onClick'");
    view2131755372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so onClick can switch on its id.
        target.onClick(p0);
        }
        });
        }

        @Override
        @CallSuper
        public void unbind() {
        ClubSendCommentActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_arena_id = null;
        target.cac_edit = null;
        target.img_select_expression = null;
        target.expressin_view = null;

        view2131755372.setOnClickListener(null);
        view2131755372 = null;
        }
        }
