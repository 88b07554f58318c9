/*
 * A service that does no work and refuses binding, since onBind returns null.
 */
package com.ralvevel.newfind.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LocationServer extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
