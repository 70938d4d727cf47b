/*
 * Declares the typed view fields and the viewModel variable for the data-binding layout
 * R.layout.fragment_pops. Storing the view model and rebinding are left to a subclass. The static
 * inflate and bind methods delegate to ViewDataBinding, which uses the layout id and a binding
 * component to create the concrete binding. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are public final and set once in the
 * constructor, and the view model is the only part that changes after construction.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.whoo.R;
import app.whoo.ui.component.BottomSheetCloseButton;
import app.whoo.ui.mypage.pops.NonScrollableHorizontalScrollView;
import app.whoo.ui.mypage.pops.PopsViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.jawnnypoo.physicslayout.PhysicsFrameLayout;

public abstract class FragmentPopsBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetCloseButton closeButton;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final NonScrollableHorizontalScrollView horizontalScrollView;

  @NonNull
  public final FrameLayout indicator;

  /**
   * Holds a nested binding for the included handle layout rather than a plain View.
   */
  @NonNull
  public final BottomSheetHandleBinding myPageBottomSheetHandle;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final PhysicsFrameLayout physicsLayout;

  @NonNull
  public final ScrollView physicsLayoutContainer;

  @NonNull
  public final ImageView popsCloseButton;

  @NonNull
  public final TextView popsNumber;

  @NonNull
  public final RelativeLayout popsNumberContainer;

  @NonNull
  public final TextView popsNumberTitle;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialCardView tabLayoutContainer;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final ShapeableImageView userIcon;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. It stays null until a view
   * model is set.
   */
  @Bindable
  protected PopsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding, and
   * the subclass passes 2. The view arguments arrive already resolved and cast by that subclass.
   */
  protected FragmentPopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetCloseButton closeButton, ConstraintLayout contents, ConstraintLayout header,
      NonScrollableHorizontalScrollView horizontalScrollView, FrameLayout indicator,
      BottomSheetHandleBinding myPageBottomSheetHandle, ViewPager2 pager,
      PhysicsFrameLayout physicsLayout, ScrollView physicsLayoutContainer, ImageView popsCloseButton,
      TextView popsNumber, RelativeLayout popsNumberContainer, TextView popsNumberTitle,
      TextView rankingText, TabLayout tabLayout, MaterialCardView tabLayoutContainer,
      ConstraintLayout topView, ShapeableImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contents = contents;
    this.header = header;
    this.horizontalScrollView = horizontalScrollView;
    this.indicator = indicator;
    this.myPageBottomSheetHandle = myPageBottomSheetHandle;
    this.pager = pager;
    this.physicsLayout = physicsLayout;
    this.physicsLayoutContainer = physicsLayoutContainer;
    this.popsCloseButton = popsCloseButton;
    this.popsNumber = popsNumber;
    this.popsNumberContainer = popsNumberContainer;
    this.popsNumberTitle = popsNumberTitle;
    this.rankingText = rankingText;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.topView = topView;
    this.userIcon = userIcon;
  }

  /**
   * Implementations store the model, mark it changed and schedule a rebind, so the bound text
   * follows the new model.
   */
  public abstract void setViewModel(@Nullable PopsViewModel viewModel);

  @Nullable
  public PopsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentPopsBinding>inflateInternal(inflater, R.layout.fragment_pops, null, false, component);
  }

  @NonNull
  public static FragmentPopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal attaches the new tree to root, which must then be
    // non-null.
    return ViewDataBinding.<FragmentPopsBinding>inflateInternal(inflater, R.layout.fragment_pops, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type. The view must come from
    // R.layout.fragment_pops.
    return (FragmentPopsBinding)bind(component, view, R.layout.fragment_pops);
  }
}
