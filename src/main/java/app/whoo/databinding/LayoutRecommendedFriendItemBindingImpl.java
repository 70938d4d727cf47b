/*
 * Concrete binding for the recommended-friend item. It records which variables changed in a bit
 * mask and applies only those changes in the next binding pass. Each setter stores its value, sets
 * its dirty bit, notifies the property ID and requests a rebind. executeBindings takes and clears
 * the mask under the instance lock, then updates each view whose bit, or the full-refresh bit 0x8,
 * is set.
 */
package app.whoo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.whoo.R;

public class LayoutRecommendedFriendItemBindingImpl extends LayoutRecommendedFriendItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // add_button has no binding expression but still needs a field, so it is registered here
        // and mapped to slot 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_button, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRecommendedFriendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 5-slot array. Slot 0 is the root, slots 1 to
        // 3 are the image, name and count views, and slot 4 is add_button, matching the casts in
        // the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRecommendedFriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are tracked, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags that mapBindings used to locate these views are cleared once they have been
        // found.
        this.friendsNumberView.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // The initial invalidateAll makes the first binding pass set every view, even if no
        // variable is ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, replacing pending bits with 0x8 alone. Every mask
                // tested in executeBindings includes 0x8, so all three views are refreshed.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The IDs 1, 2 and 3 match those passed to notifyPropertyChanged by the setters. An
        // unknown ID returns false, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (2 == variableId) {
            setFriendsNumber((Integer) variable);
        }
        else if (1 == variableId) {
            setDisplayName((String) variable);
        }
        else if (3 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendsNumber(@Nullable Integer FriendsNumber) {
        this.mFriendsNumber = FriendsNumber;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take the mask. A
            // change that races a pass is therefore kept for the following pass instead of being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setDisplayName(@Nullable String DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask together under the lock means setters called during
            // this pass mark the next pass dirty.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer friendsNumber = mFriendsNumber;
        java.lang.String displayName = mDisplayName;
        java.lang.String imageUrl = mImageUrl;
        java.lang.String valueOfFriendsNameViewAddFriendCountIntFriends = null;

        // 0x9 is the friendsNumber bit 0x1 plus the full-refresh bit 0x8. For example, a mask of
        // 0x2 (only the name changed) gives 0x2 & 0x9 = 0, so the count is skipped, and 0x2 & 0xa
        // = 0x2, so the name is updated.
        if ((dirtyFlags & 0x9L) != 0) {
            // The count is formatted into the add_friend_count string resource; a null count is
            // passed to the formatter as null.
            valueOfFriendsNameViewAddFriendCountIntFriends = friendsNumberView.getResources().getString(R.string.add_friend_count, friendsNumber);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendsNumberView, valueOfFriendsNameViewAddFriendCountIntFriends);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, displayName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc combines the imageUrl bit 0x4 with 0x8. The image is loaded through the imageUrl
            // view extension, with both trailing arguments null.
            app.whoo.extensions.ViewExtKt.imageUrl(this.imageView, imageUrl, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friendsNumber
        flag 1 (0x2L): displayName
        flag 2 (0x4L): imageUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
