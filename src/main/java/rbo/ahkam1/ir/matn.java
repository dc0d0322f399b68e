/*
 * Shows the matn layout in a full-screen, title-less activity and passes its lifecycle to B4A
 * subs. onCreate posts a poll that waits for the BALayout's first width, pins its size and calls
 * afterFirstLayout. afterFirstLayout builds activityBA, runs the process globals and raises
 * activity_create, whose sub loads the layout. Static mostCurrent points the subs and polls at the
 * live instance, and onPause clears it.
 */
package rbo.ahkam1.ir;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

/**
 * Activity shell of the matn screen, in aval's style with only the parts this screen uses. Nothing in the
 * project starts it: an Intent naming it does.
 */
public class matn extends Activity implements B4AActivity{
	public static matn mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// processBA is static, so the Context it wraps comes from the process's first create.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "rbo.ahkam1.ir", "rbo.ahkam1.ir.matn");
			processBA.loadHtSubs(this.getClass());
		}
		// Android requires the feature request before setContentView.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The first poll runs 5 ms after create and reposts itself until layout has a width.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before the call, so a second queued poll cannot run afterFirstLayout
			// again.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "rbo.ahkam1.ir", "rbo.ahkam1.ir.matn");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// Runs aval's process globals on the first call in the process only, through main's flag.
		main.initializeProcessGlobals();
		BA.LogInfo("** Activity (matn) Create, isFirst = " + isFirst + " **");
		// The create sub loads the layout, so activityBA and _activity must be set before this
		// raise.
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create sub may have moved away from this screen and changed mostCurrent; in that
		// case it is not unpaused.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
	}
	/** Back goes to activity_keypress on the next turn of the main loop, as in aval. */
	@Override
	public boolean onKeyDown(final int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			BA.handler.post(new Runnable() {
				public void run() {
					processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				}
			});
			// Consuming Back leaves the decision to activity_keypress.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		processBA.setActivityPaused(true);
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA is null before the first layout; afterFirstLayout then unpauses instead.
		if (activityBA != null)
			processBA.setActivityPaused(false);
	}
	public static Class<?> getObject() {
		return matn.class;
	}

public static String  _activity_create(boolean _firstrun) throws Exception{
// Loads the matn layout on every create, whether or not it is the process's first.
mostCurrent._activity.LoadLayout("matn",mostCurrent.activityBA);
return "";
}
/**
 * Back returns to the main menu.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// aval is started first and this screen finished next, so Back shows the menu.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,rbo.ahkam1.ir.aval.getObject());
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
}
