/*
 * Feeds gravity and orientation readings into the fragment, keeps the last nonzero tilt and
 * heading, and lays out the label markers again on each event. A tilt above 5 shows and starts the
 * radar animation and swaps the action button for the status text; a lower tilt does the reverse.
 */
package com.ralvevel.secondphase.ui.near;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;

class NearSensorListener implements SensorEventListener {
	final NearFragment fragment;

	NearSensorListener(NearFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent evt) {
		// The frame is shown on every reading, whatever the sensor type.
		fragment.frameContainer.setVisibility(View.VISIBLE);
		if (evt.sensor.getType() == Sensor.TYPE_GRAVITY) {
			// values[2] is the gravity component on the device z axis; a zero reading keeps the
			// previous roll.
			fragment.pitchValue = evt.values[2];
			if (fragment.pitchValue != 0) {
				fragment.rollValue = fragment.pitchValue;
			}
			fragment.layoutMarkers(fragment.lastAzimuth, fragment.rollValue,
					fragment.labelsList);
			if (fragment.rollValue > 5) {
				if (!fragment.radarAnimation.isRunning()) {
					fragment.radarImage.setVisibility(View.VISIBLE);
					fragment.radarAnimation.start();
				}
				fragment.actionButton.setVisibility(View.INVISIBLE);
				fragment.statusText.setVisibility(View.VISIBLE);
			} else {
				if (fragment.radarAnimation.isRunning()) {
					fragment.radarImage.setVisibility(View.GONE);
					fragment.radarAnimation.stop();
				}
				fragment.actionButton.setVisibility(View.VISIBLE);
				fragment.statusText.setVisibility(View.GONE);
			}
		} else if (evt.sensor.getType() == Sensor.TYPE_ORIENTATION) {
			// values[0] is the azimuth in degrees; a zero reading likewise keeps the last heading.
			fragment.lastAngle = evt.values[0];
			if (fragment.lastAngle != 0) {
				fragment.lastAzimuth = fragment.lastAngle;
			}
			fragment.layoutMarkers(fragment.lastAzimuth, fragment.rollValue,
					fragment.labelsList);
		}
		fragment.layoutMarkers(fragment.lastAzimuth, fragment.rollValue,
				fragment.labelsList);
	}

}
