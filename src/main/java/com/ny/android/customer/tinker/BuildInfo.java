/*
 * Holds build identity values as public static non-final fields, so any code can overwrite them at
 * runtime.
 */
package com.ny.android.customer.tinker;

public class BuildInfo {

    public static boolean DEBUG = false;

    public static String VERSION_NAME = "1.0.0";

    public static int VERSION_CODE = 1;

    public static String MESSAGE = "I am the base apk";

    public static String TINKER_ID = "124";

    public static String PLATFORM = "all";
}
