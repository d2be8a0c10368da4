/*
 * Shows one String per banner item: onCreateView inflates the given layout, and onBindViewData
 * puts the string at that position into it.
 */
package com.talberel.lib_base.textbanner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;

public class SimpleTextBannerAdapter extends BaseAdapter<String> {
    @LayoutRes
    private int mLayoutResId;

    public SimpleTextBannerAdapter(Context context, @LayoutRes int layoutResId, ArrayList<String> data) {
        super(context, data);
        mLayoutResId = layoutResId;
    }

    /**
     * The view is cast to TextView, so the layout's root must be a TextView, or this throws
     * ClassCastException.
     */
    @Override
    public void onBindViewData(@NonNull View view, int position) {
        ((TextView) view).setText(mData.get(position));//设置每个item中的文字
    }

    /**
     * Passing false keeps the new view unattached to parent.
     */
    @Override
    public View onCreateView(@NonNull ViewGroup parent) {
        //根据指定布局生成view
        View tv = mInflater.inflate(mLayoutResId, parent, false);
        return tv;
    }
}
