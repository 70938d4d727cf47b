/*
 * Wraps the bottom_sheet_handle_for_qr layout, whose ConstraintLayout root is the only view it
 * exposes, so bind needs no child lookups. inflate builds the tree and passes it to bind.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.whoo.R;

public final class BottomSheetHandleForQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BottomSheetHandleForQrBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHandleForQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHandleForQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added by hand after an
    // unattached inflate.
    View root = inflater.inflate(R.layout.bottom_sheet_handle_for_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHandleForQrBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new BottomSheetHandleForQrBinding((ConstraintLayout) rootView);
  }
}
