/*
 * Abstract binding for a QR list row. It exposes the row's name TextView, QR ImageView and value
 * TextView, plus a QrItem variable that subclasses store through setQrItem. The inflate overloads
 * build R.layout.list_item_qr through DataBindingUtil, and the bind overloads wrap an already
 * inflated row. Overloads without a DataBindingComponent pass DataBindingUtil's default component.
 */
package org.milevik.qrcopier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.bind.QrItem;

public abstract class ListItemQrBinding extends android.databinding.ViewDataBinding {

  /**
   * Last value given to setQrItem, null until one is stored.
   */
  protected QrItem mQrItem;
  public final TextView itemName;
  public final ImageView qr;
  public final TextView value;
  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields, and the implementation
   * passes 1 for the item.
   */
  protected ListItemQrBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , TextView itemName, ImageView qr, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemName = itemName;
    this.qr = qr;
    this.value = value;
  }
  public abstract void setQrItem(QrItem qrItem);
  public QrItem getQrItem() {
    return mQrItem;
  }
  /**
   * Attaches to root only when attachToRoot is true, which matters for adapters that must add the
   * view themselves.
   */
  public static ListItemQrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ListItemQrBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_qr, root, attachToRoot, bindingComponent);
  }
  public static ListItemQrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * With a null parent, the row's root gets no layout params from a container.
   */
  public static ListItemQrBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_item_qr, null, false, bindingComponent);
  }
  public static ListItemQrBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast is valid only for a view inflated from list_item_qr.
   */
  public static ListItemQrBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    return (ListItemQrBinding)bind(bindingComponent, view, R.layout.list_item_qr);
  }
}
