/*
 * Maps layout resource ids and root-view tags to this app's data-binding classes for nine layouts,
 * and maps BR ids back to property names. INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id
 * into a local number from 1 to 9. getDataBinder switches on that number, then checks the root
 * view's tag to pick the binding class, and throws when the tag is missing or does not match.
 * getLayoutId goes the other way, from a tag to a layout id. collectDependencies adds the
 * library's own mapper so its bindings can resolve too.
 */
package org.milevik.qrcopier;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.milevik.qrcopier.databinding.ActivityLicenseBindingImpl;
import org.milevik.qrcopier.databinding.ActivityMobileBindingImpl;
import org.milevik.qrcopier.databinding.ActivityWidgetPreferencesBindingImpl;
import org.milevik.qrcopier.databinding.ContentMobileBindingImpl;
import org.milevik.qrcopier.databinding.FragmentAddQrDialogBindingImpl;
import org.milevik.qrcopier.databinding.FragmentInputQrDialogBindingImpl;
import org.milevik.qrcopier.databinding.FragmentQrDialogBindingImpl;
import org.milevik.qrcopier.databinding.FragmentQrDialogBindingLandImpl;
import org.milevik.qrcopier.databinding.ListItemQrBindingImpl;
import org.milevik.qrcopier.databinding.ListItemSsidBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so a 0
   * from the lookup can only mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYLICENSE = 1;

  private static final int LAYOUT_ACTIVITYMOBILE = 2;

  private static final int LAYOUT_ACTIVITYWIDGETPREFERENCES = 3;

  private static final int LAYOUT_CONTENTMOBILE = 4;

  private static final int LAYOUT_FRAGMENTADDQRDIALOG = 5;

  private static final int LAYOUT_FRAGMENTINPUTQRDIALOG = 6;

  private static final int LAYOUT_FRAGMENTQRDIALOG = 7;

  private static final int LAYOUT_LISTITEMQR = 8;

  private static final int LAYOUT_LISTITEMSSID = 9;

  /**
   * Maps each resource id to its local number; the capacity of 9 matches the nine put calls below,
   * one per layout that has a binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.milevik.qrcopier.R.layout.activity_license, LAYOUT_ACTIVITYLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.milevik.qrcopier.R.layout.activity_mobile, LAYOUT_ACTIVITYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.milevik.qrcopier.R.layout.activity_widget_preferences, LAYOUT_ACTIVITYWIDGETPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.milevik.qrcopier.R.layout.content_mobile, LAYOUT_CONTENTMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.milevik.qrcopier.R.layout.fragment_add_qr_dialog, LAYOUT_FRAGMENTADDQRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.milevik.qrcopier.R.layout.fragment_input_qr_dialog, LAYOUT_FRAGMENTINPUTQRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.milevik.qrcopier.R.layout.fragment_qr_dialog, LAYOUT_FRAGMENTQRDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.milevik.qrcopier.R.layout.list_item_qr, LAYOUT_LISTITEMQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.milevik.qrcopier.R.layout.list_item_ssid, LAYOUT_LISTITEMSSID);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns the property name for a BR id, for example 5 gives "qrItem"; SparseArray.get yields
    // null for any id outside 0 to 7.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example R.layout.list_item_qr maps to 8; a layout not in the table maps to 0, and the
    // method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The inflated root carries a tag naming its layout folder and file, and the cases below
      // compare it exactly.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag string, so a view inflated from a different layout but
      // passed with this id throws IllegalArgumentException rather than getting the wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLICENSE: {
          if("layout/activity_license_0".equals(tag)) {
            return new ActivityLicenseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILE: {
          if("layout/activity_mobile_0".equals(tag)) {
            return new ActivityMobileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIDGETPREFERENCES: {
          if("layout/activity_widget_preferences_0".equals(tag)) {
            return new ActivityWidgetPreferencesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_widget_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMOBILE: {
          if("layout/content_mobile_0".equals(tag)) {
            return new ContentMobileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for content_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDQRDIALOG: {
          if("layout/fragment_add_qr_dialog_0".equals(tag)) {
            return new FragmentAddQrDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_qr_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTQRDIALOG: {
          if("layout/fragment_input_qr_dialog_0".equals(tag)) {
            return new FragmentInputQrDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_qr_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRDIALOG: {
          if("layout/fragment_qr_dialog_0".equals(tag)) {
            return new FragmentQrDialogBindingImpl(bindingComponent, view);
          }
          // fragment_qr_dialog has a separate landscape variant with its own binding class; the
          // tag prefix, layout versus layout-land, decides which one is built.
          if("layout-land/fragment_qr_dialog_0".equals(tag)) {
            return new FragmentQrDialogBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMQR: {
          if("layout/list_item_qr_0".equals(tag)) {
            return new ListItemQrBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSSID: {
          if("layout/list_item_ssid_0".equals(tag)) {
            return new ListItemSsidBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ssid is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and after that check this method returns null for
      // every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value used here for no layout.
    if (tag == null) {
      return 0;
    }
    // For example the tag "layout-land/fragment_qr_dialog_0" gives R.layout.fragment_qr_dialog,
    // the same id as the portrait tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class so the map is built by its class initializer on the first getLayoutId
   * call, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Ten entries for nine layouts, because fragment_qr_dialog has two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_license_0", org.milevik.qrcopier.R.layout.activity_license);
      sKeys.put("layout/activity_mobile_0", org.milevik.qrcopier.R.layout.activity_mobile);
      sKeys.put("layout/activity_widget_preferences_0", org.milevik.qrcopier.R.layout.activity_widget_preferences);
      sKeys.put("layout/content_mobile_0", org.milevik.qrcopier.R.layout.content_mobile);
      sKeys.put("layout/fragment_add_qr_dialog_0", org.milevik.qrcopier.R.layout.fragment_add_qr_dialog);
      sKeys.put("layout/fragment_input_qr_dialog_0", org.milevik.qrcopier.R.layout.fragment_input_qr_dialog);
      sKeys.put("layout/fragment_qr_dialog_0", org.milevik.qrcopier.R.layout.fragment_qr_dialog);
      sKeys.put("layout-land/fragment_qr_dialog_0", org.milevik.qrcopier.R.layout.fragment_qr_dialog);
      sKeys.put("layout/list_item_qr_0", org.milevik.qrcopier.R.layout.list_item_qr);
      sKeys.put("layout/list_item_ssid_0", org.milevik.qrcopier.R.layout.list_item_ssid);
    }
  }

  /**
   * Reverse table of the BR constants, giving the name for each numeric id; each key must equal
   * the matching BR field for convertBrIdToString to agree with BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "activity");
      sKeys.put(3, "QrItem");
      sKeys.put(4, "name");
      sKeys.put(5, "qrItem");
      sKeys.put(6, "value");
      sKeys.put(7, "ssid");
    }
  }
}
