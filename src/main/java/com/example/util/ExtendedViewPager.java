/*
 * Adds nothing to ViewPager but its two constructors. The one taking AttributeSet is the one
 * layout inflation calls with the XML attributes.
 */
package com.example.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager over zoomable pages. Its canScroll asks each page's canScrollHorizontally, which a
 * zoomed TouchImage_Activity answers with true until the image reaches its edge, so the drag pans
 * the image before it turns the page.
 */
public class ExtendedViewPager extends ViewPager {

	public ExtendedViewPager(Context context) {
		super(context);
	}

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
