/*
 * A plain ViewPager subclass whose two-argument constructor lets layout inflation create it from
 * XML attributes.
 */
package com.brivetor.hindidrood.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The full-screen image pager of activity_viewpager.xml. */
public class MyCustomViewPager extends ViewPager {
    public MyCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
