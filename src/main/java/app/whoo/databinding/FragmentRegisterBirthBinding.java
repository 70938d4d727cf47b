/*
 * Binds the birth-date registration layout, fragment_register_birth. bind makes twelve child
 * lookups in a fixed order and stops at the first absent id, so a layout lacking several views
 * reports only the earliest one in that order. The root view is stored both as rootView and as
 * settingPage, so it must be a ConstraintLayout. Callers reach the views through the public final
 * fields and the root through getRoot.
 */
package app.whoo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.whoo.R;

public final class FragmentRegisterBirthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView birthError;

    @NonNull
    public final LinearLayoutCompat birthdayField;

    @NonNull
    public final ImageView btnDone;

    @NonNull
    public final LinearLayoutCompat containerDay;

    @NonNull
    public final LinearLayoutCompat containerMonth;

    @NonNull
    public final LinearLayoutCompat containerYear;

    /**
     * A Guideline only positions other views inside a ConstraintLayout, but it still has to exist
     * under this id or bind throws.
     */
    @NonNull
    public final Guideline line;

    /**
     * This is the same object as getRoot(): bind fills it by casting the root rather than by
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout settingPage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtMonth;

    @NonNull
    public final TextView txtYear;

    private FragmentRegisterBirthBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView birthError, @NonNull LinearLayoutCompat birthdayField,
            @NonNull ImageView btnDone, @NonNull LinearLayoutCompat containerDay,
            @NonNull LinearLayoutCompat containerMonth, @NonNull LinearLayoutCompat containerYear,
            @NonNull Guideline line, @NonNull ConstraintLayout settingPage,
            @NonNull TextView title, @NonNull TextView title2, @NonNull TextView txtDate,
            @NonNull TextView txtMonth, @NonNull TextView txtYear) {
        this.rootView = rootView;
        this.birthError = birthError;
        this.birthdayField = birthdayField;
        this.btnDone = btnDone;
        this.containerDay = containerDay;
        this.containerMonth = containerMonth;
        this.containerYear = containerYear;
        this.line = line;
        this.settingPage = settingPage;
        this.title = title;
        this.title2 = title2;
        this.txtDate = txtDate;
        this.txtMonth = txtMonth;
        this.txtYear = txtYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegisterBirthBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached tree. The caller attaches getRoot() wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegisterBirthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below so that bind always receives the inflated root, never
        // the parent.
        View root = inflater.inflate(R.layout.fragment_register_birth, parent, false);
        // Passing true with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegisterBirthBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; a missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.birth_error;
            // The generic result is cast to TextView on assignment, so a view of another type
            // under birth_error throws ClassCastException instead of reaching the null check.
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
            ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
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

            id = R.id.line;
            Guideline line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // This step neither looks anything up nor changes id. If the root has the wrong type,
            // the failure is a ClassCastException here, not the missing-view message.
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

            // settingPage and the first argument are the same view, and all twelve looked-up views
            // are non-null at this point.
            return new FragmentRegisterBirthBinding((ConstraintLayout) rootView, birthError,
                    birthdayField, btnDone, containerDay, containerMonth, containerYear, line,
                    settingPage, title, title2, txtDate, txtMonth, txtYear);
        }
        // Example: if the first eleven lookups succeed and txt_year is absent, id still equals
        // R.id.txt_year, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported; views checked later are never
        // examined.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
