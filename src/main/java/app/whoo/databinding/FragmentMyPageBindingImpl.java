package app.whoo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.whoo.R;
import app.whoo.api.response.User;
import app.whoo.api.response.UserDetail;
import app.whoo.extensions.ViewExtensionsKt;
import app.whoo.ui.SuperEllipsesImageView;
import app.whoo.ui.my_page.MyPageBindingAdapters;
import app.whoo.ui.my_page.MyPageViewModel;

import java.util.List;

/**
 * Concrete binding. mDirtyFlags bits follow the mapping at the end of the class: 0x1 userDetail,
 * 0x2 viewModel, 0x4 initial binding.
 */
public class FragmentMyPageBindingImpl extends FragmentMyPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view id to its slot in the bindings array. Slots 0 to 10 hold views found by their
        // binding tags, and 11 to 42 hold views found by id. The constructor reads these slots by
        // number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.handle, 11);
        sViewsWithIds.put(R.id.contents, 12);
        sViewsWithIds.put(R.id.indicator, 13);
        sViewsWithIds.put(R.id.top_layout, 14);
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.my_qr_imageView, 16);
        sViewsWithIds.put(R.id.status_title_textView, 17);
        sViewsWithIds.put(R.id.status_body_textView, 18);
        sViewsWithIds.put(R.id.friend_title_textView, 19);
        sViewsWithIds.put(R.id.friend_count_button, 20);
        sViewsWithIds.put(R.id.add_friend_title_textView, 21);
        sViewsWithIds.put(R.id.add_friend_button, 22);
        sViewsWithIds.put(R.id.add_friend_textView, 23);
        sViewsWithIds.put(R.id.pink_face_imageView, 24);
        sViewsWithIds.put(R.id.black_face_imageView, 25);
        sViewsWithIds.put(R.id.blue_face_imageView, 26);
        sViewsWithIds.put(R.id.yellow_face_imageView, 27);
        sViewsWithIds.put(R.id.change_app_cardView, 28);
        sViewsWithIds.put(R.id.change_app_icon_cardView, 29);
        sViewsWithIds.put(R.id.change_app_icon_title_textView, 30);
        sViewsWithIds.put(R.id.change_app_icon_button1, 31);
        sViewsWithIds.put(R.id.app_icon_imageView1, 32);
        sViewsWithIds.put(R.id.change_app_icon_button2, 33);
        sViewsWithIds.put(R.id.app_icon_imageView2, 34);
        sViewsWithIds.put(R.id.change_app_icon_button3, 35);
        sViewsWithIds.put(R.id.app_icon_imageView3, 36);
        sViewsWithIds.put(R.id.change_app_icon_button4, 37);
        sViewsWithIds.put(R.id.app_icon_imageView4, 38);
        sViewsWithIds.put(R.id.change_app_icon_bottom_textView, 39);
        sViewsWithIds.put(R.id.pink_heart_lock_imageView, 40);
        sViewsWithIds.put(R.id.bottom_textView, 41);
        sViewsWithIds.put(R.id.footer_space, 42);
    }

    public FragmentMyPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 slots cover indices 0 to 42. The count must stay above the highest index mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentMyPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the userDetail LiveData, local field id 0. The handle slot
        // is null-checked before it is wrapped.
        super(bindingComponent, root, 1
            , (CardView) bindings[22]
            , (CardView) bindings[10]
            , (ImageView) bindings[23]
            , (TextView) bindings[21]
            , (ImageView) bindings[32]
            , (ImageView) bindings[34]
            , (ImageView) bindings[36]
            , (ImageView) bindings[38]
            , (ImageView) bindings[25]
            , (ImageView) bindings[26]
            , (TextView) bindings[41]
            , (CardView) bindings[28]
            , (TextView) bindings[39]
            , (CardView) bindings[31]
            , (CardView) bindings[33]
            , (CardView) bindings[35]
            , (CardView) bindings[37]
            , (ConstraintLayout) bindings[29]
            , (TextView) bindings[30]
            , (ConstraintLayout) bindings[12]
            , (CoordinatorLayout) bindings[0]
            , (Space) bindings[42]
            , (CardView) bindings[8]
            , (CardView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[19]
            , (ImageButton) bindings[3]
            , bindings[11] != null ? BottomSheetHandleBinding.bind((View) bindings[11]) : null
            , (FrameLayout) bindings[13]
            , (ConstraintLayout) bindings[1]
            , (CardView) bindings[5]
            , (ImageView) bindings[16]
            , (TextView) bindings[4]
            , (ImageView) bindings[24]
            , (ImageView) bindings[40]
            , (NestedScrollView) bindings[15]
            , (ImageButton) bindings[2]
            , (TextView) bindings[18]
            , (CardView) bindings[7]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[14]
            , (SuperEllipsesImageView) bindings[6]
            , (ImageView) bindings[27]
            );
        // Clears the tags the processed layout gave these views for lookup, leaving each view's
        // tag free.
        this.addFriendCardView.setTag(null);
        this.coordinator.setTag(null);
        this.friendCardView.setTag(null);
        this.friendCountTextView.setTag(null);
        this.ghostButton.setTag(null);
        this.loadedLayout.setTag(null);
        this.myQrButton.setTag(null);
        this.nameTextView.setTag(null);
        this.settingsButton.setTag(null);
        this.statusCardView.setTag(null);
        this.userImageView.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // Sets flag 0x4 so the first pass runs every group, including the one-time listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed. 0x4 alone already triggers both groups in executeBindings.
                mDirtyFlags = 0x4L;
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
        // 1 is the variable id this binding uses for viewModel, the same id passed to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // handled.
        if (1 == variableId) {
            setViewModel((MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyPageViewModel ViewModel) {
        // The field is written before the flag is set, so the next executeBindings sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered by updateLiveDataRegistration(0, ...). Any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserDetail((LiveData<UserDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserDetail(LiveData<UserDetail> ViewModelUserDetail, int fieldId) {
        // fieldId 0 means the LiveData value as a whole changed. That marks flag 0x1 and returns
        // true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives during this pass sets fresh
            // flags and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUserDetailUserProfileImage = null;
        List<User> viewModelUserDetailFriends = null;
        User viewModelUserDetailUser = null;
        LiveData<UserDetail> viewModelUserDetail = null;
        UserDetail viewModelUserDetail1 = null;
        String viewModelUserDetailUserDisplayName = null;
        String viewModelFriendsSize = null;
        MyPageViewModel viewModel = mViewModel;

        // Any of the three flags re-reads the whole chain. Each step is null-checked, so a null
        // model, LiveData, value or user leaves the later values null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userDetail
                    viewModelUserDetail = viewModel.getUserDetail();
                }
                // Runs even with null, which drops the previous registration. Switching view
                // models therefore stops observing the old LiveData.
                updateLiveDataRegistration(0, viewModelUserDetail);

                if (viewModelUserDetail != null) {
                    // read viewModel.userDetail.getValue()
                    viewModelUserDetail1 = viewModelUserDetail.getValue();
                }

                if (viewModelUserDetail1 != null) {
                    // read viewModel.userDetail.getValue().user
                    viewModelUserDetailUser = viewModelUserDetail1.getUser();
                    // read viewModel.userDetail.getValue().friends
                    viewModelUserDetailFriends = viewModelUserDetail1.getFriends();
                }

                if (viewModelUserDetailUser != null) {
                    // read viewModel.userDetail.getValue().user.displayName
                    viewModelUserDetailUserDisplayName = viewModelUserDetailUser.getDisplayName();
                    // read viewModel.userDetail.getValue().user.profileImage
                    viewModelUserDetailUserProfileImage = viewModelUserDetailUser.getProfileImage();
                }
                // read viewModel.userDetail.getValue().friends.size()
                viewModelFriendsSize = Integer.toString(viewModelUserDetailFriends != null ? viewModelUserDetailFriends.size() : 0);
        }
        // Only the initial pass or invalidateAll sets 0x4. Haptic listeners are installed once,
        // not on every data change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensionsKt.setHapticTouchListener(this.addFriendCardView, true);
            ViewExtensionsKt.setHapticTouchListener(this.friendCardView, true);
            ViewExtensionsKt.setHapticTouchListener(this.ghostButton, true);
            ViewExtensionsKt.setHapticTouchListener(this.myQrButton, true);
            ViewExtensionsKt.setHapticTouchListener(this.settingsButton, true);
            ViewExtensionsKt.setHapticTouchListener(this.statusCardView, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Null values reach the views as they are: empty name text, and a null image source
            // passed to loadImage.
            TextViewBindingAdapter.setText(this.friendCountTextView, viewModelFriendsSize);
            TextViewBindingAdapter.setText(this.nameTextView, viewModelUserDetailUserDisplayName);
            MyPageBindingAdapters.loadImage(this.userImageView, viewModelUserDetailUserProfileImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): everything (initial binding)
    flag mapping end*/
}
