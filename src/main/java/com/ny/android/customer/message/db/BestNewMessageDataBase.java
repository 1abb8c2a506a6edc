/*
 * Declares an empty class with no fields or methods.
 */
package com.ny.android.customer.message.db;

public class BestNewMessageDataBase {
}
