/*
 * One logistics step, holding its time text and its description text.
 */
package com.ny.android.customer.find.activities.entity;

public class ProductLogisticsDataEntity {
	public String time;
	public String context;
}
