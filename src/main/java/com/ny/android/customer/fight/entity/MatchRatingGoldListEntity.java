/*
 * Groups the gold records of one date into a single entry.
 */
package com.ny.android.customer.fight.entity;

import java.util.ArrayList;

public class MatchRatingGoldListEntity {
    public String date;
    public ArrayList<MatchRatingGoldRecordEntity> goldRecords;
}
