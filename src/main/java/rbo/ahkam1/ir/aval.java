/*
 * Runs the app's opening screen: it waits until its root layout has a real size, then loads a
 * layout of seven menu buttons and builds a hidden review form with a five-step star rating and
 * five text fields. The Android lifecycle callbacks forward to processBA, which raises the
 * handlers further down by lower-case name (activity_create, activity_keypress, the click
 * handlers, jobdone). Most state lives in static fields and is reached through mostCurrent, the
 * instance in front. While a marker file in internal storage reads "False", a connectivity
 * listener posts a SOAP install report carrying the device serial. A submitted review is posted
 * the same way once a second listener reports a connection, and both replies arrive in _jobdone.
 */
package rbo.ahkam1.ir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves both as the Android Activity and as the B4AActivity the runtime drives. Only one instance
 * is meant to stay live, and it is tracked in mostCurrent.
 */
public class aval extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume, and cleared to null by onPause. Every static handler below
	 * reaches its views through this field, so a handler that runs between pause and resume finds
	 * null here.
	 */
	public static aval mostCurrent;
	/**
	 * Set once WaitForLayout has measured the root layout. onCreate resets it, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the first-run flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only on the first onCreate. Later instances reuse it, so any onCreate
	 * with isFirst false needs it to exist already.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA. It stays null until afterFirstLayout builds it, and onResume reads that
	 * null as "creation still pending".
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled by addMenuItem and created on first use. If it is still null when the menu is built,
	 * onCreateOptionsMenu returns false.
	 */
	ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate: fullScreen hides the status bar and includeTitle=false removes the title
	 * bar. Both are applied before setContentView, because Android only accepts requestFeature
	 * before content is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next non-first onCreate
     * finishes that instance if it is a different one. Being weak, the reference does not keep a
     * destroyed activity in memory.
     */
    public static WeakReference<Activity> previousOne;

	
	/**
	 * Builds processBA on the first call, or finishes a leftover paused instance on later calls.
	 * It then applies the window flags, installs an empty BALayout and hands the real setup to
	 * afterFirstLayout through WaitForLayout.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// loadHtSubs registers this class's methods, so events raised by name later, such as
			// "activity_create", find _activity_create.
			processBA = new BA(this.getApplicationContext(), null, null, "rbo.ahkam1.ir", "rbo.ahkam1.ir.aval");
			processBA.loadHtSubs(this.getClass());
	        // The density is stored once per process for layout scaling. For example, a density of
	        // 2.0 means one layout unit is drawn as two pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (aval).");
				p.finish();
			}
		}
        // Hooks see creation before the window features are requested and before any content is
        // set.
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// This must come before setContentView below, otherwise Android throws when the
        	// feature is requested.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Drops the link to the previous activity BA, so nothing uses a stale one until
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance, so WaitForLayout will run afterFirstLayout again.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling starts here only when startFromActivity returns true. wl is passed to the helper
        // in both cases.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a width, then runs afterFirstLayout
	 * once. For example, if layout finishes 12 ms after the first post, the runs at about 5 ms and
	 * 10 ms re-post, and the run at 15 ms proceeds.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops a second, overlapping post from building the activity twice.
			if (afterFirstLayout)
				return;
			// An instance paused before its first layout stops polling here, because onPause has
			// cleared mostCurrent.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view has not been laid out yet.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size before any view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the deferred creation in a fixed order: activity BA and wrapper, shell events, process
	 * globals, activity globals, activity_create, then resume. _globals must run before
	 * activity_create, because _activity_create initializes the wrappers that _globals constructs.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "rbo.ahkam1.ir", "rbo.ahkam1.ir.aval");
        
        // Publishes the new activity BA weakly through the shared process BA.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises extra SHELL and CREATE events and reinitializes the activity wrapper
        // before the globals are set.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "rbo.ahkam1.ir.aval", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up before the per-activity globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (aval) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so activity_create receives true once per process.
		isFirst = false;
		// activity_create can lead to onPause, which clears mostCurrent. In that case the resume
		// steps are skipped.
		if (this != mostCurrent)
			return;
        
        // The resume event is raised here directly, because onResume ran earlier while activityBA
        // was still null and posted nothing.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (aval) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Rebuilds the options menu by reflection, so items added during activity_create
				// appear. A failure is only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are kept in the order they are added, and onCreateOptionsMenu adds them to the menu in
	 * that order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	        try {
	            // The home button is enabled by reflection, and only when an
	            // activity_actionbarhomeclick handler exists. Any failure is printed and the menu
	            // is still built.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
                e.printStackTrace();
            }
          // A hook that returns true takes over menu creation completely.
          if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
              return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // SHOW_AS_ACTION_IF_ROOM places the item on the action bar
				        // when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item named "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		// Returning true lets Android show the menu just built.
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action-bar home button is reported as activity_actionbarhomeclick. Every other item goes
    // to the superclass.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and true is returned so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists, and hasFocus is passed through unchanged.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender, and reports every click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * The class handed to StartActivity by other screens and to the HTTP jobs as their event
     * target.
     */
    public static Class<?> getObject() {
		return aval.class;
	}
	/**
	 * Cached result of subExists, looked up at most once per instance on the first key press.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the key before activity_keypress does.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and activity_keypress runs later from
			// the handler, which may then call finish(). Other keys run synchronously, and a false
			// result falls through to the default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Null or true from activity_keypress consumes the key. False with Back makes this method
		 * call finish() itself, and false with any other key returns false. For example,
		 * _activity_keypress with button1 visible calls ExitApplication and returns False, so
		 * finish() is also called here.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
			    return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Cached the same way as onKeySubExist, and then any key is sent to activity_keyup. Back
		// has no special case here.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is no pause event to raise.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed. It is true when the pause comes from finish().
        BA.LogInfo("** Activity (aval) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until the next onResume, static handlers see mostCurrent as null.
        mostCurrent = null;
        // Only an instance kept in the back stack is remembered for the next onCreate to finish.
        if (!activityBA.activity.isFinishing()) {
			previousOne = new WeakReference<Activity>(this);
        }
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);

	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whichever instance it pointed to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted, so the resume event runs after onResume returns. ResumeMessage checks again
        	// that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, and does nothing if another instance became current or this one
     * was paused before the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (aval) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first. Hooks receive only requestCode and resultCode, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which runs _globals below and rebuilds all view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission, in the order given. A grant
        // result of PERMISSION_GRANTED is reported as true.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure,
     * including a missing class, is rethrown as RuntimeException and aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Device serial, read each time phone_net reports a connection and sent in the install report.
 */
public static String _serial = "";
/**
 * Last connectivity state reported by either listener.
 */
public static boolean _net = false;
/**
 * Text of the marker file. "False" means the install report has not yet succeeded.
 */
public static String _upgrade = "";
public static String _link_post = "";
/**
 * Request text and UTF-8 bytes of the install report and of the review, rebuilt on each send.
 */
public static String _install_envelope = "";
public static byte[] _install_bytes = null;
public static String _review_envelope = "";
public static byte[] _review_bytes = null;
/**
 * Rating from 1 to 5 chosen on the star panels. It is 0 after _globals and 5 once activity_create
 * has run.
 */
public static byte _rate = 0;
/**
 * The seven main-menu buttons. Whether button1 is visible tells the back key whether the review
 * form is open.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button6 = null;
public com.rootsoft.oslibrary.OSLibrary _serial_os = null;
/**
 * Listener that triggers the install report.
 */
public anywheresoftware.b4a.phone.PhoneEvents _phone_net = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _post_job = null;
/**
 * Listener that triggers the review post, started by the send panel.
 */
public anywheresoftware.b4a.phone.PhoneEvents _phone_net2 = null;
public anywheresoftware.b4a.samples.httputils2.httpjob _post_job2 = null;
/**
 * Review form: background image, star image, five tap areas over the stars, five text fields, and
 * close and send panels.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _img_back_nazar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_star_nazar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_1star_nazar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_2star_nazar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_3star_nazar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_4star_nazar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_5star_nazar = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etx1_title_nazar = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etx2_text_nazar = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etx3_name_nazar = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etx4_email_nazar = null;
public anywheresoftware.b4a.objects.EditTextWrapper _etx5_location_nazar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_clos_nazar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_ersal_nazar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button7 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public rbo.ahkam1.ir.main _main = null;
public rbo.ahkam1.ir.tree _tree = null;
public rbo.ahkam1.ir.matn _matn = null;
public rbo.ahkam1.ir.fav _fav = null;
public rbo.ahkam1.ir.matn_fav _matn_fav = null;
public rbo.ahkam1.ir.search _search = null;
public rbo.ahkam1.ir.matn_search _matn_search = null;
public rbo.ahkam1.ir.about _about = null;
public rbo.ahkam1.ir.starter _starter = null;
public rbo.ahkam1.ir.result _result = null;
public rbo.ahkam1.ir.result2 _result2 = null;
/**
 * Loads the menu layout and background, decides from the marker file whether to listen for a
 * connection to send the install report, then creates and places the hidden review form and
 * prepares the review job.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
mostCurrent._activity.LoadLayout("aval",mostCurrent.activityBA);
mostCurrent._activity.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"aval.jpg").getObject()));
_upgrade = "False";
// Targets this class, so the job's completion raises _jobdone here.
mostCurrent._post_job._initialize(processBA,"post_job",aval.getObject());
// ahkam1_id.txt holds "True" once the install has been reported to the server
if (anywheresoftware.b4a.objects.streams.File.Exists(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"ahkam1_id.txt")==anywheresoftware.b4a.keywords.Common.False) { 
// First run: creates the marker as "False", so the install report is pending.
anywheresoftware.b4a.objects.streams.File.WriteString(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"ahkam1_id.txt","False");
_upgrade = "False";
 }else {
// Later runs read the marker. Any text other than "False" skips the listener below.
_upgrade = anywheresoftware.b4a.objects.streams.File.ReadString(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"ahkam1_id.txt");
 };
if ((_upgrade).equals("False")) { 
// Starts listening. Connectivity changes arrive in _phone_net_connectivitychanged.
mostCurrent._phone_net.Initialize(processBA,"phone_net");
 };
// Each form view gets an event prefix, so a tap on pnl_3star_nazar raises _pnl_3star_nazar_click.
mostCurrent._img_back_nazar.Initialize(mostCurrent.activityBA,"img_back_nazar");
mostCurrent._img_star_nazar.Initialize(mostCurrent.activityBA,"img_star_nazar");
mostCurrent._pnl_1star_nazar.Initialize(mostCurrent.activityBA,"pnl_1star_nazar");
mostCurrent._pnl_2star_nazar.Initialize(mostCurrent.activityBA,"pnl_2star_nazar");
mostCurrent._pnl_3star_nazar.Initialize(mostCurrent.activityBA,"pnl_3star_nazar");
mostCurrent._pnl_4star_nazar.Initialize(mostCurrent.activityBA,"pnl_4star_nazar");
mostCurrent._pnl_5star_nazar.Initialize(mostCurrent.activityBA,"pnl_5star_nazar");
mostCurrent._etx1_title_nazar.Initialize(mostCurrent.activityBA,"etx1_title_nazar");
mostCurrent._etx2_text_nazar.Initialize(mostCurrent.activityBA,"etx2_text_nazar");
mostCurrent._etx3_name_nazar.Initialize(mostCurrent.activityBA,"etx3_name_nazar");
mostCurrent._etx4_email_nazar.Initialize(mostCurrent.activityBA,"etx4_email_nazar");
mostCurrent._etx5_location_nazar.Initialize(mostCurrent.activityBA,"etx5_location_nazar");
mostCurrent._pnl_clos_nazar.Initialize(mostCurrent.activityBA,"pnl_clos_nazar");
mostCurrent._pnl_ersal_nazar.Initialize(mostCurrent.activityBA,"pnl_ersal_nazar");
mostCurrent._img_back_nazar.BringToFront();
mostCurrent._img_star_nazar.BringToFront();
mostCurrent._pnl_1star_nazar.BringToFront();
mostCurrent._pnl_2star_nazar.BringToFront();
mostCurrent._pnl_3star_nazar.BringToFront();
mostCurrent._pnl_4star_nazar.BringToFront();
mostCurrent._pnl_5star_nazar.BringToFront();
mostCurrent._etx1_title_nazar.BringToFront();
mostCurrent._etx2_text_nazar.BringToFront();
mostCurrent._etx3_name_nazar.BringToFront();
mostCurrent._etx4_email_nazar.BringToFront();
mostCurrent._etx5_location_nazar.BringToFront();
mostCurrent._pnl_clos_nazar.BringToFront();
mostCurrent._pnl_ersal_nazar.BringToFront();
// AddView takes left, top, width and height as percentages of the activity. The background image
// covers the whole screen, 100 by 100.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_back_nazar.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)));
// The star image spans 5 to 95 percent across, at 29 to 35 percent down.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_star_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
// The five tap areas sit side by side across the star image, each starting where the previous one
// ends: 32.1+7.5=39.6, 39.6+7.3=46.9, 46.9+7.4=54.3, 54.3+7.3=61.6. They span 29.8 to 34.2 percent
// down, inside the image.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_1star_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32.1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29.8),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.4),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_2star_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39.6),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29.8),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.3),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.4),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_3star_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46.9),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29.8),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.4),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.4),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_4star_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (54.3),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29.8),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.3),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.4),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_5star_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (61.6),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (29.8),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.4),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.4),mostCurrent.activityBA)));
// The five text fields are stacked at 35, 41, 47, 53 and 60 percent down, each 6 percent tall and
// 90 percent wide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._etx1_title_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._etx2_text_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (41),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._etx3_name_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (47),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._etx4_email_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (53),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._etx5_location_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)));
// The close panel sits above the stars, at 23.6 percent down.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_clos_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23.6),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4.6),mostCurrent.activityBA)));
// The send panel starts at 65.1 percent down, just below the last field, which ends at 66. The two
// overlap by about 0.9 percent.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_ersal_nazar.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65.1),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.8),mostCurrent.activityBA)));
mostCurrent._img_back_nazar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"nazar.png").getObject()));
// The full five-star image matches the default _rate of 5 set below.
mostCurrent._img_star_nazar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"5star.png").getObject()));
mostCurrent._img_back_nazar.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._img_star_nazar.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The whole form starts hidden. _button6_click shows it.
mostCurrent._img_back_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_1star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_2star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_3star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_4star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_5star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_clos_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_ersal_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etx1_title_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etx2_text_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etx3_name_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etx4_email_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etx5_location_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Hint texts shown in each empty field.
mostCurrent._etx1_title_nazar.setHint("\u0639\u0646\u0648\u0627\u0646(\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)");
mostCurrent._etx2_text_nazar.setHint("\u0646\u0638\u0631");
mostCurrent._etx3_name_nazar.setHint("\u0627\u0633\u0645(\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)");
mostCurrent._etx4_email_nazar.setHint("\u0627\u06cc\u0645\u06cc\u0644(\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)");
mostCurrent._etx5_location_nazar.setHint("\u0645\u062d\u0644 \u0633\u06a9\u0648\u0646\u062a(\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)");
// Transparent field backgrounds let the form image show through, and the hints are drawn in gray.
mostCurrent._etx1_title_nazar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._etx1_title_nazar.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._etx2_text_nazar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._etx2_text_nazar.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._etx3_name_nazar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._etx3_name_nazar.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._etx4_email_nazar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._etx4_email_nazar.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._etx5_location_nazar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._etx5_location_nazar.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// The default rating matches the five-star image shown when the form opens.
_rate = (byte) (5);
_upgrade = "False";
// The review job also targets this class, so its reply reaches _jobdone.
mostCurrent._post_job2._initialize(processBA,"post_job2",aval.getObject());
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back exits from the main menu, or closes the review form when it is open
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// A visible button1 means the main menu is showing. A hidden button1 means the review form is
// open.
if (mostCurrent._button1.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
// After the exit call, execution falls through to return False, so the key handler also calls
// finish().
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else 
{ if (mostCurrent._button1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_pnl_clos_nazar_click();
return anywheresoftware.b4a.keywords.Common.True;
 }};
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Empty handlers, so the pause and resume events raised above find something to call.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Hides all seven main buttons while the review form is open. _btns_show reverses this, and the
 * back key reads button1's state.
 */
public static String  _btns_hide() throws Exception{
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._button7.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _btns_show() throws Exception{
mostCurrent._button1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button3.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button6.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._button7.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _button1_click() throws Exception{
// Opens the tree screen and finishes this one, so it does not stay in the back stack. Buttons 2, 3
// and 5 do the same for their own screens.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,rbo.ahkam1.ir.tree.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _button2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,rbo.ahkam1.ir.fav.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _button3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,rbo.ahkam1.ir.search.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens the developer's page in the store app if that package is installed, otherwise in a
 * browser.
 */
public static String  _button4_click() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pac = null;
anywheresoftware.b4a.objects.IntentWrapper _in1 = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_pac = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_in1 = new anywheresoftware.b4a.objects.IntentWrapper();
// The returned intent counts as initialized only when that package can be launched.
_in1 = _pac.GetApplicationIntent("com.farsitel.bazaar");
// Open the store app if installed, otherwise fall back to the web page
if (_in1.IsInitialized()) { 
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"bazaar://collection?slug=by_author&aid=sample_dev");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_in.getObject());
 }else if(_in1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://cafebazaar.ir/developer/sample_dev/"));
 };
return "";
}
public static String  _button5_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,rbo.ahkam1.ir.about.getObject());
mostCurrent._activity.Finish();
return "";
}
public static String  _button6_click() throws Exception{
// The two images fade in over 200 ms, while the tap areas, panels and fields appear at once.
mostCurrent._img_back_nazar.SetVisibleAnimated(200,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_star_nazar.SetVisibleAnimated(200,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_1star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_2star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_3star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_4star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_5star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_clos_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_ersal_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etx1_title_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etx2_text_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etx3_name_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etx4_email_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._etx5_location_nazar.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Hiding the buttons also marks the form as open for the back key.
_btns_hide();
return "";
}
/**
 * Opens a share dialog for the app through the share library, using the current activity obtained
 * by reflection.
 */
public static String  _button7_click() throws Exception{
ir.androgo.sharemyapp_lib.ShareMyApp _shareapp = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
_shareapp = new ir.androgo.sharemyapp_lib.ShareMyApp();
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_shareapp.startShare((android.app.Activity)(_reflection.GetActivity(processBA)),"\u0627\u0631\u0633\u0627\u0644 \u0628\u0631\u0646\u0627\u0645\u0647");
return "";
}
/**
 * Runs on every afterFirstLayout, so each new instance gets fresh, not yet initialized wrappers.
 * The static state (_serial, _net, _upgrade, the envelopes and _rate) is reset at the same time.
 */
public static String  _globals() throws Exception{
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._serial_os = new com.rootsoft.oslibrary.OSLibrary();
_serial = "";
mostCurrent._phone_net = new anywheresoftware.b4a.phone.PhoneEvents();
_net = false;
_upgrade = "";
mostCurrent._post_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
_link_post = "";
_install_envelope = "";
// Empty arrays rather than null until a request is built.
_install_bytes = new byte[0];
mostCurrent._phone_net2 = new anywheresoftware.b4a.phone.PhoneEvents();
_net = false;
mostCurrent._post_job2 = new anywheresoftware.b4a.samples.httputils2.httpjob();
_link_post = "";
_review_envelope = "";
_review_bytes = new byte[0];
mostCurrent._img_back_nazar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._img_star_nazar = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnl_1star_nazar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_2star_nazar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_3star_nazar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_4star_nazar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_5star_nazar = new anywheresoftware.b4a.objects.PanelWrapper();
_rate = (byte) (0);
mostCurrent._etx1_title_nazar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etx2_text_nazar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etx3_name_nazar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etx4_email_nazar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._etx5_location_nazar = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnl_clos_nazar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_ersal_nazar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button7 = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Empty handlers: a tap on these images raises an event that does nothing.
 */
public static String  _img_back_nazar_click() throws Exception{
return "";
}
public static String  _img_star_nazar_click() throws Exception{
return "";
}
/**
 * Handles both HTTP jobs by name. The install marker is written as "True" and phone_net stops after
 * any successful post_job, whatever the response holds, and a failed post_job is not retried here.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
String _response = "";
String _record = "";
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
if ((_job._jobname).equals("post_job")) { 
try {
// Parses the reply text. Any exception is stored by setLastException, and the marker is still
// written.
_response = _job._getstring();
// 37 is the length of the opening tag, so the substring starts right after it. If the tag is
// missing, indexOf gives -1 and the substring starts at 36.
_record = _response.substring(_response.indexOf("<AddNewInstalledAppStatsRecordResult>")+37);
_record.substring(0,_record.indexOf("</AddNewInstalledAppStatsRecordResult>"));
 } 
       catch (Exception e14) {
			processBA.setLastException(e14); };
mostCurrent._post_job._release();
// With the marker set to "True", the next activity_create no longer starts phone_net.
anywheresoftware.b4a.objects.streams.File.WriteString(anywheresoftware.b4a.objects.streams.File.getDirInternal(),"ahkam1_id.txt","True");
mostCurrent._phone_net.StopListening();
 };
if ((_job._jobname).equals("post_job2")) { 
// A toast confirms the review was sent, and the job is released.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._post_job2._release();
 };
 }else 
{ if (_job._success==anywheresoftware.b4a.keywords.Common.False) { 
if ((_job._jobname).equals("post_job2")) { 
// A failed review post shows an error toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._post_job2._release();
 };
 };
 };
return "";
}
/**
 * While listening, every CONNECTED event builds and posts a new install report. Any other status
 * only clears _net.
 */
public static String  _phone_net_connectivitychanged(String _networktype,String _networkstatus,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if ((_networkstatus).equals("CONNECTED")) { 
_net = anywheresoftware.b4a.keywords.Common.True;
// The serial is read at each connect and placed in the request unchanged.
_serial = mostCurrent._serial_os.getSerial();
// SOAP request that reports this install together with the device serial
_install_envelope = "<soap:Envelope  xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/' xmlns:web='http://tempuri.org/' >";
_install_envelope = _install_envelope+"<soap:Body>";
_install_envelope = _install_envelope+"<web:AddNewInstalledAppStatsRecord>";
_install_envelope = _install_envelope+"<web:numItemID>255</web:numItemID>";
_install_envelope = _install_envelope+"<web:strIMEI>"+_serial+"</web:strIMEI>";
_install_envelope = _install_envelope+"<web:numItemParentID>33</web:numItemParentID>";
_install_envelope = _install_envelope+"</web:AddNewInstalledAppStatsRecord>";
_install_envelope = _install_envelope+"</soap:Body>";
_install_envelope = _install_envelope+"</soap:Envelope>";
// Encoded as UTF-8, which matches the charset in the Content-Type header set below.
_install_bytes = _install_envelope.getBytes("UTF8");
mostCurrent._post_job._postbytes("http://reviews.example/services.asmx",_install_bytes);
// Headers are set on the request that _postbytes prepared.
mostCurrent._post_job._getrequest().SetHeader("Content-Type","text/xml; charset=utf-8");
mostCurrent._post_job._getrequest().SetHeader("SOAPAction","http://tempuri.org/AddNewInstalledAppStatsRecord");
 }else {
_net = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Sends the review when a connection is reported, then stops listening. If there is no connection,
 * it only shows a toast and sends nothing.
 */
public static String  _phone_net2_connectivitychanged(String _networktype,String _networkstatus,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if ((_networkstatus).equals("CONNECTED")) { 
anywheresoftware.b4a.keywords.Common.Log("net2");
// Same state flag that phone_net sets.
_net = anywheresoftware.b4a.keywords.Common.True;
// SOAP request that sends the user's review
_review_envelope = "<soap:Envelope   xmlns:soap='http://schemas.xmlsoap.org/soap/envelope/' xmlns:web='http://tempuri.org/' >";
_review_envelope = _review_envelope+"<soap:Body>";
_review_envelope = _review_envelope+"<web:AddNewReview>";
_review_envelope = _review_envelope+"<web:numItemID>255</web:numItemID>";
// The user's fields are escaped before they go into the XML.
_review_envelope = _review_envelope+"<web:strTitle>"+escapeXml(mostCurrent._etx1_title_nazar.getText())+"</web:strTitle>";
_review_envelope = _review_envelope+"<web:strText>"+escapeXml(mostCurrent._etx2_text_nazar.getText())+"</web:strText>";
// numRate carries the last star tapped. For example, a tap on the third panel sends 3, and with no
// tap it sends 5.
_review_envelope = _review_envelope+"<web:numRate>"+BA.NumberToString(_rate)+"</web:numRate>";
_review_envelope = _review_envelope+"<web:strName>"+escapeXml(mostCurrent._etx3_name_nazar.getText())+"</web:strName>";
_review_envelope = _review_envelope+"<web:strEmail>"+escapeXml(mostCurrent._etx4_email_nazar.getText())+"</web:strEmail>";
_review_envelope = _review_envelope+"<web:strLocation>"+escapeXml(mostCurrent._etx5_location_nazar.getText())+"</web:strLocation>";
_review_envelope = _review_envelope+"</web:AddNewReview>";
_review_envelope = _review_envelope+"</soap:Body>";
_review_envelope = _review_envelope+"</soap:Envelope>";
_review_bytes = _review_envelope.getBytes("UTF8");
mostCurrent._post_job2._postbytes("http://reviews.example/services.asmx",_review_bytes);
mostCurrent._post_job2._getrequest().SetHeader("Content-Type","text/xml; charset=utf-8");
mostCurrent._post_job2._getrequest().SetHeader("SOAPAction","http://tempuri.org/AddNewReview");
// Listening stops after one post, so each tap on send sends at most one review.
mostCurrent._phone_net2.StopListening();
 }else {
_net = anywheresoftware.b4a.keywords.Common.False;
// Listening continues after the toast, so a later CONNECTED event still sends the review.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0634\u0645\u0627 \u0642\u0637 \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
// Escapes user text so it can be placed inside an XML element.
private static String escapeXml(String text) {
// Null input is returned as null.
if (text == null) return null;
// & is replaced first. Doing it later would escape the ampersands of entities just added, for
// example "<" would become "&amp;lt;".
return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
}
/**
 * Each star panel sets the matching image and _rate together, so the picture always agrees with
 * the value sent. The other four panels do the same for 2 to 5.
 */
public static String  _pnl_1star_nazar_click() throws Exception{
mostCurrent._img_star_nazar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"1star.png").getObject()));
_rate = (byte) (1);
return "";
}
public static String  _pnl_2star_nazar_click() throws Exception{
mostCurrent._img_star_nazar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"2star.png").getObject()));
_rate = (byte) (2);
return "";
}
public static String  _pnl_3star_nazar_click() throws Exception{
mostCurrent._img_star_nazar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"3star.png").getObject()));
_rate = (byte) (3);
return "";
}
public static String  _pnl_4star_nazar_click() throws Exception{
mostCurrent._img_star_nazar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"4star.png").getObject()));
_rate = (byte) (4);
return "";
}
public static String  _pnl_5star_nazar_click() throws Exception{
mostCurrent._img_star_nazar.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.objects.streams.File.getDirAssets(),"5star.png").getObject()));
_rate = (byte) (5);
return "";
}
/**
 * Hides the form and shows the main buttons again. Field text and _rate are kept, so reopening the
 * form shows the earlier input.
 */
public static String  _pnl_clos_nazar_click() throws Exception{
mostCurrent._img_back_nazar.SetVisibleAnimated(200,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_star_nazar.SetVisibleAnimated(200,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_1star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_2star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_3star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_4star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_5star_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_clos_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_ersal_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etx1_title_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etx2_text_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etx3_name_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etx4_email_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._etx5_location_nazar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btns_show();
return "";
}
public static String  _pnl_ersal_nazar_click() throws Exception{
// The review is sent once phone_net2 reports a connection
if (mostCurrent._etx2_text_nazar.getText().length()>0) { 
// Initialized on each accepted tap.
mostCurrent._phone_net2.Initialize(processBA,"phone_net2");
// The form closes at once. The hidden fields keep their text, which phone_net2 reads when the
// connection event arrives.
_pnl_clos_nazar_click();
 }else {
// With no review text, a toast is shown, the form stays open and nothing is sent.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u06cc\u062f\u06af\u0627\u0647 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * No process-wide globals are defined for this screen.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
