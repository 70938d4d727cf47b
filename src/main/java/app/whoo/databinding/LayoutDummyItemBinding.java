/*
 * Binds layout_dummy_item, which exposes no child views; bind only checks the root and casts it to
 * ConstraintLayout. The inflate overloads inflate detached, optionally add the root to the parent
 * and then call bind.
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

public final class LayoutDummyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutDummyItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDummyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDummyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dummy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDummyItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this check is what rejects a null root; the cast alone
    // would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type throws ClassCastException here.
    return new LayoutDummyItemBinding((ConstraintLayout) rootView);
  }
}
