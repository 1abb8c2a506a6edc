/*
 * Empty class with no fields or methods, so it holds no state.
 */
package com.ny.android.customer.my.userinfo.db;

public class UserDatabase {
}
