/*
 * Lays out a search screen: a text field at the top with button2 over its left end, two radio
 * buttons side by side below it, a list view filling the middle and button1 near the bottom.
 * LayoutBuilder.scaleAll runs first, and then each view gets fractional edges.
 */
package rbo.ahkam1.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_search
{

    public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) 
    {
	LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);
		views.get("button1").vw.setLeft((int)(0.449*width));
views.get("button1").vw.setWidth((int)((0.544*width) - (0.449*width)));
views.get("button1").vw.setTop((int)(0.898*height));
views.get("button1").vw.setHeight((int)((0.9520000000000001*height) - (0.898*height)));
views.get("button2").vw.setLeft((int)(0.09699999999999999*width));
// Button2 shares the text field's vertical band and sits inside its horizontal span, so the two
// overlap.
views.get("button2").vw.setWidth((int)((0.20600000000000002*width) - (0.09699999999999999*width)));
views.get("button2").vw.setTop((int)(0.055*height));
views.get("button2").vw.setHeight((int)((0.12*height) - (0.055*height)));
views.get("edittext1").vw.setLeft((int)(0.085*width));
views.get("edittext1").vw.setWidth((int)((0.91*width) - (0.085*width)));
views.get("edittext1").vw.setTop((int)(0.055*height));
views.get("edittext1").vw.setHeight((int)((0.12*height) - (0.055*height)));
views.get("radio_onvan").vw.setLeft((int)(0.5*width));
views.get("radio_onvan").vw.setWidth((int)((0.935*width) - (0.5*width)));
// The extra 0.024 of the height is added to both the top and the bottom, so it moves the radios
// down but cancels in their height, which stays 0.058 of the screen height.
views.get("radio_onvan").vw.setTop((int)((0.12*height) + (0.024*height)));
views.get("radio_onvan").vw.setHeight((int)(((0.17800000000000002*height) + (0.024*height)) - ((0.12*height) + (0.024*height))));
views.get("radio_matn").vw.setLeft((int)(0.065*width));
// The text radio ends at half the width, where the title radio starts.
views.get("radio_matn").vw.setWidth((int)((0.5*width) - (0.065*width)));
views.get("radio_matn").vw.setTop((int)((0.12*height) + (0.024*height)));
views.get("radio_matn").vw.setHeight((int)(((0.17800000000000002*height) + (0.024*height)) - ((0.12*height) + (0.024*height))));
views.get("listview1").vw.setLeft((int)(0.065*width));
views.get("listview1").vw.setWidth((int)((0.935*width) - (0.065*width)));
views.get("listview1").vw.setTop((int)((0.19*height) + (0.024*height)));
// The top carries the 0.024 offset but the bottom at 0.882 does not, so the offset shortens the
// list.
views.get("listview1").vw.setHeight((int)((0.882*height) - ((0.19*height) + (0.024*height))));
    }
}
