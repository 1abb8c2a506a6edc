/*
 * Public-field holder for one club comment, with a fractional star rating and text dates.
 */
package com.ny.android.customer.find.club.entity;

/**
 * Description:会所评论
 */

public class ClubCommentEntity {

    public String avatar;
    public String nickname;
    public int userId;
    public String content;
    public double starLevel;
    public String createDateDesc;
}
