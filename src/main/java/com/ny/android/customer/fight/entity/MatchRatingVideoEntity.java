/*
 * Plain holder of a video's id, type and cover image link.
 */
package com.ny.android.customer.fight.entity;

public class MatchRatingVideoEntity {
    public String vid;
    public String type;
    public String coverImgUrl;
}
