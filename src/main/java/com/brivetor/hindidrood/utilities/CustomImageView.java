package com.brivetor.hindidrood.utilities;

import android.content.Context;
import android.widget.ImageView;

/** One page of the image pager. */
public class CustomImageView extends ImageView {
    /**
     * For creation in code only. Inflating from XML needs a constructor taking AttributeSet.
     */
    public CustomImageView(Context context) {
        super(context);
    }
}
