/*
 * Connects ClubSearchActivity to its layout. The constructor finds each required view by id, casts
 * it into the matching activity field, and routes taps on cs_search and cs_clear_search_records to
 * search and clearSearchHistory. The two clickable views are kept in fields so unbind can detach
 * their listeners; unbind clears the activity's view fields and may run only once.
 */
package com.ny.android.customer.find.club.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.flowlayout.TagFlowLayout;
import com.view.gridview.SocGridView;

public class ClubSearchActivity_ViewBinding implements Unbinder {
  private ClubSearchActivity target;

  /**
   * Holds the cs_search view so unbind can remove its click listener.
   */
  private View view2131755471;

  /**
   * Holds the clear-records view, for the same reason.
   */
  private View view2131755474;

  @UiThread
  public ClubSearchActivity_ViewBinding(final ClubSearchActivity target, View source) {
    this.target = target;

    View view;
    // cs_search is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.cs_search, "field 'cs_search' and method 'search'");
    target.cs_search = Utils.castView(view, R.id.cs_search, "field 'cs_search'", TextView.class);
    view2131755471 = view;
    // The debouncing listener filters rapid repeat taps before it calls search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.cs_edit = Utils.findRequiredViewAsType(source, R.id.cs_edit, "field 'cs_edit'", EditText.class);
    target.csSearchHistoryLinea = Utils.findRequiredViewAsType(source, R.id.cs_search_history_linea, "field 'csSearchHistoryLinea'", RelativeLayout.class);
    target.searchHistories = Utils.findRequiredViewAsType(source, R.id.cs_search_histories, "field 'searchHistories'", TagFlowLayout.class);
    target.cs_search_remamed_linea = Utils.findRequiredViewAsType(source, R.id.cs_search_remamed_linea, "field 'cs_search_remamed_linea'", LinearLayout.class);
    target.cs_search_remamed_rcy = Utils.findRequiredViewAsType(source, R.id.cs_search_remamed_rcy, "field 'cs_search_remamed_rcy'", SocGridView.class);
    view = Utils.findRequiredView(source, R.id.cs_clear_search_records, "method 'clearSearchHistory'");
    view2131755474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearSearchHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClubSearchActivity target = this.target;
    // target is set to null right after this check, so a second call reaches the check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cs_search = null;
    target.cs_edit = null;
    target.csSearchHistoryLinea = null;
    target.searchHistories = null;
    target.cs_search_remamed_linea = null;
    target.cs_search_remamed_rcy = null;

    view2131755471.setOnClickListener(null);
    view2131755471 = null;
    view2131755474.setOnClickListener(null);
    view2131755474 = null;
  }
}
