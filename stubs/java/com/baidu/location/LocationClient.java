package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Location SDK client. There is no positioning here: start() hands one fix
 * to the registered listeners on the main looper, taken from the system properties
 * snk.location.lat, snk.location.lng and snk.location.city (default: Shanghai, 31.2304, 121.4737,
 * "上海市"). stop() drops a fix not yet delivered.
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        handler.post(() -> {
            BDLocation location = new BDLocation(
                    Double.parseDouble(System.getProperty("snk.location.lat", "31.2304")),
                    Double.parseDouble(System.getProperty("snk.location.lng", "121.4737")),
                    System.getProperty("snk.location.city", "上海市"));
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
