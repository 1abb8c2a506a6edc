package com.zalneto.android.core.util;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Activities in creation order, added in onCreate and removed in onDestroy of the base activities.
 */
public class ActivityStackUtil {

    private static ActivityStackUtil instance;
    private final ArrayList<Activity> activities = new ArrayList<>();

    public static ActivityStackUtil getInstanse() {
        if (instance == null) {
            instance = new ActivityStackUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recent live activity of this class, or null.
     */
    public Activity getActivityByClass(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes every activity of this class.
     */
    public void popActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity above the most recent one of this class, which stays.
     */
    public void popUntilActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity.getClass().equals(cls)) {
                break;
            }
            activities.remove(i);
            activity.finish();
        }
    }

    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
