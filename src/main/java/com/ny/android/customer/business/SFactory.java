/*
 * Central access point that hands out one shared instance of each business service interface,
 * choosing its implementation from the impl packages. Each getter creates its implementation on
 * the first call and stores it in a static field. Every later call returns that same object for
 * the life of the process, so all callers share any state an implementation keeps. Callers only
 * see the service interfaces, so swapping an implementation means changing only the matching
 * getter and import.
 */
package com.ny.android.customer.business;

import com.ny.android.customer.business.impl.BannerServiceImpl;
import com.ny.android.customer.business.impl.MatchServiceImpl;
import com.ny.android.customer.business.impl.QiniuServiceImpl;
import com.ny.android.customer.business.impl.UpdateServiceImpl;
import com.ny.android.customer.business.impl.UserServiceImpl;
import com.ny.android.customer.business.impl.find.ClubServiceImpl;
import com.ny.android.customer.business.impl.find.FindServiceImpl;
import com.ny.android.customer.business.impl.find.StoreServiceImpl;
import com.ny.android.customer.business.impl.my.ImServiceImpl;
import com.ny.android.customer.business.impl.my.MyAccountServiceImpl;
import com.ny.android.customer.business.impl.my.MyAttributeServiceImpl;
import com.ny.android.customer.business.impl.my.MyOperateServiceImpl;
import com.ny.android.customer.business.impl.my.TokenLoginServiceImpl;
import com.ny.android.customer.business.service.BannerService;
import com.ny.android.customer.business.service.MatchService;
import com.ny.android.customer.business.service.QiniuService;
import com.ny.android.customer.business.service.TokenLoginService;
import com.ny.android.customer.business.service.UpdateService;
import com.ny.android.customer.business.service.UserService;
import com.ny.android.customer.business.service.find.ClubService;
import com.ny.android.customer.business.service.find.FindService;
import com.ny.android.customer.business.service.find.StoreService;
import com.ny.android.customer.business.service.my.ImService;
import com.ny.android.customer.business.service.my.MyAccountService;
import com.ny.android.customer.business.service.my.MyAttributeService;
import com.ny.android.customer.business.service.my.MyOperateService;

public class SFactory {

    /**
     * One static slot per service; each stays null until its getter first runs, and nothing here
     * resets it.
     */
    private static ClubService clubService;
    private static ImService imService;
    private static BannerService bannerService;
    private static FindService findService;
    private static MyOperateService myOperateService;
    private static MyAttributeService myAttributeService;
    private static MyAccountService myAccountService;
    private static UserService userService;
    private static UpdateService updateService;
    private static StoreService storeService;
    private static QiniuService qiniuService;
    private static MatchService matchService;
    private static TokenLoginService tokenLoginService;

    /**
     * Lazy pattern used by every getter below: check for null, create the implementation once,
     * then return the cached instance.
     */
    public static ClubService getClubService() {
        if (clubService == null)
            clubService = new ClubServiceImpl();
        return clubService;
    }

    public static ImService getImService() {
        if (imService == null)
            imService = new ImServiceImpl();
        return imService;
    }

    public static BannerService getBannerService() {
        if (bannerService == null)
            bannerService = new BannerServiceImpl();
        return bannerService;
    }


    public static FindService getFindService() {
        if (findService == null)
            findService = new FindServiceImpl();
        return findService;
    }

    public static MyOperateService getMyOperateService() {
        if (myOperateService == null)
            myOperateService = new MyOperateServiceImpl();
        return myOperateService;
    }

    public static MyAttributeService getMyAttributeService() {
        if (myAttributeService == null)
            myAttributeService = new MyAttributeServiceImpl();
        return myAttributeService;
    }

    public static MyAccountService getMyAccountService() {
        if (myAccountService == null)
            myAccountService = new MyAccountServiceImpl();
        return myAccountService;
    }


    public static UserService getUserService() {
        if (userService == null)
            userService = new UserServiceImpl();
        return userService;
    }

    public static UpdateService getUpdateService() {
        if (updateService == null)
            updateService = new UpdateServiceImpl();
        return updateService;
    }

    public static StoreService getStoreService() {
        if (storeService == null)
            storeService = new StoreServiceImpl();
        return storeService;
    }

    /**
     * The braces here do not change behaviour; the check-create-return steps match the getters
     * above.
     */
    public static QiniuService getQiniuService() {
        if (qiniuService == null) {
            qiniuService = new QiniuServiceImpl();
        }
        return qiniuService;
    }

    public static MatchService getMatchService() {
        if (matchService == null) {
            matchService = new MatchServiceImpl();
        }
        return matchService;
    }

    /**
     * The interface is imported from business.service, while the implementation comes from the
     * impl.my package.
     */
    public static TokenLoginService getTokenLoginService() {
        if (tokenLoginService == null) {
            tokenLoginService = new TokenLoginServiceImpl();
        }
        return tokenLoginService;
    }
}
