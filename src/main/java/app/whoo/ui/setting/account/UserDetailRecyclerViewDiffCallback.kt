/*
 * Diff callback for a list of accountListSize rows that all render one UserDetail; both sizes are
 * equal, so only changes are reported.
 */
package app.whoo.ui.setting.account

import androidx.recyclerview.widget.DiffUtil

import app.whoo.api.response.UserDetail

class UserDetailRecyclerViewDiffCallback(
    private val old: UserDetail?,
    private val new: UserDetail,
    private val accountListSize: Int
) : DiffUtil.Callback() {
    override fun getOldListSize() = accountListSize
    override fun getNewListSize() = accountListSize
    /**
     * Same answer for every position; with old null this is always false.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = old == new
    /**
     * Only these fields count as content, so other changes leave rows unrebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        old?.friends?.size == new.friends?.size &&
                old?.user?.profileImage == new.user.profileImage &&
                old?.user?.displayName == new.user.displayName &&
                old?.user?.username == new.user.username &&
                old?.user?.birthday == new.user.birthday &&
                old?.totalCount == new.totalCount &&
                old?.user?.yourWorldDisclosureScope == new.user.yourWorldDisclosureScope
}
