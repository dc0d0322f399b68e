/*
 * Positions button1 at 44.8 to 54.4 percent of the width and 89.7 to 95.2 percent of the height,
 * after LayoutBuilder.scaleAll runs over the views.
 */
package rbo.ahkam1.ir.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

import java.util.LinkedHashMap;

public class LS_tree
{

    public static void LS_general(LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) 
    {
	LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);
		views.get("button1").vw.setLeft((int)(0.44799999999999995*width));
views.get("button1").vw.setWidth((int)((0.544*width) - (0.44799999999999995*width)));
views.get("button1").vw.setTop((int)(0.897*height));
views.get("button1").vw.setHeight((int)((0.9520000000000001*height) - (0.897*height)));
    }
}
