/*
 * Maps layout and binding-resource ids to binding objects for this module, which declares no bound
 * layouts of its own. collectDependencies gives the framework the mappers of the other modules so
 * their layouts resolve there. The local lookup tables stay empty except for the catch-all id, so
 * every local lookup ends in null or 0.
 */
package com.talberel.huacheng;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Capacity matches the four module mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.talberel.lib_base.DataBinderMapperImpl());
        result.add(new com.talberel.minemodule.DataBinderMapperImpl());
        result.add(new com.talberel.usermodule.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> nameToLayoutId;

        static {
            HashMap<String, Integer> result = new HashMap<>(0);
            nameToLayoutId = result;
        }
    }

    public static class BrStrings {
        public static final SparseArray<String> idToName = new SparseArray<>(1);

        static {
            idToName.put(0, "_all");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and the table is empty, so any layoutId
        // yields 0 and the method returns null.
        int localizedLayoutId = tagRequiredIds.get(layoutId);
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked first so views[0] is never read from a null or empty array.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagRequiredIds.get(layoutId);
        if (localizedLayoutId <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or an unknown name both give 0; with the empty map every tag does.
        if (tag == null || (tmpVal = LayoutIds.nameToLayoutId.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Only id 0 maps to "_all"; any other id gives null.
        return BrStrings.idToName.get(localId);
    }
}
