/*
 * Exposes the settings button, profile icon and method text of the notification permission setup
 * layout as public final fields. Static methods return a binding by inflating
 * fragment_setup_notification_permission or by binding an existing view. The overloads without a
 * component supply DataBindingUtil's default component to the deprecated overloads. Those
 * overloads call ViewDataBinding's inflateInternal or bind with this layout's ID.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public abstract class FragmentSetupNotificationPermissionBinding extends ViewDataBinding {

    @NonNull
    public final Button buttonOpenSettings;

    @NonNull
    public final ImageButton profileIcon;

    @NonNull
    public final TextView textMethod;

    /**
     * Stores views that a subclass has already looked up. _localFieldCount is the number of
     * observable fields the subclass tracks, and the subclass shown passes 0.
     */
    protected FragmentSetupNotificationPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button buttonOpenSettings, ImageButton profileIcon, TextView textMethod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonOpenSettings = buttonOpenSettings;
        this.profileIcon = profileIcon;
        this.textMethod = textMethod;
    }

    @NonNull
    public static FragmentSetupNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the new view is added to root. When it is false, root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetupNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the fixed layout ID, so any component passed still yields a binding for this
        // layout.
        return ViewDataBinding.<FragmentSetupNotificationPermissionBinding>inflateInternal(inflater, R.layout.fragment_setup_notification_permission, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSetupNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSetupNotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root has no layout parameters from a container.
        return ViewDataBinding.<FragmentSetupNotificationPermissionBinding>inflateInternal(inflater, R.layout.fragment_setup_notification_permission, null, false, component);
    }

    public static FragmentSetupNotificationPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSetupNotificationPermissionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of fragment_setup_notification_permission, and the
        // result is cast to this type.
        return (FragmentSetupNotificationPermissionBinding)bind(component, view, R.layout.fragment_setup_notification_permission);
    }
}
