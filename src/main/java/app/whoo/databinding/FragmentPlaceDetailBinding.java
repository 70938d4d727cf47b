/*
 * Gives typed access to the views of the place-detail layout. inflate builds the layout from
 * R.layout.fragment_place_detail without attaching it, adds it to the parent if asked, and then
 * passes the root to bind. bind looks up every required child by id in a fixed order. It either
 * builds an instance holding all of them or throws, naming the first id it could not find. The
 * root must be a ConstraintLayout, because bind casts it, and the included bottom-sheet handle is
 * wrapped in its own BottomSheetHandleBinding. Every field is final and set once in the private
 * constructor, so inflate and bind are the only ways to get an instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentPlaceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressText;

  /**
   * Holds a nested binding rather than a View, so the handle's own children are reached through
   * this object.
   */
  @NonNull
  public final BottomSheetHandleBinding bottomSheetHandle;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ConstraintLayout favorite;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final ImageView instagram;

  @NonNull
  public final TextView instagramAccount;

  @NonNull
  public final ConstraintLayout instagramContainer;

  @NonNull
  public final ConstraintLayout nav;

  @NonNull
  public final ConstraintLayout phoneContainer;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RecyclerView postsRecyclerView;

  @NonNull
  public final ConstraintLayout scheduleContainer;

  @NonNull
  public final ImageView scheduleIcon;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final TextView scheduleTitle;

  @NonNull
  public final TextView title;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPlaceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull ImageView addressIcon,
      @NonNull TextView addressText, @NonNull BottomSheetHandleBinding bottomSheetHandle,
      @NonNull TextView duration, @NonNull ConstraintLayout favorite,
      @NonNull TextView favoriteText, @NonNull ImageView instagram,
      @NonNull TextView instagramAccount, @NonNull ConstraintLayout instagramContainer,
      @NonNull ConstraintLayout nav, @NonNull ConstraintLayout phoneContainer,
      @NonNull ImageView phoneIcon, @NonNull TextView phoneText,
      @NonNull RecyclerView postsRecyclerView, @NonNull ConstraintLayout scheduleContainer,
      @NonNull ImageView scheduleIcon, @NonNull TextView scheduleText,
      @NonNull TextView scheduleTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.addressIcon = addressIcon;
    this.addressText = addressText;
    this.bottomSheetHandle = bottomSheetHandle;
    this.duration = duration;
    this.favorite = favorite;
    this.favoriteText = favoriteText;
    this.instagram = instagram;
    this.instagramAccount = instagramAccount;
    this.instagramContainer = instagramContainer;
    this.nav = nav;
    this.phoneContainer = phoneContainer;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText;
    this.postsRecyclerView = postsRecyclerView;
    this.scheduleContainer = scheduleContainer;
    this.scheduleIcon = scheduleIcon;
    this.scheduleText = scheduleText;
    this.scheduleTitle = scheduleTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from, and the
   * layout root's layout_ attributes are not resolved.
   */
  @NonNull
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. LayoutInflater.inflate
    // returns the parent instead of the new root when it attaches, but bind needs the layout root.
    // The parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_place_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether it came from inflate or was inflated
   * elsewhere. It fails on the first required view that is absent.
   */
  @NonNull
  public static FragmentPlaceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so that a break leaves the block with the id of the
    // view that failed. The success path returns from inside the block and never reaches the throw
    // below.
    missingId: {
      id = R.id.address_container;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_handle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }
      // The included layout's root is found by its id like any other view, and then handed to the
      // nested binding's bind to resolve its own children.
      BottomSheetHandleBinding binding_bottomSheetHandle = BottomSheetHandleBinding.bind(bottomSheetHandle);

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.favorite;
      ConstraintLayout favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.instagram;
      ImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.instagram_account;
      TextView instagramAccount = ViewBindings.findChildViewById(rootView, id);
      if (instagramAccount == null) {
        break missingId;
      }

      id = R.id.instagram_container;
      ConstraintLayout instagramContainer = ViewBindings.findChildViewById(rootView, id);
      if (instagramContainer == null) {
        break missingId;
      }

      id = R.id.nav;
      ConstraintLayout nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.phone_container;
      ConstraintLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.posts_recycler_view;
      RecyclerView postsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postsRecyclerView == null) {
        break missingId;
      }

      id = R.id.schedule_container;
      ConstraintLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.schedule_icon;
      ImageView scheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (scheduleIcon == null) {
        break missingId;
      }

      id = R.id.schedule_text;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.schedule_title;
      TextView scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a tree whose root is some other type throws
      // a ClassCastException here.
      return new FragmentPlaceDetailBinding((ConstraintLayout) rootView, addressContainer,
          addressIcon, addressText, binding_bottomSheetHandle, duration, favorite, favoriteText,
          instagram, instagramAccount, instagramContainer, nav, phoneContainer, phoneIcon,
          phoneText, postsRecyclerView, scheduleContainer, scheduleIcon, scheduleText,
          scheduleTitle, title);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // favorite_text is absent, the lookups up to favorite have already succeeded, id still holds
    // R.id.favorite_text, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
