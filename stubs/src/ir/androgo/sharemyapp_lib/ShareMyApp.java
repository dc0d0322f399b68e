// Stand-in for ShareMyApp: shares the app's name and store page through a chooser.
package ir.androgo.sharemyapp_lib;

import android.app.Activity;
import android.content.Intent;

public class ShareMyApp {
	public void startShare(Activity activity, String title) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager())
				+ "\nhttp://cafebazaar.ir/app/" + activity.getPackageName() + "/");
		activity.startActivity(Intent.createChooser(send, title));
	}
}
