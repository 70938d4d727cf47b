/*
 * Gives typed access to the views of the fragment_my_qr layout (a card, the QR image and the user
 * name text) and to the MyQrViewModel that drives them. The static inflate and bind methods hand
 * the layout id to ViewDataBinding, which creates the concrete binding. Callers then pass a view
 * model through setViewModel, which the concrete subclass implements to store it and schedule a
 * rebind.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.qr.MyQrViewModel;

public abstract class FragmentMyQrBinding extends ViewDataBinding {
  @NonNull
  public final CardView qrImageCardView;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Holds the view model last passed to setViewModel; it stays null until then, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected MyQrViewModel mViewModel;

  protected FragmentMyQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView qrImageCardView, ImageView qrImageView, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrImageCardView = qrImageCardView;
    this.qrImageView = qrImageView;
    this.userNameTextView = userNameTextView;
  }

  public abstract void setViewModel(@Nullable MyQrViewModel viewModel);

  @Nullable
  public MyQrViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; attachToParent decides whether the new root is
   * added to parent.
   */
  @NonNull
  public static FragmentMyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyQrBinding>inflateInternal(inflater, R.layout.fragment_my_qr, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is left detached and the caller must attach it.
   */
  @NonNull
  public static FragmentMyQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyQrBinding>inflateInternal(inflater, R.layout.fragment_my_qr, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my_qr rather than inflating a new one.
   */
  @NonNull
  public static FragmentMyQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyQrBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyQrBinding)bind(component, view, R.layout.fragment_my_qr);
  }
}
