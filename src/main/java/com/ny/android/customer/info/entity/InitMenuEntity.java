/*
 * Data holder for a menu setup message. It has a share section with the content to share and a
 * list of share buttons, and a list of custom menu items, each with an icon, name, callback name
 * and the video id and type for that callback.
 */
package com.ny.android.customer.info.entity;

import java.util.List;

public class InitMenuEntity {


    public ShareBean share;

    public List<CustomsBean> customs;


    public static class CustomsBean {

        public String icon;

        public String name;

        public String callBack;

        public CallBackParamsBean callBackParams;


        public static class CallBackParamsBean {

            public String vId;

            public String vType;

        }

    }


    public static class ShareBean {

        public ShareContentBean shareContent;

        public static class ShareContentBean {
            public String shareTitle;

            public String shareSubtitle;

            public String shareIcon;

            public String shareUrl;

        }


        public List<ButtonBean> button;

        public static class ButtonBean {

            public String name;

            public String icon;

            public String typeId;
        }

    }

}
