/*
 * Holds expTextName and mailNo strings together with the list of logistics steps.
 */
package com.ny.android.customer.find.activities.entity;

import java.util.ArrayList;

public class ProductLogisticsEntity {
	/***
	 "expTextName":"",
	 "mailNo":"",
	 */
	public String expTextName;
	public String mailNo;
	public ArrayList<ProductLogisticsDataEntity> data;

}
