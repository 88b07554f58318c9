/*
 * Copies each fix's latitude and longitude into AppConfig as decimal strings; status and provider
 * changes are ignored, so the last stored position stays after the provider is disabled.
 */
package com.ralvevel.newfind.main;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.ralvevel.newfind.utils.AppConfig;

/**
 * Stores each new position of MainActivity's location updates in AppConfig.
 */
class LocationUpdateListener implements LocationListener {
	final MainActivity activity;

	LocationUpdateListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(Location location) {
		AppConfig.latitude = String.valueOf(location.getLatitude());
		AppConfig.longitude = String.valueOf(location.getLongitude());
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
