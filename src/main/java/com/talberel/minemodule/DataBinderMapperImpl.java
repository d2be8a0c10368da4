/*
 * Maps this module's layout resources to their generated binding classes and back. getDataBinder
 * turns a layout id into a local number from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against that layout's expected tag and builds the matching binding.
 * getLayoutId does the reverse lookup from tag to layout id. Unknown ids and tags yield null or 0,
 * and collectDependencies returns the mappers of the libraries whose layouts this mapper does not
 * handle.
 */
package com.talberel.minemodule;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberel.minemodule.databinding.ActivityAboutInfoBindingImpl;
import com.talberel.minemodule.databinding.ActivityAboutProtocolBindingImpl;
import com.talberel.minemodule.databinding.ActivityChangePhoneBindingImpl;
import com.talberel.minemodule.databinding.ActivityChangePhoneAddressFirstBindingImpl;
import com.talberel.minemodule.databinding.ActivityChangePhoneAddressSecondBindingImpl;
import com.talberel.minemodule.databinding.ActivityModifyAccountInfoBindingImpl;
import com.talberel.minemodule.databinding.ActivityPackageInfoBindingImpl;
import com.talberel.minemodule.databinding.ActivityPersonalInfoBindingImpl;
import com.talberel.minemodule.databinding.ActivitySettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the id is not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYABOUTINFO = 1;
  private static final int LAYOUT_ACTIVITYABOUTPROTOCOL = 2;
  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 3;
  private static final int LAYOUT_ACTIVITYCHANGEPHONEADDRESSFIRST = 4;
  private static final int LAYOUT_ACTIVITYCHANGEPHONEADDRESSSECOND = 5;
  private static final int LAYOUT_ACTIVITYMODIFYACCOUNTINFO = 6;
  private static final int LAYOUT_ACTIVITYPACKAGEINFO = 7;
  private static final int LAYOUT_ACTIVITYPERSONALINFO = 8;
  private static final int LAYOUT_ACTIVITYSETTING = 9;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants, sized for the nine entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_info, LAYOUT_ACTIVITYABOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_protocol, LAYOUT_ACTIVITYABOUTPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_address_first, LAYOUT_ACTIVITYCHANGEPHONEADDRESSFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_address_second, LAYOUT_ACTIVITYCHANGEPHONEADDRESSSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_account_info, LAYOUT_ACTIVITYMODIFYACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_package_info, LAYOUT_ACTIVITYPACKAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout from another module the lookup yields 0, the if is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding, so this fails at
      // once rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTINFO: {
          // The tag must equal "layout/<layout name>_0" exactly, and calling equals on the literal
          // makes a tag of another type compare false.
          if ("layout/activity_about_info_0".equals(tag)) {
            return new ActivityAboutInfoBindingImpl(component, view);
          }
          // Reached when the view comes with a known layout id but carries another tag, e.g. a
          // view inflated from a different layout and passed with this id. The message shows the
          // tag received.
          throw new IllegalArgumentException("The tag for activity_about_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUTPROTOCOL: {
          if ("layout/activity_about_protocol_0".equals(tag)) {
            return new ActivityAboutProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONEADDRESSFIRST: {
          if ("layout/activity_change_phone_address_first_0".equals(tag)) {
            return new ActivityChangePhoneAddressFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_address_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONEADDRESSSECOND: {
          if ("layout/activity_change_phone_address_second_0".equals(tag)) {
            return new ActivityChangePhoneAddressSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_address_second is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYACCOUNTINFO: {
          if ("layout/activity_modify_account_info_0".equals(tag)) {
            return new ActivityModifyAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPACKAGEINFO: {
          if ("layout/activity_package_info_0".equals(tag)) {
            return new ActivityPackageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_package_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form, for layouts whose root is several views, only checks that a known layout's
    // first view is tagged. No case here builds a binding, so every call that does not throw
    // returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Uses the lazily loaded InnerLayoutIdLookup, e.g. "layout/activity_setting_0" gives
    // R.layout.activity_setting, and a tag not among the nine gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, and it gives "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two mappers added: the data binding base adapters and lib_base's own
    // mapper. Their layouts are resolved by those mappers rather than by this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talberel.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java's lazy class initialisation builds its table only when convertBrIdToString
   * first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built on first use like InnerBrLookup. Its keys are the same nine tags that getDataBinder
   * checks, each mapped back to its layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_about_info_0", R.layout.activity_about_info);
      sKeys.put("layout/activity_about_protocol_0", R.layout.activity_about_protocol);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_change_phone_address_first_0", R.layout.activity_change_phone_address_first);
      sKeys.put("layout/activity_change_phone_address_second_0", R.layout.activity_change_phone_address_second);
      sKeys.put("layout/activity_modify_account_info_0", R.layout.activity_modify_account_info);
      sKeys.put("layout/activity_package_info_0", R.layout.activity_package_info);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
    }
  }
}
