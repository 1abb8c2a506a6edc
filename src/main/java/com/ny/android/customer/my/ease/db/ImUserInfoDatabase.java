/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.ny.android.customer.my.ease.db;

public class ImUserInfoDatabase {
}
