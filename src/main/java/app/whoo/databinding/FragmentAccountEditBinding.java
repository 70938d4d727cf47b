/*
 * Gives typed access to the account edit screen's views: a birthday field split into year, month
 * and day containers with their texts, an error text, a text input, a done button, a title and an
 * included bottom-sheet handle. inflate builds the tree and passes it to bind. bind looks up each
 * child by id in a fixed order and throws, naming the first one missing. The included handle is
 * wrapped in its own BottomSheetHandleBinding, so callers reach its views through that nested
 * object.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentAccountEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView birthError;

  @NonNull
  public final LinearLayoutCompat birthdayField;

  @NonNull
  public final FrameLayout btnDone;

  @NonNull
  public final LinearLayoutCompat containerBirthday;

  @NonNull
  public final LinearLayoutCompat containerDay;

  @NonNull
  public final LinearLayoutCompat containerMonth;

  @NonNull
  public final LinearLayoutCompat containerYear;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final EditText editText;

  /**
   * A nested binding, not a view: it wraps the included layout found under
   * half_modal_bottom_sheet_handle.
   */
  @NonNull
  public final BottomSheetHandleBinding halfModalBottomSheetHandle;

  @NonNull
  public final CoordinatorLayout settingPage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtYear;

  private FragmentAccountEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView birthError, @NonNull LinearLayoutCompat birthdayField,
      @NonNull FrameLayout btnDone, @NonNull LinearLayoutCompat containerBirthday,
      @NonNull LinearLayoutCompat containerDay, @NonNull LinearLayoutCompat containerMonth,
      @NonNull LinearLayoutCompat containerYear, @NonNull ConstraintLayout contents,
      @NonNull EditText editText, @NonNull BottomSheetHandleBinding halfModalBottomSheetHandle,
      @NonNull CoordinatorLayout settingPage, @NonNull TextView title, @NonNull TextView txtDate,
      @NonNull TextView txtMonth, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.birthError = birthError;
    this.birthdayField = birthdayField;
    this.btnDone = btnDone;
    this.containerBirthday = containerBirthday;
    this.containerDay = containerDay;
    this.containerMonth = containerMonth;
    this.containerYear = containerYear;
    this.contents = contents;
    this.editText = editText;
    this.halfModalBottomSheetHandle = halfModalBottomSheetHandle;
    this.settingPage = settingPage;
    this.title = title;
    this.txtDate = txtDate;
    this.txtMonth = txtMonth;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned; a given parent only
    // supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_account_edit, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out here with id naming the view that was missing; otherwise the
    // block ends by returning.
    missingId: {
      id = R.id.birth_error;
      TextView birthError = ViewBindings.findChildViewById(rootView, id);
      if (birthError == null) {
        break missingId;
      }

      id = R.id.birthday_field;
      LinearLayoutCompat birthdayField = ViewBindings.findChildViewById(rootView, id);
      if (birthdayField == null) {
        break missingId;
      }

      id = R.id.btn_done;
      FrameLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container_birthday;
      LinearLayoutCompat containerBirthday = ViewBindings.findChildViewById(rootView, id);
      if (containerBirthday == null) {
        break missingId;
      }

      id = R.id.container_day;
      LinearLayoutCompat containerDay = ViewBindings.findChildViewById(rootView, id);
      if (containerDay == null) {
        break missingId;
      }

      id = R.id.container_month;
      LinearLayoutCompat containerMonth = ViewBindings.findChildViewById(rootView, id);
      if (containerMonth == null) {
        break missingId;
      }

      id = R.id.container_year;
      LinearLayoutCompat containerYear = ViewBindings.findChildViewById(rootView, id);
      if (containerYear == null) {
        break missingId;
      }

      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.half_modal_bottom_sheet_handle;
      // Looked up as a plain View because only its presence is checked here; its type is left to
      // the nested binding.
      View halfModalBottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (halfModalBottomSheetHandle == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later view
      // such as title turns out to be missing and the method then throws.
      BottomSheetHandleBinding binding_halfModalBottomSheetHandle = BottomSheetHandleBinding.bind(halfModalBottomSheetHandle);

      // The root itself is the settingPage view; the cast throws ClassCastException for any root
      // that is not a CoordinatorLayout.
      CoordinatorLayout settingPage = (CoordinatorLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Reached only once all fourteen required children were found; the root is passed twice, as
      // rootView and as settingPage.
      return new FragmentAccountEditBinding((CoordinatorLayout) rootView, birthError,
          birthdayField, btnDone, containerBirthday, containerDay, containerMonth, containerYear,
          contents, editText, binding_halfModalBottomSheetHandle, settingPage, title, txtDate,
          txtMonth, txtYear);
    }
    // For example, a layout lacking txt_month ends here with id equal to R.id.txt_month, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
