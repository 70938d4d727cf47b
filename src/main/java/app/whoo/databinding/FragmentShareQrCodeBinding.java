/*
 * Exposes the thirteen views of the QR code sharing layout as public final fields. These are four
 * buttons, three images, two containers, a background image and three text views. Static methods
 * return a binding by inflating fragment_share_qr_code or by binding a view that is already
 * inflated. The overloads without a component supply DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * this layout's ID. There is no bindable variable, so code that uses this binding reaches the
 * views only through these fields.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;
import app.whoo.ui.common.SuperEllipsizedImage;
import app.whoo.ui.common.SuperEllipsizedMaterialButton;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentShareQrCodeBinding extends ViewDataBinding {

    @NonNull
    public final SuperEllipsizedMaterialButton closeButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SuperEllipsizedMaterialButton editButton;

    @NonNull
    public final SuperEllipsizedImage emoticon;

    @NonNull
    public final SuperEllipsizedImage myIcon;

    @NonNull
    public final SuperEllipsizedImage qrCode;

    /**
     * qrCodeArea and container are both layout groups, kept separate from the root view that the
     * subclass holds.
     */
    @NonNull
    public final ConstraintLayout qrCodeArea;

    @NonNull
    public final SuperEllipsizedMaterialButton qrMenuButton;

    @NonNull
    public final TextView sendToFriend;

    @NonNull
    public final ShapeableImageView shareBackground;

    @NonNull
    public final SuperEllipsizedMaterialButton shareInstagramButton;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView username;

    /**
     * Takes the views a subclass has already located, in this parameter order. A subclass must
     * cast each slot to the matching type, or construction fails with a cast error.
     * _localFieldCount is the number of observable fields tracked, and the subclass shown passes
     * 0.
     */
    protected FragmentShareQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SuperEllipsizedMaterialButton closeButton, ConstraintLayout container,
            SuperEllipsizedMaterialButton editButton, SuperEllipsizedImage emoticon,
            SuperEllipsizedImage myIcon, SuperEllipsizedImage qrCode, ConstraintLayout qrCodeArea,
            SuperEllipsizedMaterialButton qrMenuButton, TextView sendToFriend,
            ShapeableImageView shareBackground, SuperEllipsizedMaterialButton shareInstagramButton,
            TextView title, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.editButton = editButton;
        this.emoticon = emoticon;
        this.myIcon = myIcon;
        this.qrCode = qrCode;
        this.qrCodeArea = qrCodeArea;
        this.qrMenuButton = qrMenuButton;
        this.sendToFriend = sendToFriend;
        this.shareBackground = shareBackground;
        this.shareInstagramButton = shareInstagramButton;
        this.title = title;
        this.username = username;
    }

    @NonNull
    public static FragmentShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the fixed layout ID, so the result always describes fragment_share_qr_code whatever
        // component is passed.
        return ViewDataBinding.<FragmentShareQrCodeBinding>inflateInternal(inflater, R.layout.fragment_share_qr_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentShareQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentShareQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root has no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentShareQrCodeBinding>inflateInternal(inflater, R.layout.fragment_share_qr_code, null, false, component);
    }

    public static FragmentShareQrCodeBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentShareQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of fragment_share_qr_code, and the returned binding is cast
        // to this type.
        return (FragmentShareQrCodeBinding)bind(component, view, R.layout.fragment_share_qr_code);
    }
}
