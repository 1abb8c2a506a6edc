/*
 * Connects GauntletLetterDetail's annotated fields to views found by id in the given root. Clicks
 * on the accept button reach onViewClicked through a debouncing listener, which ignores a click
 * that comes right after another. unbind must be called at most once: it nulls every bound field,
 * detaches the click listener and clears target, and a second call throws IllegalStateException.
 */
package com.ny.android.customer.fight.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class GauntletLetterDetail_ViewBinding implements Unbinder {
  private GauntletLetterDetail target;

  private View letterGoView;

  @UiThread
  public GauntletLetterDetail_ViewBinding(final GauntletLetterDetail target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // the wrong type, so layout changes show up at bind time.
    target.letterHead = Utils.findRequiredViewAsType(source, R.id.letter_head, "field 'letterHead'", ImageView.class);
    target.letterName = Utils.findRequiredViewAsType(source, R.id.letter_name, "field 'letterName'", TextView.class);
    target.letterContent = Utils.findRequiredViewAsType(source, R.id.letter_content, "field 'letterContent'", TextView.class);
    target.letterClub = Utils.findRequiredViewAsType(source, R.id.letter_club, "field 'letterClub'", TextView.class);
    target.letterDateTable = Utils.findRequiredViewAsType(source, R.id.letter_date_table, "field 'letterDateTable'", TextView.class);
    target.letter_fail = Utils.findRequiredViewAsType(source, R.id.letter_fail, "field 'letter_fail'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.letter_go, "field 'letter_go' and method 'onViewClicked'");
    target.letter_go = Utils.castView(view, R.id.letter_go, "field 'letter_go'", Button.class);
    // The button view is kept apart from target.letter_go so that unbind can still remove its
    // listener after the field is nulled.
    letterGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GauntletLetterDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterHead = null;
    target.letterName = null;
    target.letterContent = null;
    target.letterClub = null;
    target.letterDateTable = null;
    target.letter_fail = null;
    target.letter_go = null;

    letterGoView.setOnClickListener(null);
    letterGoView = null;
  }
}
