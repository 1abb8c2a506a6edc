/*
 * Event that carries one boolean flag, set when it is constructed.
 */
package com.ny.android.customer.info.event;

public class CommentDialogDismissEvent {

    public boolean isDismiss;

    public CommentDialogDismissEvent(boolean isDismiss) {
        this.isDismiss = isDismiss;
    }
}
