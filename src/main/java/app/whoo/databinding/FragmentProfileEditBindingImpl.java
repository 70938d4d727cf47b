/*
 * Fills the profile edit screen from ProfileEditViewModel: the user's image, display name and
 * username come from viewModel.userDetail.user, and the three cards get haptic touch listeners.
 * Nothing is observed, so the views refresh only when setViewModel sets bit 0x1 or invalidateAll
 * sets bit 0x2. Changes inside the view model reach the screen only through one of these calls.
 * executeBindings takes and clears the bits, then applies the listener updates and the text and
 * image updates, each under its own bit test.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class FragmentProfileEditBindingImpl extends FragmentProfileEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_edit_title_textView, 7);
        sViewsWithIds.put(R.id.user_name_title_textView, 8);
        sViewsWithIds.put(R.id.whoo_id_title_textView, 9);
        // The title labels and the indicator carry no expressions, so they are found by id into
        // slots 7 to 10; slots 1 to 6 hold the bound views, located by tag.
        sViewsWithIds.put(R.id.indicator, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root at 0, six bound views and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observed fields, matching the empty onFieldChange below.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (app.whoo.ui.DarkBlueOutlineTextView) bindings[7]
            , (app.whoo.ui.SuperEllipsesImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.closeCardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userImageView.setTag(null);
        this.userNameCardView.setTag(null);
        this.userNameTextView.setTag(null);
        this.whooIdCardView.setTag(null);
        this.whooIdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that re-applies the touch listeners, so they are set on
                // construction and on each later invalidateAll.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4, the viewModel variable, is accepted.
        if (4 == variableId) {
            setViewModel((app.whoo.ui.my_page.profile_edit.ProfileEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.whoo.ui.my_page.profile_edit.ProfileEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Replacing the view model sets 0x1, which refreshes the image and texts but not the
            // touch listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes that arrive during this
            // pass set new bits for a later pass.
            mDirtyFlags = 0;
        }
        app.whoo.api.response.User viewModelUserDetailGetUser = null;
        java.lang.String viewModelUserDetailGetUserDisplayName = null;
        java.lang.String viewModelUserDetailGetUserProfileImage = null;
        java.lang.String viewModelUserDetailGetUserUsername = null;
        app.whoo.ui.my_page.profile_edit.ProfileEditViewModel viewModel = mViewModel;
        app.whoo.api.response.UserDetail viewModelUserDetail = null;

        // 0x3 matches either bit, so the data chain is read on every pass.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userDetail
                    viewModelUserDetail = viewModel.getUserDetail();
                }


                // Each step of viewModel.userDetail.user is null-checked; a null anywhere leaves
                // all three strings null, and they are passed on as null.
                if (viewModelUserDetail != null) {
                    // read viewModel.userDetail.user
                    viewModelUserDetailGetUser = viewModelUserDetail.getUser();
                }


                if (viewModelUserDetailGetUser != null) {
                    // read viewModel.userDetail.user.username
                    viewModelUserDetailGetUserUsername = viewModelUserDetailGetUser.getUsername();
                    // read viewModel.userDetail.user.profileImage
                    viewModelUserDetailGetUserProfileImage = viewModelUserDetailGetUser.getProfileImage();
                    // read viewModel.userDetail.user.displayName
                    viewModelUserDetailGetUserDisplayName = viewModelUserDetailGetUser.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are set on the three cards only; the image and text views get none here.
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.closeCardView, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.userNameCardView, true);
            app.whoo.extensions.ViewExtensionsKt.setHapticTouchListener(this.whooIdCardView, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image view receives the profileImage string, the name view shows displayName and
            // the ID view shows username.
            app.whoo.ui.my_page.MyPageBindingAdapters.loadImage(this.userImageView, viewModelUserDetailGetUserProfileImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, viewModelUserDetailGetUserDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.whooIdTextView, viewModelUserDetailGetUserUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
