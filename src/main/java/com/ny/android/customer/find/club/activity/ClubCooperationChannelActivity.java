/*
 * Shows the club cooperation form with name, address, contact and contact-info fields. Its click
 * handler branches on the view id. The confirm view opens CooperateApplicationActivity, while the
 * contact-info field has no branch in the switch. The field values are not read here.
 */
package com.ny.android.customer.find.club.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ny.android.customer.R;
import com.ny.android.customer.base.activity.BaseActivity;
import com.ny.android.customer.util.ActivityUtil;

/**
 * 功能描述：球馆合作通道
 */

public class ClubCooperationChannelActivity extends BaseActivity {

	@BindView(R.id.tv_all_desc)
	TextView       mTvAllDesc;
	@BindView(R.id.tv_club_name)
	EditText       mTvClubName;
	@BindView(R.id.tv_club_address)
	EditText       mTvClubAddress;
	@BindView(R.id.tv_club_contacts)
	EditText       mTvClubContacts;
	@BindView(R.id.tv_club_contact_info)
	EditText       mTvClubContactInfo;
	@BindView(R.id.tv_confirm_application)
	TextView       mTvConfirmApplication;

	@Override
	public String getTitleStr() {
		return "球馆合作通道";
	}

	@Override
	public int getContentViewId() {
		return R.layout.act_cooperation_channel;
	}

	@OnClick({R.id.tv_confirm_application, R.id.tv_club_contact_info})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_confirm_application:
				ActivityUtil.startActivity(context, CooperateApplicationActivity.class);
				break;
		}
	}

}
