// Stand-in for Meta Audience Network's MediaView, a view that layouts can hold (an ad service: plain stand-in).
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
