/*
 * Holds typed references to the views of the fragment_bottom_dialog layout: a title, four action
 * buttons (first, second, third, last), each paired with a separator view, and a cancel button,
 * all under a LinearLayout root. The inflate overloads build the view tree and pass it to bind.
 * bind looks up every child by id and builds the holder only when all ten are found. Otherwise it
 * throws a NullPointerException naming the missing resource, so the layout and this class must
 * keep the same ids and view types.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

/**
 * Each field is non-null and final because an instance is created only after bind has found every
 * view.
 */
public final class FragmentBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomDialogCancelButton;

  @NonNull
  public final TextView bottomDialogFirstButton;

  @NonNull
  public final View bottomDialogFirstSeparator;

  @NonNull
  public final TextView bottomDialogLastButton;

  @NonNull
  public final View bottomDialogLastSeparator;

  @NonNull
  public final TextView bottomDialogSecondButton;

  @NonNull
  public final View bottomDialogSecondSeparator;

  @NonNull
  public final TextView bottomDialogThirdButton;

  @NonNull
  public final View bottomDialogThirdSeparator;

  @NonNull
  public final TextView bottomDialogTitle;

  /**
   * Private so that instances come only from bind, which passes in views it has already found in
   * the root.
   */
  private FragmentBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomDialogCancelButton, @NonNull TextView bottomDialogFirstButton,
      @NonNull View bottomDialogFirstSeparator, @NonNull TextView bottomDialogLastButton,
      @NonNull View bottomDialogLastSeparator, @NonNull TextView bottomDialogSecondButton,
      @NonNull View bottomDialogSecondSeparator, @NonNull TextView bottomDialogThirdButton,
      @NonNull View bottomDialogThirdSeparator, @NonNull TextView bottomDialogTitle) {
    this.rootView = rootView;
    this.bottomDialogCancelButton = bottomDialogCancelButton;
    this.bottomDialogFirstButton = bottomDialogFirstButton;
    this.bottomDialogFirstSeparator = bottomDialogFirstSeparator;
    this.bottomDialogLastButton = bottomDialogLastButton;
    this.bottomDialogLastSeparator = bottomDialogLastSeparator;
    this.bottomDialogSecondButton = bottomDialogSecondButton;
    this.bottomDialogSecondSeparator = bottomDialogSecondSeparator;
    this.bottomDialogThirdButton = bottomDialogThirdButton;
    this.bottomDialogThirdSeparator = bottomDialogThirdSeparator;
    this.bottomDialogTitle = bottomDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the inflated layout itself rather
    // than a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are not resolved against any
    // container, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attaching, so that inflate returns the layout root
    // rather than the parent. The parent still resolves layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_bottom_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException, so
      // a parent is only optional when not attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that was not found. Only a full pass of all ten lookups reaches the
    // return.
    missingId: {
      id = R.id.bottom_dialog_cancel_button;
      TextView bottomDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_first_button;
      TextView bottomDialogFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogFirstButton == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_first_separator;
      View bottomDialogFirstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogFirstSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_Last_button;
      TextView bottomDialogLastButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogLastButton == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_last_separator;
      View bottomDialogLastSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogLastSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_second_button;
      TextView bottomDialogSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSecondButton == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_second_separator;
      View bottomDialogSecondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogSecondSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_third_button;
      TextView bottomDialogThirdButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogThirdButton == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_third_separator;
      View bottomDialogThirdSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogThirdSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_title;
      TextView bottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so any other root view throws
      // ClassCastException even if every child was found.
      return new FragmentBottomDialogBinding((LinearLayout) rootView, bottomDialogCancelButton,
          bottomDialogFirstButton, bottomDialogFirstSeparator, bottomDialogLastButton,
          bottomDialogLastSeparator, bottomDialogSecondButton, bottomDialogSecondSeparator,
          bottomDialogThirdButton, bottomDialogThirdSeparator, bottomDialogTitle);
    }
    // getResourceName turns the failing id into its package:type/name form. For example, if only
    // the title is missing, the message ends in id/bottom_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
