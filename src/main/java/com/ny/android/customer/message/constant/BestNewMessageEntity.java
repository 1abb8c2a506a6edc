/*
 * Stored row holding one user's latest dynamic and system message texts.
 */
package com.ny.android.customer.message.constant;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class BestNewMessageEntity extends BaseModel {

    public String userId;

    public String dynamicMessage;

    public String systemMessage;

}
