// Stand-in for the Reflection library: the module's current activity.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object GetActivity(BA ba) {
		return ba.sharedProcessBA.activityBA.get().activity;
	}
}
