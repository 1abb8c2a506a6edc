/*
 * Marker type with no fields, so only the type itself can carry meaning.
 */
package com.ny.android.customer.info.entity;

public class refreshEvent {
}
