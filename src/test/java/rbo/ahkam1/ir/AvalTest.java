/*
 * Drives the aval menu under Robolectric against a local ReviewService whose records the tests
 * search by action. The tests cover layout placement, the review form, sending a review, the
 * first-launch install report, the error path, the store and share intents, and Back. Each test
 * resets aval.isFirst and starts a fresh service. Launches, clicks and Back go through Host, which
 * runs the main looper after each. A marker file in the app's files directory holds whether the
 * install has been reported.
 */
package rbo.ahkam1.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import reviewservice.ReviewService;

@RunWith(RobolectricTestRunner.class)
public class AvalTest {
	private ReviewService service;
	/**
	 * Reads "True" after a successful install report and "False" after a failed request.
	 */
	private final File marker = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ahkam1_id.txt");

	@Before
	public void newProcess() throws Exception {
		// Statics outlive a single test, so this makes the next launch act as the process's first
		// create.
		aval.isFirst = true;
		service = new ReviewService();
		// The failing-service test overrides the http.proxyPort system property to reach its own
		// server instead.
		service.pointProxyHere();
	}

	@After
	public void stopService() {
		service.stop();
	}

	private String marker() throws Exception {
		return new String(Files.readAllBytes(marker.toPath()), StandardCharsets.UTF_8);
	}

	private Map<String, String> record(String action) {
		// Locks records while scanning and returns the first record with that action, or null if
		// none has arrived yet, which waitFor polls on.
		synchronized (service.records) {
			return service.records.stream().filter(r -> r.get("action").equals(action)).findFirst().orElse(null);
		}
	}

	private aval launchReported() throws Exception {
		// Writing "True" first, the value a successful install report leaves, makes this launch
		// count as a later one.
		Files.write(marker.toPath(), "True".getBytes(StandardCharsets.UTF_8));
		return Host.launch(aval.class);
	}

	@Test
	public void launchShowsTheMenuOverItsBackground() {
		aval menu = Host.launch(aval.class);
		View button1 = menu._button1.getObject();
		int width = menu.layout.getWidth(), height = menu.layout.getHeight();
		// The expected values use the layout's fractions of the screen. With a height of 800,
		// button1's top is (int) 270.4 = 270 and its height is (int)(325.6 - 270.4) = 55.
		assertEquals((int) (0.338 * height), button1.getTop());
		assertEquals((int) (0.407 * height - 0.338 * height), button1.getHeight());
		assertEquals((int) (0.097 * width), button1.getLeft());
		assertEquals((int) (0.892 * width - 0.097 * width), button1.getWidth());
		assertEquals("ارسال برنامه", menu._button7.getObject().getText().toString());
		assertTrue(menu._button7.getVisible());
		// The review overlay and its send panel start hidden.
		assertFalse(menu._img_back_nazar.getVisible());
		assertFalse(menu._pnl_ersal_nazar.getVisible());
		assertTrue(menu.layout.getBackground() != null);
	}

	@Test
	public void reviewFormOpensTakesAStarAndCloses() {
		aval menu = Host.launch(aval.class);
		// button6 opens the review form and hides the menu's button1.
		Host.click(menu._button6.getObject());
		assertTrue(menu._etx2_text_nazar.getVisible());
		assertFalse(menu._button1.getVisible());
		Host.click(menu._pnl_2star_nazar.getObject());
		// Tapping the second star panel stores 2 in the static _rate.
		assertEquals(2, aval._rate);
		Host.click(menu._pnl_clos_nazar.getObject());
		assertFalse(menu._etx2_text_nazar.getVisible());
		assertTrue(menu._button1.getVisible());

		Host.click(menu._button6.getObject());
		// Back with the form open only closes the form, and the menu does not finish, unlike in
		// backOnTheMenuExitsTheApplication.
		Host.back(menu);
		assertFalse(menu._etx2_text_nazar.getVisible());
		assertTrue(menu._button1.getVisible());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void sentReviewArrivesWithItsFieldsAndRating() throws Exception {
		aval menu = launchReported();
		Host.click(menu._button6.getObject());
		// The fields hold XML special characters and Persian text, and the assertions check that
		// each arrives unchanged in the text/xml request.
		menu._etx1_title_nazar.getObject().setText("a < b & \"c\"");
		menu._etx2_text_nazar.getObject().setText("متن 'نظر'");
		menu._etx3_name_nazar.getObject().setText("name");
		menu._etx4_email_nazar.getObject().setText("x@y.z");
		menu._etx5_location_nazar.getObject().setText("<city>");
		Host.click(menu._pnl_4star_nazar.getObject());
		Host.click(menu._pnl_ersal_nazar.getObject());
		// Sending registers a connectivity receiver, and the review goes out once a connected
		// network is reported.
		Host.connect();
		Host.waitFor(() -> "نظر شما ثبت شد.".equals(ShadowToast.getTextOfLatestToast()));
		Map<String, String> review = record("AddNewReview");
		assertEquals("text/xml; charset=utf-8", review.get("Content-Type"));
		assertEquals("a < b & \"c\"", review.get("strTitle"));
		assertEquals("متن 'نظر'", review.get("strText"));
		assertEquals("4", review.get("numRate"));
		assertEquals("name", review.get("strName"));
		assertEquals("x@y.z", review.get("strEmail"));
		assertEquals("<city>", review.get("strLocation"));
		assertEquals("255", review.get("numItemID"));
		// Sent once: a later connection posts the review no more.
		Host.connect();
		// No receiver is left registered after the send.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void laterLaunchAndEmptyReviewArmNoPost() throws Exception {
		aval menu = launchReported();
		Host.click(menu._button6.getObject());
		Host.click(menu._pnl_ersal_nazar.getObject());
		// An empty review text is refused with a toast: the form stays open and no receiver is
		// registered.
		assertEquals("دیدگاه خود را وارد کنید", ShadowToast.getTextOfLatestToast());
		assertTrue(menu._etx2_text_nazar.getVisible());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void firstLaunchReportsTheInstall() throws Exception {
		// The connectivity broadcast is sticky, so the receiver registered later during launch
		// still gets it.
		Host.connect();
		Host.launch(aval.class);
		Host.waitFor(() -> record("AddNewInstalledAppStatsRecord") != null);
		// The install record's strIMEI field carries Build.SERIAL.
		assertEquals(Build.SERIAL, record("AddNewInstalledAppStatsRecord").get("strIMEI"));
		Host.waitFor(() -> {
			try {
				return marker().equals("True");
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	public void failingServiceShowsTheErrorAndKeepsTheMarkerFalse() throws Exception {
		// Port 0 takes any free loopback port, and every request gets status 500 with no body.
		HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		failing.createContext("/", exchange -> {
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		failing.start();
		System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
		Host.connect();
		aval menu = Host.launch(aval.class);
		Host.click(menu._button6.getObject());
		menu._etx2_text_nazar.getObject().setText("review");
		Host.click(menu._pnl_ersal_nazar.getObject());
		// After the error toast the marker must still read "False".
		Host.waitFor(() -> "خطایی رخ داده است".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("False", marker());
		failing.stop(0);
	}

	@Test
	public void storeLinkOpensTheStoreAppOrElseTheBrowser() {
		aval menu = Host.launch(aval.class);
		Host.click(menu._button4.getObject());
		// With no store app resolvable, the click opens the store's web page.
		Intent browser = shadowOf(menu).getNextStartedActivity();
		assertEquals("http://cafebazaar.ir/developer/sample_dev/", browser.getDataString());

		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.farsitel.bazaar");
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.farsitel.bazaar";
		store.activityInfo.name = "Home";
		// Registering a launcher activity for the store package makes the next click open the
		// store's own link scheme instead.
		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(launcher, store);
		Host.click(menu._button4.getObject());
		Intent link = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("bazaar://collection?slug=by_author&aid=sample_dev", link.getDataString());
	}

	@Test
	public void shareStartsAChooserWithTheStorePage() {
		aval menu = Host.launch(aval.class);
		Host.click(menu._button7.getObject());
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals("ارسال برنامه", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps an ACTION_SEND whose text is the app name, a newline and the store
		// page.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("احکام\nhttp://cafebazaar.ir/app/rbo.ahkam1.ir/", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backOnTheMenuExitsTheApplication() {
		aval menu = Host.launch(aval.class);
		// Cleared first, so wasKilled reflects only this Back press.
		ShadowProcess.clearKilledProcesses();
		Host.back(menu);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(menu.isFinishing());
	}
}
