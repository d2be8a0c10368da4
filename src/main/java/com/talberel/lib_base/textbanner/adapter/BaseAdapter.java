/*
 * Base for banner adapters that keep items of type T in a list, with a context and an inflater
 * that subclasses use to build views; setData swaps the list and then notifies.
 */
package com.talberel.lib_base.textbanner.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.talberel.lib_base.textbanner.TextBanner;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends TextBanner.AbstractAdapter {
    public List<T> mData;
    public Context mContext;
    public LayoutInflater mInflater;

    public BaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public BaseAdapter(Context context, ArrayList<T> data) {
        this(context);
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setData(List<T> data) {
        mData = data;
        // This runs after the field is reassigned, so the inherited notify call sees the new list.
        notifyDataChange();
    }
}
