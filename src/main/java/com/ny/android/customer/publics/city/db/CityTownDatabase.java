/*
 * Declares only an empty class; it has no fields or methods.
 */
package com.ny.android.customer.publics.city.db;

public class CityTownDatabase {
}
