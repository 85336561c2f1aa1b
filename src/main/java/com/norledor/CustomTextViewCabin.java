package com.norledor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the terms rows (terms_list). It draws as a plain TextView in the font the layout
 * or theme gives it.
 */
public class CustomTextViewCabin extends TextView {

    public CustomTextViewCabin(Context context) {
        super(context);
    }

    public CustomTextViewCabin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextViewCabin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
