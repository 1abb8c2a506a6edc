/*
 * Holds one user's per-category message counts, stored as a DBFlow row keyed by userId.
 */
package com.ny.android.customer.my.message.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class MessageTypeCountEntity extends BaseModel {
	public	String userId;
	public int trendsMsgCount;
	public int systemMsgCount;
	public int dialogueMsgCount;
	public int fansMsgCount;
	public int myVideoMsgCount;
	public int myOrderMsgCount;
}
