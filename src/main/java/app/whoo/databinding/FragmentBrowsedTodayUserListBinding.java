/*
 * Holds typed references to the fragment_browsed_today_user_list layout: a RecyclerView, a close
 * icon and a text view under a ConstraintLayout root. The inflate overloads create the tree and
 * pass it to bind. bind looks up the three children by id and builds the holder only when all are
 * present; otherwise it throws a NullPointerException naming the missing id.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

/**
 * Each field is non-null because the private constructor is reached only after every lookup has
 * succeeded.
 */
public final class FragmentBrowsedTodayUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView browsedTodayUserList;

  @NonNull
  public final AppCompatImageView closeIconButton;

  @NonNull
  public final TextView textView2;

  private FragmentBrowsedTodayUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView browsedTodayUserList, @NonNull AppCompatImageView closeIconButton,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.browsedTodayUserList = browsedTodayUserList;
    this.closeIconButton = closeIconButton;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowsedTodayUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowsedTodayUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout root itself is returned. The parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_browsed_today_user_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowsedTodayUserListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out with id still naming that view, which skips the constructor.
    missingId: {
      id = R.id.browsed_today_user_list;
      RecyclerView browsedTodayUserList = ViewBindings.findChildViewById(rootView, id);
      if (browsedTodayUserList == null) {
        break missingId;
      }

      id = R.id.close_icon_button;
      AppCompatImageView closeIconButton = ViewBindings.findChildViewById(rootView, id);
      if (closeIconButton == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBrowsedTodayUserListBinding((ConstraintLayout) rootView,
          browsedTodayUserList, closeIconButton, textView2);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
