/*
 * Abstract binding for an SSID list row whose layout has no id-bearing views, so it keeps just the
 * ssid String variable. The inflate overloads create R.layout.list_item_ssid through
 * DataBindingUtil, and the bind overloads wrap an existing row. Overloads without a
 * DataBindingComponent delegate with DataBindingUtil's default component.
 */
package org.milevik.qrcopier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.milevik.qrcopier.R;

public abstract class ListItemSsidBinding extends android.databinding.ViewDataBinding {

  /**
   * Holds the text shown in the row; it is null until setSsid is called.
   */
  protected String mSsid;
  /**
   * The subclass passes 0 here, so no observable fields are tracked.
   */
  protected ListItemSsidBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * The implementation also marks the row dirty and schedules a rebind, so the new text reaches
   * the view.
   */
  public abstract void setSsid(String ssid);
  public String getSsid() {
    return mSsid;
  }
  public static ListItemSsidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The root is attached to only when attachToRoot is true.
   */
  public static ListItemSsidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_ssid, root, attachToRoot, bindingComponent);
  }
  public static ListItemSsidBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Uses no parent, so no container layout params apply.
   */
  public static ListItemSsidBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_ssid, null, false, bindingComponent);
  }
  public static ListItemSsidBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Works only for a view inflated from list_item_ssid.
   */
  public static ListItemSsidBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    return (ListItemSsidBinding)bind(bindingComponent, view, R.layout.list_item_ssid);
  }
}
