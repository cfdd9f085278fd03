/*
 * Abstract binding for the QR dialog layout. It holds final references to the dialog's twelve
 * id-bearing views and a QrDialogFragment variable that subclasses store through setFragment. The
 * static inflate overloads inflate R.layout.fragment_qr_dialog through DataBindingUtil, which
 * returns the concrete subclass for that layout. The bind overloads instead wrap a view that
 * already holds the layout. Each overload without a DataBindingComponent delegates to its
 * counterpart, passing DataBindingUtil's default component.
 */
package org.milevik.qrcopier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.milevik.qrcopier.R;
import org.milevik.qrcopier.fragment.QrDialogFragment;

public abstract class FragmentQrDialogBinding extends android.databinding.ViewDataBinding {

  /**
   * Holds the last value given to setFragment, and getFragment returns it, so it stays null until
   * a subclass stores one.
   */
  protected QrDialogFragment mFragment;
  public final LinearLayout action;
  public final TextView actionLabel;
  public final LinearLayout delete;
  public final TextView deleteLabel;
  public final LinearLayout edit;
  public final TextView editLabel;
  public final TextView name;
  public final LinearLayout notification;
  public final TextView notificationLabel;
  public final ImageView qr;
  public final LinearLayout share;
  public final TextView shareLabel;
  /**
   * The views arrive already resolved by the subclass. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields, and both subclasses pass 0.
   */
  protected FragmentQrDialogBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , LinearLayout action, TextView actionLabel, LinearLayout delete, TextView deleteLabel, LinearLayout edit
    , TextView editLabel, TextView name, LinearLayout notification, TextView notificationLabel, ImageView qr
    , LinearLayout share, TextView shareLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionLabel = actionLabel;
    this.delete = delete;
    this.deleteLabel = deleteLabel;
    this.edit = edit;
    this.editLabel = editLabel;
    this.name = name;
    this.notification = notification;
    this.notificationLabel = notificationLabel;
    this.qr = qr;
    this.share = share;
    this.shareLabel = shareLabel;
  }
  /**
   * Both implementations only assign mFragment; neither marks a dirty flag or requests a rebind.
   */
  public abstract void setFragment(QrDialogFragment fragment);
  public QrDialogFragment getFragment() {
    return mFragment;
  }
  /**
   * root serves as the parent for layout params and is attached to only when attachToRoot is true.
   */
  public static FragmentQrDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentQrDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_qr_dialog, root, attachToRoot, bindingComponent);
  }
  public static FragmentQrDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with a null parent and no attaching, so the returned root gets no layout params from
   * a container.
   */
  public static FragmentQrDialogBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_qr_dialog, null, false, bindingComponent);
  }
  public static FragmentQrDialogBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast holds only when the view was inflated from fragment_qr_dialog, since
   * ViewDataBinding.bind picks the implementation by that layout id.
   */
  public static FragmentQrDialogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentQrDialogBinding)bind(bindingComponent, view, R.layout.fragment_qr_dialog);
  }
}
