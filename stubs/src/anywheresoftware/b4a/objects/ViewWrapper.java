// Stand-in for the B4A runtime's ViewWrapper: a view's visibility, colour, place and size, and its click event.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Makes the wrapped view; each view type answers this. */
	protected T newView(Context context) {
		throw new UnsupportedOperationException();
	}

	public void Initialize(BA ba, String eventName) {
		T view = newView(ba.context);
		view.setId(++lastId);
		innerInitialize(ba, eventName, view);
	}

	/** Wraps the view and raises eventName_click on ba when it is clicked and such a sub exists. */
	public void innerInitialize(final BA ba, String eventName, final T view) {
		setObject(view);
		final String click = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(click)) {
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(view, click);
				}
			});
		}
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Fades the view in or out over the given milliseconds. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		AlphaAnimation fade = visible ? new AlphaAnimation(0, 1) : new AlphaAnimation(1, 0);
		fade.setDuration(duration);
		getObject().startAnimation(fade);
		setVisible(visible);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	private BALayout.LayoutParams place() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return place().left;
	}

	public void setLeft(int left) {
		place().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return place().top;
	}

	public void setTop(int top) {
		place().top = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return place().width;
	}

	public void setWidth(int width) {
		place().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return place().height;
	}

	public void setHeight(int height) {
		place().height = height;
		getObject().requestLayout();
	}
}
