/*
 * Checks under Robolectric that the menu opens each screen, that screen layouts are placed by
 * their scripts, and that Back and button1 return to aval. Each test resets every shell's isFirst,
 * so each launch acts as a process's first create.
 */
package rbo.ahkam1.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Before
	public void newProcess() {
		aval.isFirst = tree.isFirst = fav.isFirst = search.isFirst = about.isFirst = matn.isFirst = true;
	}

	private static void assertStarted(Class<?> screen, Activity from) {
		Intent started = shadowOf(from).getNextStartedActivity();
		// Compares the next started activity's class with the expected screen, and checks that the
		// source screen is finishing.
		assertEquals(screen.getName(), started.getComponent().getClassName());
		assertTrue(from.isFinishing());
	}

	private static View view(Activity screen, String id) {
		// Resolves the view id from its name through the app's resources.
		return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		Class<?>[] screens = {tree.class, fav.class, search.class, about.class};
		// Paired by index with screens: button1 opens tree, button2 fav, button3 search and
		// button5 about. The menu finishes on each click, so each pair uses a fresh launch.
		String[] buttons = {"button1", "button2", "button3", "button5"};
		for (int i = 0; i < screens.length; i++) {
			aval menu = Host.launch(aval.class);
			Host.click(view(menu, buttons[i]));
			assertStarted(screens[i], menu);
		}
	}

	@Test
	public void layoutsArePlacedByTheirScripts() {
		View back = view(Host.launch(tree.class), "button1");
		// Width is read from the root view and height from the button's parent, and both are used
		// for all three screens' expected values.
		int width = back.getRootView().getWidth(), height = ((View) back.getParent()).getHeight();
		assertEquals((int) (0.44799999999999995 * width), back.getLeft());
		assertEquals((int) (0.897 * height), back.getTop());

		View list = view(Host.launch(search.class), "listview1");
		// With a height of 1000, the list's top is expected at 190 + 24 = 214 and its height at
		// 882 - 214 = 668.
		assertEquals((int) (0.19 * height + 0.024 * height), list.getTop());
		assertEquals((int) (0.882 * height - (0.19 * height + 0.024 * height)), list.getHeight());

		View button2 = view(Host.launch(matn.class), "button2");
		assertEquals((int) (0.515 * width), button2.getLeft());
		assertEquals((int) (0.61 * width - 0.515 * width), button2.getWidth());
	}

	@Test
	public void backAndButton1ReturnToTheMenu() {
		// Each of the five shells must start aval and finish on Back.
		for (Class<? extends Activity> screen : java.util.Arrays.asList(tree.class, fav.class, search.class, about.class, matn.class)) {
			Activity shown = Host.launch(screen);
			Host.back(shown);
			assertStarted(aval.class, shown);
		}
		search shown = Host.launch(search.class);
		// search's button1 must do the same as Back.
		Host.click(view(shown, "button1"));
		assertStarted(aval.class, shown);
	}
}
