// Stand-in for the device location SDK, which can't be had here: start() reports one fix to the
// registered listeners. Its coordinates come from the system properties newfind.latitude and
// newfind.longitude when they are set, else from a fixed default.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    static final double DEFAULT_LATITUDE = 39.9087;
    static final double DEFAULT_LONGITUDE = 116.3975;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    /**
     * Delivers one fix at once on this thread; the SDK delivers fixes later and repeats them at
     * the option's scan span.
     */
    public void start() {
        BDLocation location = new BDLocation(
                Double.parseDouble(System.getProperty("newfind.latitude", String.valueOf(DEFAULT_LATITUDE))),
                Double.parseDouble(System.getProperty("newfind.longitude", String.valueOf(DEFAULT_LONGITUDE))));
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
            listener.onReceiveLocation(location);
    }
}
