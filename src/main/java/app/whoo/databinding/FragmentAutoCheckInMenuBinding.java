/*
 * Declares the data-binding holder for the fragment_auto_check_in_menu layout: four public view
 * references that a concrete subclass fills through the protected constructor. The static inflate
 * and bind methods pass the layout id to ViewDataBinding, which creates the concrete binding for
 * that layout. Overloads without a component argument use DataBindingUtil's default component and
 * delegate to the deprecated overloads that take one.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.whoo.R;

public abstract class FragmentAutoCheckInMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkInPlaceTitle;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final RecyclerView menusRecyclerView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * view arguments are stored as given.
   */
  protected FragmentAutoCheckInMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkInPlaceTitle, ConstraintLayout contents,
      BottomSheetHandleBinding halfModalBottomSheetHandle, RecyclerView menusRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkInPlaceTitle = checkInPlaceTitle;
    this.contents = contents;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.menusRecyclerView = menusRecyclerView;
  }

  public static FragmentAutoCheckInMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the deprecated overload, so both paths
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoCheckInMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // casts the result to this type.
    return ViewDataBinding.<FragmentAutoCheckInMenuBinding>inflateInternal(inflater, R.layout.fragment_auto_check_in_menu, root, attachToRoot, component);
  }

  public static FragmentAutoCheckInMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoCheckInMenuBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentAutoCheckInMenuBinding>inflateInternal(inflater, R.layout.fragment_auto_check_in_menu, null, false, component);
  }

  public static FragmentAutoCheckInMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoCheckInMenuBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from fragment_auto_check_in_menu, since the
    // layout id selects which binding class is created.
    return (FragmentAutoCheckInMenuBinding)bind(component, view, R.layout.fragment_auto_check_in_menu);
  }
}
