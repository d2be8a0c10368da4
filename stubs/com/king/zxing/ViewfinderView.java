// Stand-in for ZXingLite 1.x's ViewfinderView (com.king.zxing, not served at 1.x): the scan frame
// over the camera preview; a plain View, as there is no camera preview here.
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
