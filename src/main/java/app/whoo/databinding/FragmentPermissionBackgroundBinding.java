/*
 * Binds the fragment_permission_background layout: an approve control, two TextViews and two
 * Guidelines under a ConstraintLayout root that is also exposed as settingPage. inflate builds the
 * tree from the layout resource and passes it to bind. bind checks five ids in order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentPermissionBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout; the generic lookup in bind casts to this type, so another view
   * class under btn_approve throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnApprove;

  @NonNull
  public final Guideline buttonLine;

  /**
   * Refers to the same object as rootView and getRoot, set in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout settingPage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final Guideline titleLine;

  private FragmentPermissionBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnApprove, @NonNull Guideline buttonLine,
      @NonNull ConstraintLayout settingPage, @NonNull TextView title, @NonNull TextView title2,
      @NonNull Guideline titleLine) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.buttonLine = buttonLine;
    this.settingPage = settingPage;
    this.title = title;
    this.title2 = title2;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_permission_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionBackgroundBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.btn_approve;
      ConstraintLayout btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.button_line;
      Guideline buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      // Uses the root itself, so this step cannot break out; the cast assumes a ConstraintLayout
      // root.
      ConstraintLayout settingPage = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title_line;
      Guideline titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      return new FragmentPermissionBackgroundBinding((ConstraintLayout) rootView, btnApprove,
          buttonLine, settingPage, title, title2, titleLine);
    }
    // Example: if title2 is missing but title exists, id holds R.id.title2 and title_line is never
    // looked up, so the message names only title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
