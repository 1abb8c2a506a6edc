/*
 * Empty class in the club search history package; it declares no members.
 */
package com.ny.android.customer.find.club.db;

public class SearchClubHistoryDataBase {
}
