/*
 * Holds one patch's download address, file name and numeric patch code.
 */
package com.ny.android.customer.my.setting.update;

public class ApatchEntity {
	public String url;
	public String fileName;
	public int patchCode;
}
