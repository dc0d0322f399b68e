package rbo.ahkam1.ir;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The host's part in the tests: starting screens, the network and waiting for the app. */
class Host {
	/** Starts the activity and lets its first layout happen. */
	static <T extends Activity> T launch(Class<T> screen) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		// 50 ms of main-loop time covers WaitForLayout's 5 ms polls and the first layout.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		return activity;
	}

	/** Reports a connected network, as Android's sticky connectivity broadcast does. */
	static void connect() {
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// Sticky, so receivers registered after this call still get it on registration.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(
				new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main loop until the condition holds, for at most ten seconds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 1000 rounds of 10 ms cap the wait at ten seconds; the assertion then fails.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Presses Back and runs the main loop, where the shells handle it. */
	static void back(Activity activity) {
		// Calls onKeyDown directly; the shells post the keypress, so the idle below runs it.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View view) {
		view.performClick();
		// Idles so click handlers and anything they post run before the test checks.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
