/*
 * Holds process-wide static settings and base addresses. initConfig must run before the address
 * fields are read, since IP, IP_M, HOST_SNK and IP_STATIC stay null until it picks a set by
 * NetworkEnvironment.
 */
package com.zalneto.android.core.base.config;

/**
 * <p>
 * 项目配置类
 */


public class AppConfig {

    //基础接口地址路径
    public static String  IP;//请求接口base地址
    public static String  IP_M;//请求接口m值base地址
    public static String  HOST_SNK;//请求域名值base地址
    public static String  IP_STATIC;//请求接口静态域名地址
    /**是否debug*/
    public static boolean isDebug          = true;

    /**网络环境 0开发 1测试 2正式**/
    public static int NetworkEnvironment   = -1;

    /**是否显示日志**/
    public static boolean isShowLog        = true;

    /**分页大小**/
    public static int     pageSize         = 15;

    /**是否使用友盟统计**/
    public static boolean isUmengStatistics = true;

    /**
     * 初始化程序配置
     * @param isDebug 是否是调试模式
     * @param NetworkEnvironment  网络环境 0开发 1测试 2正式
     * @param isShowDebugLog 是否显示日志
     * @param isUmengStatistics 是否开启友盟统计
     * @param pageSize 分页大小
     */
    public static void initConfig(boolean isDebug,int NetworkEnvironment,boolean isShowDebugLog,boolean isUmengStatistics,int pageSize){
        AppConfig.isDebug=isDebug;
        AppConfig.isShowLog=isShowDebugLog;
        AppConfig.isUmengStatistics=isUmengStatistics;
        AppConfig.pageSize=pageSize;
        AppConfig.NetworkEnvironment=NetworkEnvironment;

        //初始化接口地址
        switch (NetworkEnvironment){
            case 0:
                IP = "http://api.dev.shop.example/"; //接口地址dev;
                IP_STATIC = "http://static.shop.example/"; //接口静态地址dev;
                IP_M = "http://m.dev.shop.example/"; //m地址dev;
                HOST_SNK = "api.dev.shop.example"; // host模式dev;
                break;
            case 1:
                IP = "https://api.uat.shop.example/";
                IP_STATIC = "https://static.shop.example/";
                IP_M = "https://m.dev.shop.example/"; //m地址dev;
                HOST_SNK = "api.uat.shop.example";
                break;
            case 2:
                IP = "https://api.shop.example/";
                IP_STATIC = "https://static.shop.example/";
                IP_M = "https://m.shop.example/";
                HOST_SNK = "api.shop.example";
                break;
            // Reached for any value other than 0, 1 or 2, such as the field's initial -1.
            default:
                IP = "https://api.dev.shop.example/";
                IP_STATIC = "https://static.shop.example/";
                IP_M = "https://m.dev.shop.example/"; //m地址dev;
                HOST_SNK = "api.dev.shop.example";
                break;
        }
        // 设置 snk.server（如 http://127.0.0.1:8080/）时所有接口指向本机的替身服务器
        String server = System.getProperty("snk.server");
        if (server != null) {
            // An snk.server system property gives all three URL fields the same value; it is
            // applied after the environment switch, so it always wins.
            IP = IP_STATIC = IP_M = server;
            HOST_SNK = server.replaceAll("^\\w+://|/$", "");
        }
    }

}
