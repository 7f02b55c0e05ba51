/*
 * Stand-in for the GifView library (not served by any registry): shows the picture of the given
 * resource; a GIF shows as its first frame.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class GifView extends AppCompatImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int resId) {
        setImageResource(resId);
    }
}
