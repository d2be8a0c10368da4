// Stand-in for MultipleStatusView (com.classic.common, not served by any registry): a RelativeLayout
// whose children from the layout are the content; showLoading() hides them behind a centred
// ProgressBar, showContent() shows them again.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public class MultipleStatusView extends RelativeLayout {

    private View loadingView;

    public MultipleStatusView(Context context) {
        super(context);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        if (loadingView == null) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            loadingView = new ProgressBar(getContext());
            addView(loadingView, params);
        }
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    /** Shows only the status view, or with null only the content. */
    private void show(View status) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean content = child != loadingView;
            child.setVisibility((status == null ? content : child == status) ? VISIBLE : GONE);
        }
    }
}
