/*
 * Data holder for one menu item and the video parameters for its callback.
 */
package com.ny.android.customer.info.entity;

public class NewListBean {

    public String name;

    public String icon;

    public String callBack;

    public String typeId;

    public CallBackParamsBean callBackParams;

    public static class CallBackParamsBean {


        public String vId;
        public String vType;


        /**
         * Puts both values in quotes, so vId 12 and vType 1 give {vId='12', vType='1'}.
         */
        @Override
        public String toString() {
            return "{" +
                    "vId='" + vId + '\'' +
                    ", vType='" + vType + '\'' +
                    '}';
        }
    }
}
