/*
 * On each GPS event it refreshes activity.gpsStatus, handing the old object back to getGpsStatus
 * so it is refilled rather than reallocated; nothing happens until locationManager is set.
 */
package com.ralvevel.newfind.main;

import android.location.GpsStatus;

/**
 * Keeps MainActivity's last GPS status.
 */
class GpsStatusListener implements GpsStatus.Listener {
	final MainActivity activity;

	GpsStatusListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGpsStatusChanged(int event) {
		if (activity.locationManager != null) {
			activity.gpsStatus = activity.locationManager.getGpsStatus(activity.gpsStatus);
		}
	}
}
