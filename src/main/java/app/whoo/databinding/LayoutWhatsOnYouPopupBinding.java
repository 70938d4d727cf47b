/*
 * Binds the small popup layout, whose root is a FrameLayout holding one required TextView. The
 * root itself doubles as the whatsOnYouRoot reference. The inflate overloads build the tree
 * unattached, add it to the parent only on request, and then call bind.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class LayoutWhatsOnYouPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, which bind casts and stores twice.
   */
  @NonNull
  public final FrameLayout whatsOnYouRoot;

  @NonNull
  public final TextView whatsOnYouText;

  private LayoutWhatsOnYouPopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout whatsOnYouRoot, @NonNull TextView whatsOnYouText) {
    this.rootView = rootView;
    this.whatsOnYouRoot = whatsOnYouRoot;
    this.whatsOnYouText = whatsOnYouText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWhatsOnYouPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWhatsOnYouPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the popup root, and adds it to the parent
    // afterwards only when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_whats_on_you_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWhatsOnYouPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id lookup, so a root that is not a FrameLayout fails with a
      // ClassCastException before the text view is checked.
      FrameLayout whatsOnYouRoot = (FrameLayout) rootView;

      id = R.id.whats_on_you_text;
      TextView whatsOnYouText = ViewBindings.findChildViewById(rootView, id);
      if (whatsOnYouText == null) {
        break missingId;
      }

      return new LayoutWhatsOnYouPopupBinding((FrameLayout) rootView, whatsOnYouRoot,
          whatsOnYouText);
    }
    // Reached only when whats_on_you_text is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
