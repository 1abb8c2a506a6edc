/*
 * Plain data holder for one chat message's sender, receiver, message id, type and content.
 */
package com.ny.android.customer.my.ease.entity;

public class ImMessageRealUserToVirtualUserEntity {

    public String receiverId;
    public String senderId;
    public String easemob_msg_id;
    public String type;
    public String content;
}
