/*
 * ButterKnife binding for PkRecordActivity. The constructor looks up each annotated view in the
 * source view by id and assigns it to the matching activity field, and unbind clears those fields
 * again. A binding can be unbound only once, and it holds the activity only between those two
 * calls.
 */
package com.ny.android.customer.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ny.android.customer.R;
import com.view.listview.SocListView;

public class PkRecordActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private PkRecordActivity target;

    @UiThread
    public PkRecordActivity_ViewBinding(PkRecordActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view is not of the given
        // class, and the quoted field name appears in that error message.
        target.fprAvatar1 = Utils.findRequiredViewAsType(source, R.id.fpr_avatar1, "field 'fprAvatar1'", ImageView.class);
        target.ratPlayNameOne = Utils.findRequiredViewAsType(source, R.id.rat_play_name_one, "field 'ratPlayNameOne'", TextView.class);
        target.ratPlayLevelOne = Utils.findRequiredViewAsType(source, R.id.rat_play_level_one, "field 'ratPlayLevelOne'", ImageView.class);
        target.ratPlayTagOne = Utils.findRequiredViewAsType(source, R.id.rat_play_tag_one, "field 'ratPlayTagOne'", ImageView.class);
        target.ratPlayTitleOne = Utils.findRequiredViewAsType(source, R.id.rat_play_title_one, "field 'ratPlayTitleOne'", TextView.class);
        target.fprWinPercent1 = Utils.findRequiredViewAsType(source, R.id.fpr_win_percent1, "field 'fprWinPercent1'", TextView.class);
        target.fprAvatar2 = Utils.findRequiredViewAsType(source, R.id.fpr_avatar2, "field 'fprAvatar2'", ImageView.class);
        target.ratPlayNameSecond = Utils.findRequiredViewAsType(source, R.id.rat_play_name_second, "field 'ratPlayNameSecond'", TextView.class);
        target.ratPlayLevelSecond = Utils.findRequiredViewAsType(source, R.id.rat_play_level_second, "field 'ratPlayLevelSecond'", ImageView.class);
        target.ratPlayTagSecond = Utils.findRequiredViewAsType(source, R.id.rat_play_tag_second, "field 'ratPlayTagSecond'", ImageView.class);
        target.ratPlayTitleSecond = Utils.findRequiredViewAsType(source, R.id.rat_play_title_second, "field 'ratPlayTitleSecond'", TextView.class);
        target.fprWinPercent2 = Utils.findRequiredViewAsType(source, R.id.fpr_win_percent2, "field 'fprWinPercent2'", TextView.class);
        target.fprStandings = Utils.findRequiredViewAsType(source, R.id.fpr_standings, "field 'fprStandings'", TextView.class);
        // The list view is typed as SocListView, so the layout's recyclerview id must be of that
        // class.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", SocListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PkRecordActivity target = this.target;
        // A second unbind fails this check and throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before its fields are cleared, so the binding no longer
        // holds the activity.
        this.target = null;

        // Every bound field is set back to null, so the activity no longer keeps the views.
        target.fprAvatar1 = null;
        target.ratPlayNameOne = null;
        target.ratPlayLevelOne = null;
        target.ratPlayTagOne = null;
        target.ratPlayTitleOne = null;
        target.fprWinPercent1 = null;
        target.fprAvatar2 = null;
        target.ratPlayNameSecond = null;
        target.ratPlayLevelSecond = null;
        target.ratPlayTagSecond = null;
        target.ratPlayTitleSecond = null;
        target.fprWinPercent2 = null;
        target.fprStandings = null;
        target.recyclerview = null;
    }
}
