/*
 * Data-binding class for the logout layout that exposes its views as final fields along with a
 * bindable LogoutViewModel. The class is abstract. Its static inflate and bind methods go through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind with R.layout.fragment_logout, which
 * return a concrete subclass that implements setViewModel. The overloads that are not deprecated
 * supply DataBindingUtil.getDefaultComponent() as the binding component.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.my_page.settings.logout.LogoutViewModel;

public abstract class FragmentLogoutBinding extends ViewDataBinding {
    /**
     * Read by getViewModel, and null until a view model has been stored here.
     */
    @Bindable
    protected LogoutViewModel mViewModel;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final CardView buttonCardView;

    /**
     * A binding for an included layout rather than a plain view, so its own views are reached
     * through it.
     */
    @NonNull
    public final BottomSheetHandleBinding handle;

    /**
     * Typed as ConstraintLayout here, not as a ProgressBar like the indicator in the input
     * bindings.
     */
    @NonNull
    public final ConstraintLayout indicator;

    @NonNull
    public final TextView titleTextView;

    protected FragmentLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView bodyTextView, CardView buttonCardView, BottomSheetHandleBinding handle,
            ConstraintLayout indicator, TextView titleTextView) {
        // _bindingComponent, _root and _localFieldCount are passed to ViewDataBinding unchanged.
        // Only the view fields are stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyTextView = bodyTextView;
        this.buttonCardView = buttonCardView;
        this.handle = handle;
        this.indicator = indicator;
        this.titleTextView = titleTextView;
    }

    public abstract void setViewModel(@Nullable LogoutViewModel viewModel);

    @Nullable
    public LogoutViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_logout and returns the binding that ViewDataBinding creates
        // for it. It attaches to root only if attachToRoot is true.
        return ViewDataBinding.<FragmentLogoutBinding>inflateInternal(inflater, R.layout.fragment_logout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLogoutBinding>inflateInternal(inflater, R.layout.fragment_logout, null, false, component);
    }

    public static FragmentLogoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLogoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the static ViewDataBinding.bind with the layout id. The cast relies on that layout
        // mapping to this binding type.
        return (FragmentLogoutBinding)bind(component, view, R.layout.fragment_logout);
    }
}
