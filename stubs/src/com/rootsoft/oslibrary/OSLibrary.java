// Stand-in for OSLibrary: the device's serial number.
package com.rootsoft.oslibrary;

import android.os.Build;

public class OSLibrary {
	@SuppressWarnings("deprecation")
	public String getSerial() {
		return Build.SERIAL;
	}
}
