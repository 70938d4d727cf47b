/*
 * Keeps the QR screen's image and "@username" text in step with a MyQrViewModel. setViewModel,
 * invalidateAll and the LiveData change callbacks each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads only the values whose bits
 * demand it, re-observes the view model's two LiveData objects and pushes the results into the
 * views. The flag mapping at the end of the class says which bit stands for which source.
 */
package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.whoo.R;

public class FragmentMyQrBindingImpl extends FragmentMyQrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The card carries no expression, so it is found by its id and placed at slot 3. The root
        // sits at slot 0, and the image and text views, found by their binding tags, sit at slots
        // 1 and 2.
        sViewsWithIds.put(R.id.qr_image_card_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyQrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMyQrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves the observed-field slots used below: 0 for currentUser and 1 for
        // myQrCode.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.qrImageView.setTag(null);
        this.userNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that forces both the image and the text to be refreshed on the
                // next pass.
                mDirtyFlags = 0x8L;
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
        // Variable id 4 (BR.viewModel) is viewModel. Any other id returns false, so the caller knows the value
        // was not taken.
        if (4 == variableId) {
            setViewModel((app.whoo.ui.qr.MyQrViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.whoo.ui.qr.MyQrViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model itself as replaced, which makes the next pass re-read both
            // LiveData objects and re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids match the updateLiveDataRegistration calls in executeBindings;
                // returning true lets the base class schedule a rebind, and false ignores the
                // change.
                return onChangeViewModelCurrentUser((androidx.lifecycle.LiveData<app.whoo.api.response.User>) object, fieldId);
            case 1 :
                return onChangeViewModelMyQrCode((androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentUser(androidx.lifecycle.LiveData<app.whoo.api.response.User> ViewModelCurrentUser, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a change of the LiveData value itself, recorded as bit 0x1 so only the
            // name text is recomputed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMyQrCode(androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable> ViewModelMyQrCode, int fieldId) {
        switch (fieldId) {
            // Recorded as bit 0x2, so only the QR image is reset on the next pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentUserGetUsername = null;
        androidx.lifecycle.LiveData<app.whoo.api.response.User> viewModelCurrentUser = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.BitmapDrawable> viewModelMyQrCode = null;
        app.whoo.ui.qr.MyQrViewModel viewModel = mViewModel;
        java.lang.String viewModelCurrentUserGetUsernameJavaLangString = null;
        app.whoo.api.response.User viewModelCurrentUserGetValue = null;
        android.graphics.drawable.BitmapDrawable viewModelMyQrCodeGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd combines the currentUser, viewModel and full-refresh bits, so the text is
                // rebuilt on any of them but not when only the QR code changed.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentUser
                            viewModelCurrentUser = viewModel.getCurrentUser();
                        }
                        // Registering on each text refresh keeps the observer on whatever LiveData
                        // the current view model returns; with no view model, null is passed.
                        updateLiveDataRegistration(0, viewModelCurrentUser);


                        // For a user whose username is user1, the steps below produce the text
                        // @user1.
                        if (viewModelCurrentUser != null) {
                            // read viewModel.currentUser.getValue()
                            viewModelCurrentUserGetValue = viewModelCurrentUser.getValue();
                        }

                    // read (viewModel.currentUser.getValue())?.username
                    viewModelCurrentUserGetUsername = ((viewModelCurrentUserGetValue) != null) ? viewModelCurrentUserGetValue.getUsername() : null;
                    // read ("@") + (((viewModel.currentUser.getValue())?.username))
                    viewModelCurrentUserGetUsernameJavaLangString = ("@") + (viewModelCurrentUserGetUsername);
                }
                // 0xe combines the myQrCode, viewModel and full-refresh bits, the image
                // counterpart of the test above.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.myQrCode
                            viewModelMyQrCode = viewModel.getMyQrCode();
                        }
                        updateLiveDataRegistration(1, viewModelMyQrCode);


                        if (viewModelMyQrCode != null) {
                            // read viewModel.myQrCode.getValue()
                            viewModelMyQrCodeGetValue = viewModelMyQrCode.getValue();
                        }
                }
        }
        // When there is no view model or no QR value, null is passed on as the drawable.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.qrImageView, viewModelMyQrCodeGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTextView, viewModelCurrentUserGetUsernameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentUser
        flag 1 (0x2L): viewModel.myQrCode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
