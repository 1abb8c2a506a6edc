package cn.sharesdk.framework;

/**
 * Stand-in for the ShareSDK store of the signed-in platform user. No sign-in can succeed here, so
 * it holds no user and every field is null.
 */
public class PlatformDb {

    public String getUserIcon() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
