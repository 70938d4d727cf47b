/*
 * Exposes four views of the stamp sheet layout as public final fields and holds a bindable
 * StampViewModel reference. Subclasses must implement setViewModel, and getViewModel returns
 * whatever was last stored. Static methods return a binding by inflating fragment_stamp_sheet or
 * by binding an existing view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or
 * bind with this layout's ID.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.whoo.R;
import app.whoo.ui.stamp.StampViewModel;

public abstract class FragmentStampSheetBinding extends ViewDataBinding {

    @NonNull
    public final TextView button;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView rvStamp;

    @Bindable
    protected StampViewModel mViewModel;

    /**
     * Stores views that a subclass has already looked up. _localFieldCount is the number of
     * observable fields that subclass tracks.
     */
    protected FragmentStampSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView button, ConstraintLayout container, ImageView imageView, RecyclerView rvStamp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.imageView = imageView;
        this.rvStamp = rvStamp;
    }

    /**
     * Implementations store the model in mViewModel and are responsible for scheduling any rebind.
     */
    public abstract void setViewModel(@Nullable StampViewModel viewModel);

    @Nullable
    public StampViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentStampSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the view is added to root. Otherwise root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStampSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentStampSheetBinding>inflateInternal(inflater, R.layout.fragment_stamp_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentStampSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStampSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root gets no container layout parameters.
        return ViewDataBinding.<FragmentStampSheetBinding>inflateInternal(inflater, R.layout.fragment_stamp_sheet, null, false, component);
    }

    public static FragmentStampSheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStampSheetBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of fragment_stamp_sheet, and the result is cast to this
        // type.
        return (FragmentStampSheetBinding)bind(component, view, R.layout.fragment_stamp_sheet);
    }
}
