package rbo.ahkam1.ir;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import reviewservice.ReviewService;

/**
 * Starts the app as Android would: the manifest's launcher activity, with the review service
 * stand-in behind the proxy and a connected network. Prints the views on screen and writes
 * target/screen.png. Run by the README's start command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		ReviewService service = new ReviewService();
		// Set before the activity starts, so requests the app sends while starting go to the
		// service.
		service.pointProxyHere();
		Host.connect();
		// Null without a launcher activity in the manifest; the next statement then throws.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// Waits for the app's first posted record before the screen is printed and drawn.
		Host.waitFor(() -> !service.records.isEmpty());
		View screen = activity.getWindow().getDecorView();
		print(screen);
		// createBitmap throws on zero width or height, so the decor view must be laid out.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		service.stop();
	}

	private static void print(View view) {
		// Lists only numbered views placed straight in a BALayout; every group is still searched.
		if (view.getId() > 0 && view.getParent() instanceof anywheresoftware.b4a.BALayout) {
			// Views made in code are numbered from 1; the layouts' views carry resource ids.
			String id = view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "#" + view.getId();
			int[] at = new int[2];
			view.getLocationInWindow(at);
			System.out.printf("%-14s %-12s %-18s %-9s [%d,%d %dx%d]%n", id, view.getClass().getSimpleName(),
					view instanceof TextView ? ((TextView) view).getText() : "", view.isShown() ? "visible" : "hidden",
					at[0], at[1], view.getWidth(), view.getHeight());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
		}
	}
}
