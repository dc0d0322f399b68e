// Stand-in for the B4A runtime's LayoutBuilder: loads res/layout/<name>.xml into the activity and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static int width, height;
	private static double autoScale = 1;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/**
	 * Moves each view of the layout (each has an id) into the activity, binds it to the module's
	 * field _id and its id_click sub, then lets designerscripts.LS_name place the views.
	 */
	@SuppressWarnings("unchecked")
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, BA ba) throws Exception {
		// Layouts come from Android layout resources here, whereas B4A reads its own .bal layout
		// files from the assets folder.
		String pkg = ba.context.getPackageName();
		int layoutId = ba.context.getResources().getIdentifier(name, "layout", pkg);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(layoutId, null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View view = root.getChildAt(0);
			root.removeViewAt(0);
			String id = ba.context.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
			ViewWrapper<View> vw;
			Field field = null;
			try {
				field = ba.activity.getClass().getField("_" + id);
				vw = (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
			} catch (NoSuchFieldException e) {
				vw = new ViewWrapper<View>();
			}
			vw.innerInitialize(ba, id, view);
			if (field != null)
				field.set(ba.activity, vw);
			ba.vg.addView(view, new BALayout.LayoutParams(0, 0, 0, 0));
			views.put(id, new ViewWrapperAndAnchor(vw));
		}
		width = ba.vg.getWidth();
		height = ba.vg.getHeight();
		Class.forName(pkg + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
		return views;
	}

	/** Weights the screen's diagonal against the 320x480 dip reference by rate. */
	public static void setScaleRate(double rate) {
		double w = width / Common.Density, h = height / Common.Density;
		autoScale = 1 + rate * (Math.sqrt(w * w + h * h) / Math.sqrt(320 * 320 + 480 * 480) - 1);
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * autoScale));
			v.vw.setTop((int) (v.vw.getTop() * autoScale));
			v.vw.setWidth((int) (v.vw.getWidth() * autoScale));
			v.vw.setHeight((int) (v.vw.getHeight() * autoScale));
			if (v.vw.getObject() instanceof TextView) {
				TextView text = (TextView) v.vw.getObject();
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (text.getTextSize() * autoScale));
			}
		}
	}
}
