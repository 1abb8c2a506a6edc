/*
 * Data holder for a routing request with tab index, route, user and club ids, and share details.
 */
package com.ny.android.customer.info.entity;

public class InitRoutingHop {
        public int tabIndex;

        //route  路由
        public String route;

        public String userId;

        public String clubId;

        public String shareTitle;

        public String shareSubtitle;

        public String imgUrl;

        public String shareUrl;

}
