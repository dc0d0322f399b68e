/*
 * Positions seven buttons, button1 to button7, as a vertical stack whose edges are fractions of
 * the screen width and height, so the layout stretches with the screen. All seven share the same
 * left and right edges and are about 6.8 to 6.9 percent of the height tall, with small gaps
 * between rows.
 */
package rbo.ahkam1.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_aval
{

    public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) 
    {
	// The scale rate is set before scaleAll runs. The explicit setters below run afterwards, so
	// they replace the position and size scaleAll gave these buttons.
	LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);
		// Each name must be a key in views; a missing one makes get return null and the call
		// throws a NullPointerException.
		views.get("button1").vw.setTop((int)(0.33799999999999997*height));
// Height is the bottom fraction times the height minus the top fraction times the height,
// truncated once by the int cast. With height 800, top is 270 (from 270.4) and height is 55 (from
// 55.2).
views.get("button1").vw.setHeight((int)((0.40700000000000003*height) - (0.33799999999999997*height)));
views.get("button1").vw.setLeft((int)(0.09699999999999999*width));
// With width 500, left is 48 (from 48.5) and width is 397 (from 397.5), so the right edge lands at
// 445, not at the 446 that 0.892 alone gives.
views.get("button1").vw.setWidth((int)((0.892*width) - (0.09699999999999999*width)));
views.get("button2").vw.setTop((int)(0.428*height));
views.get("button2").vw.setHeight((int)((0.496*height) - (0.428*height)));
views.get("button2").vw.setLeft((int)(0.09699999999999999*width));
views.get("button2").vw.setWidth((int)((0.892*width) - (0.09699999999999999*width)));
views.get("button3").vw.setTop((int)(0.521*height));
views.get("button3").vw.setHeight((int)((0.589*height) - (0.521*height)));
views.get("button3").vw.setLeft((int)(0.09699999999999999*width));
views.get("button3").vw.setWidth((int)((0.892*width) - (0.09699999999999999*width)));
views.get("button4").vw.setTop((int)(0.609*height));
views.get("button4").vw.setHeight((int)((0.677*height) - (0.609*height)));
views.get("button4").vw.setLeft((int)(0.09699999999999999*width));
views.get("button4").vw.setWidth((int)((0.892*width) - (0.09699999999999999*width)));
views.get("button5").vw.setTop((int)(0.6990000000000001*height));
views.get("button5").vw.setHeight((int)((0.768*height) - (0.6990000000000001*height)));
views.get("button5").vw.setLeft((int)(0.09699999999999999*width));
views.get("button5").vw.setWidth((int)((0.892*width) - (0.09699999999999999*width)));
views.get("button6").vw.setTop((int)(0.7879999999999999*height));
views.get("button6").vw.setHeight((int)((0.856*height) - (0.7879999999999999*height)));
views.get("button6").vw.setLeft((int)(0.09699999999999999*width));
views.get("button6").vw.setWidth((int)((0.892*width) - (0.09699999999999999*width)));
views.get("button7").vw.setTop((int)(0.875*height));
views.get("button7").vw.setHeight((int)((0.943*height) - (0.875*height)));
views.get("button7").vw.setLeft((int)(0.09699999999999999*width));
views.get("button7").vw.setWidth((int)((0.892*width) - (0.09699999999999999*width)));
    }
}
