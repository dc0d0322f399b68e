/*
 * Lays out a web view over most of the screen with a single row of six buttons beneath it.
 * LayoutBuilder.scaleAll runs over the views first, and then each view gets explicit edges as
 * fractions of the screen width and height. All six buttons share the band from 89.7 to 95.2
 * percent of the height, while the web view ends at 88.5 percent, leaving a small gap above the
 * row.
 */
package rbo.ahkam1.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_matn
{

    public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) 
    {
	LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);
		// Ordered by left edge, the row runs button1, button7, button8, button2, button3, button4;
		// button5 and button6 are not positioned here.
		views.get("button1").vw.setLeft((int)(0.142*width));
views.get("button1").vw.setWidth((int)((0.239*width) - (0.142*width)));
views.get("button1").vw.setTop((int)(0.897*height));
views.get("button1").vw.setHeight((int)((0.9520000000000001*height) - (0.897*height)));
views.get("button2").vw.setLeft((int)(0.515*width));
views.get("button2").vw.setWidth((int)((0.61*width) - (0.515*width)));
views.get("button2").vw.setTop((int)(0.897*height));
views.get("button2").vw.setHeight((int)((0.9520000000000001*height) - (0.897*height)));
views.get("button3").vw.setLeft((int)(0.64*width));
views.get("button3").vw.setWidth((int)((0.7340000000000001*width) - (0.64*width)));
views.get("button3").vw.setTop((int)(0.897*height));
views.get("button3").vw.setHeight((int)((0.9520000000000001*height) - (0.897*height)));
views.get("button4").vw.setLeft((int)(0.762*width));
views.get("button4").vw.setWidth((int)((0.857*width) - (0.762*width)));
views.get("button4").vw.setTop((int)(0.897*height));
views.get("button4").vw.setHeight((int)((0.9520000000000001*height) - (0.897*height)));
views.get("button7").vw.setLeft((int)(0.26899999999999996*width));
views.get("button7").vw.setWidth((int)((0.363*width) - (0.26899999999999996*width)));
views.get("button7").vw.setTop((int)(0.897*height));
views.get("button7").vw.setHeight((int)((0.9520000000000001*height) - (0.897*height)));
views.get("button8").vw.setLeft((int)(0.39*width));
views.get("button8").vw.setWidth((int)((0.485*width) - (0.39*width)));
views.get("button8").vw.setTop((int)(0.897*height));
views.get("button8").vw.setHeight((int)((0.9520000000000001*height) - (0.897*height)));
views.get("webview1").vw.setLeft((int)(0.08*width));
// With width 630, left is 50 (from 50.4) and width is 531 (from 531.09), both truncated by the int
// cast.
views.get("webview1").vw.setWidth((int)((0.9229999999999999*width) - (0.08*width)));
views.get("webview1").vw.setTop((int)(0.035*height));
views.get("webview1").vw.setHeight((int)((0.885*height) - (0.035*height)));
    }
}
