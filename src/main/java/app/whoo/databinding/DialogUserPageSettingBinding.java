/*
 * ViewBinding for dialog_user_page_setting, giving typed access to its root ConstraintLayout and
 * four TextViews. Both inflate overloads end in bind, which looks up block, block_release, cancel
 * and delete in that order. The first one that is absent stops the lookup, and a
 * NullPointerException naming its resource is thrown, so a returned binding has every field
 * filled.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class DialogUserPageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView block;

  @NonNull
  public final TextView blockRelease;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  private DialogUserPageSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView block,
      @NonNull TextView blockRelease, @NonNull TextView cancel, @NonNull TextView delete ) {
    this.rootView = rootView;
    this.block = block;
    this.blockRelease = blockRelease;
    this.cancel = cancel;
    this.delete = delete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the layout's own root; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_user_page_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPageSettingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported
    int id;
    // Each failed lookup breaks out of this block to the error path; the constructor call inside
    // is reached only when all four views exist.
    missingId: {
      id = R.id.block;
      // The lookup result is typed by the variable, so a view with this id that is not a TextView
      // fails the cast.
      TextView block = ViewBindings.findChildViewById(rootView, id);
      if (block == null) {
        break missingId;
      }

      // The resource id block_release maps to the field blockRelease.
      id = R.id.block_release;
      TextView blockRelease = ViewBindings.findChildViewById(rootView, id);
      if (blockRelease == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout.
      return new DialogUserPageSettingBinding((ConstraintLayout) rootView, block, blockRelease,
          cancel, delete);
    }
    // id holds the lookup that failed; if delete is missing, the message carries its resource
    // name, such as one ending in id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
