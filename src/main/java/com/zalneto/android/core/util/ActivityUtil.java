/*
 * Static helpers that build an explicit Intent to a target Activity, attach optional extras (a
 * Parcelable, a String, int or double, or a whole Bundle) and start it, optionally for a result. A
 * Parcelable is stored under its runtime class name, and getParcelableEntity reads it back from
 * the receiving Activity's Intent with that same key, so sender and receiver must agree on the
 * class. A separate static field holds one Bitmap for the whole process.
 */
package com.zalneto.android.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;

public class ActivityUtil {
    /**
     * One strong reference for the whole process; each setCacheBitmap call replaces it, and it
     * stays set until replaced, null included.
     */
    private static Bitmap cacheBitmap;

    /**
     * 使用全局静态变量缓存Bitmap
     * @param cacheBitmap
     */
    public static void setCacheBitmap(Bitmap cacheBitmap) {
        ActivityUtil.cacheBitmap = cacheBitmap;
    }

    public static Bitmap getCacheBitmap() {
        return cacheBitmap;
    }

    public static void startActivity(Context fromContext, Class<? extends Activity> goalActivity) {
        Intent in = new Intent(fromContext, goalActivity);
        fromContext.startActivity(in);
    }

    public static void startActivity(Context fromContext, Class<? extends Activity> goalActivity, Parcelable obj) {
        Intent in = new Intent();
        Bundle bundle = new Bundle();
        // The key is the runtime class name, so an instance of a subclass is keyed by the subclass
        // name and getParcelableEntity must be given that exact class; a null obj throws
        // NullPointerException at getClass.
        bundle.putParcelable(obj.getClass().getName(), obj);
        in.putExtras(bundle);
        in.setClass(fromContext, goalActivity);
        fromContext.startActivity(in);
    }

    public static void startActivity(Context fromContext, Class<? extends Activity> goalActivity, String key, String value) {
        Intent in = new Intent(fromContext, goalActivity);
        // String.valueOf turns a null value into the text "null", so the receiver reads "null" for
        // this key rather than a missing extra.
        in.putExtra(key, String.valueOf(value));
        fromContext.startActivity(in);
    }

    public static void startActivity(Context fromContext, Class<? extends Activity> goalActivity, String key, int defaultValue) {
        Intent in = new Intent(fromContext, goalActivity);
        in.putExtra(key, defaultValue);
        fromContext.startActivity(in);
    }

    public static void startActivity(Context fromContext, Class<? extends Activity> toClass, String key, double defaultValue) {
        Intent in = new Intent(fromContext, toClass);
        in.putExtra(key, defaultValue);
        fromContext.startActivity(in);
    }

    public static void startActivity(Context from, Class<? extends Activity> goal, Bundle bundle) {
        Intent in = new Intent(from, goal);
        in.putExtras(bundle);
        from.startActivity(in);
    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, such as a
     * Service or the application context.
     */
    public static void startActivityNewTask(Context from, Class<? extends Activity> goal, Bundle bundle) {
        Intent in = new Intent(from, goal);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        in.putExtras(bundle);
        from.startActivity(in);
    }

    /**
     * All three startActivityForResult overloads cast context to Activity, so any other Context
     * throws ClassCastException; the result returns to that Activity's onActivityResult tagged
     * with requestCode.
     */
    public static void startActivityForResult(Context context, Class<? extends Activity> goal, int requestCode) {
        Intent in = new Intent();
        in.setClass(context, goal);
        ((Activity) context).startActivityForResult(in, requestCode);
    }

    public static void startActivityForResult(Context context, Class<? extends Activity> goal, int requestCode, Parcelable obj) {
        Intent in = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(obj.getClass().getName(), obj);
        in.putExtras(bundle);
        in.setClass(context, goal);
        ((Activity) context).startActivityForResult(in, requestCode);
    }

    public static void startActivityForResult(Context context, Class<? extends Activity> goalClass, int requestCode, Bundle bundle) {
        Intent in = new Intent(context, goalClass);
        in.putExtras(bundle);
        ((Activity) context).startActivityForResult(in, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T getParcelableEntity(Context context, Class<? extends Parcelable> cClass) {
        // Must be called with the receiving Activity itself. The lookup key is cClass.getName(),
        // matching what the Parcelable startActivity overloads write; null comes back when the
        // Intent has no extras or nothing under that key, and the unchecked cast to T fails at the
        // caller if the stored type differs.
        Activity activity = (Activity) context;
        Bundle bundle = activity.getIntent().getExtras();
        return bundle != null ? (T) bundle.getParcelable(cClass.getName()) : null;
    }
}
