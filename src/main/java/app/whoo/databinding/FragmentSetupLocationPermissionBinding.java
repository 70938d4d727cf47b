/*
 * Exposes the four views of the location permission setup layout as public final fields. Static
 * methods return a binding either by inflating fragment_setup_location_permission or by binding a
 * view that is already inflated. The overloads without a component pass the default component from
 * DataBindingUtil to the deprecated overloads. Those overloads call ViewDataBinding's
 * inflateInternal or bind with this layout's ID.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public abstract class FragmentSetupLocationPermissionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final Button buttonOpenSettings;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textMethod;

    /**
     * Receives views a subclass has already looked up. _localFieldCount is the number of
     * observable fields the subclass tracks, and the subclass shown passes 0.
     */
    protected FragmentSetupLocationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bannerImage, Button buttonOpenSettings, TextView textDescription, TextView textMethod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.buttonOpenSettings = buttonOpenSettings;
        this.textDescription = textDescription;
        this.textMethod = textMethod;
    }

    @NonNull
    public static FragmentSetupLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetupLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout ID, so the returned binding always describes
        // fragment_setup_location_permission whatever component is passed.
        return ViewDataBinding.<FragmentSetupLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_setup_location_permission, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSetupLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetupLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root gets no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentSetupLocationPermissionBinding>inflateInternal(inflater, R.layout.fragment_setup_location_permission, null, false, component);
    }

    public static FragmentSetupLocationPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetupLocationPermissionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of fragment_setup_location_permission, and the
        // result is cast to this binding type.
        return (FragmentSetupLocationPermissionBinding)bind(component, view, R.layout.fragment_setup_location_permission);
    }
}
