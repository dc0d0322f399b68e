// Stand-in for the B4A runtime's ServiceHelper: this project runs no starter service, so activities never wait for one.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(BA ba, Runnable whenStarted, boolean fromBroadcast) {
			return true;
		}
	}
}
