/*
 * Fills the view fields of a MyIndentListHolder from one order list row. The constructor looks up
 * each of the thirteen views by id and casts it to the field's type. A missing or mistyped view
 * stops binding with an error that names the field. unbind works only once: it clears the stored
 * holder first and then nulls every field, so a second call throws instead of touching the holder
 * again.
 */
package com.ny.android.customer.my.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;

public class MyIndentListAdapter$MyIndentListHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind; null afterwards, which marks the bindings as cleared.
     */
    private MyIndentListAdapter.MyIndentListHolder target;

    @UiThread
    public MyIndentListAdapter$MyIndentListHolder_ViewBinding(MyIndentListAdapter.MyIndentListHolder target, View source) {
        this.target = target;

        // Each lookup casts to the field's type, so a layout whose view with this id is not a
        // TextView fails here instead of at first use.
        target.miliDate = Utils.findRequiredViewAsType(source, R.id.mili_date, "field 'miliDate'", TextView.class);
        target.miliStatue = Utils.findRequiredViewAsType(source, R.id.mili_statue, "field 'miliStatue'", TextView.class);
        target.mili_pic = Utils.findRequiredViewAsType(source, R.id.mili_pic, "field 'mili_pic'", ImageView.class);
        target.mili_pic_card = Utils.findRequiredViewAsType(source, R.id.mili_pic_card, "field 'mili_pic_card'", ImageView.class);
        target.miliName = Utils.findRequiredViewAsType(source, R.id.mili_name, "field 'miliName'", TextView.class);
        target.clubName = Utils.findRequiredViewAsType(source, R.id.clubName, "field 'clubName'", TextView.class);
        target.miliUnitPrice = Utils.findRequiredViewAsType(source, R.id.mili_unit_price, "field 'miliUnitPrice'", TextView.class);
        target.miliCount = Utils.findRequiredViewAsType(source, R.id.mili_count, "field 'miliCount'", TextView.class);
        // The divider is bound as a plain View with no cast, because its field is declared as
        // View.
        target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
        target.miliPreferential = Utils.findRequiredViewAsType(source, R.id.mili_preferential, "field 'miliPreferential'", TextView.class);
        target.miliAmount = Utils.findRequiredViewAsType(source, R.id.mili_amount, "field 'miliAmount'", TextView.class);
        target.miliCancelOrder = Utils.findRequiredViewAsType(source, R.id.mili_cancel_order, "field 'miliCancelOrder'", TextView.class);
        target.miliWaitPay = Utils.findRequiredViewAsType(source, R.id.mili_wait_pay, "field 'miliWaitPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIndentListAdapter.MyIndentListHolder target = this.target;
        // Reading and nulling target before the fields are cleared makes any later unbind call
        // fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder keeps no references to
        // the row's views.
        target.miliDate = null;
        target.miliStatue = null;
        target.mili_pic = null;
        target.mili_pic_card = null;
        target.miliName = null;
        target.clubName = null;
        target.miliUnitPrice = null;
        target.miliCount = null;
        target.bottomDivider = null;
        target.miliPreferential = null;
        target.miliAmount = null;
        target.miliCancelOrder = null;
        target.miliWaitPay = null;
    }
}
