/*
 * Shows one row per AccountPage with its label and fills the value column from the current
 * UserDetail. The adapter keeps the list object it was given and refills it in place on update, so
 * the caller's list changes too. update first dispatches the list diff, then, when a new
 * UserDetail arrives, swaps it in and dispatches a second diff. bind picks the value by row
 * position, so the rows must follow the enum's declaration order.
 */
package app.whoo.ui.setting.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.UserDetail
import app.whoo.databinding.LayoutAccountListItemBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope
import com.bumptech.glide.Glide

class AccountRecyclerViewAdapter(
    private var userDetail: UserDetail?,
    private val viewModel: AccountViewModel,
    private val accountList: MutableList<AccountPage>
) : RecyclerView.Adapter<AccountRecyclerViewAdapter.ViewHolder>() {

    /**
     * These positions equal the ordinals of PICTURE, NAME, WHOO_ID, BIRTH, FRIEND and YOUR_WORLD.
     * With the full list, positions 5 (BLOCK) and 6 (STAMP) fall to the empty-value branch.
     */
    companion object {
        const val PROFILE_IMAGE = 0
        const val PROFILE_NAME = 1
        const val PROFILE_WHOO_ID = 2
        const val PROFILE_BIRTHDAY = 3
        const val PROFILE_FRIEND_COUNT = 4
        const val PROFILE_YOUR_WORLD = 7
    }

    fun update(newUserDetail: UserDetail?, newList: List<AccountPage>) {
        // The diff must be calculated before accountList is cleared, because the callback holds
        // this same list object as its old list.
        val result = DiffUtil.calculateDiff(
            AccountRecyclerViewDiffCallback(
                accountList,
                newList
            )
        )
        accountList.apply {
            clear()
            addAll(newList)
        }
        result.dispatchUpdatesTo(this)
        newUserDetail?.let {
            // This step is skipped when newUserDetail is null, so the previous detail stays on
            // screen. Otherwise the old and new details are diffed over newList.size rows before
            // userDetail is replaced.
            val diffResultUserDetail = DiffUtil.calculateDiff(
                UserDetailRecyclerViewDiffCallback(
                    userDetail,
                    newUserDetail,
                    newList.size
                )
            )
            userDetail = newUserDetail
            accountList.apply {
                clear()
                addAll(newList)
            }
            diffResultUserDetail.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = accountList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutAccountListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(private val binding: LayoutAccountListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val page = accountList[position]
            val text = page.item?.let { binding.root.context.getString(it) }.orEmpty()
            binding.textTitle.text = text
            binding.icon.isVisible = position == PROFILE_IMAGE
            binding.shareIcon.isVisible = page == AccountPage.WHOO_ID
            if (position == PROFILE_IMAGE) Glide.with(itemView)
                .load(userDetail?.user?.profileImage)
                .into(binding.icon)
            // The listener is set on every bind, even where the icon is hidden, and a hidden view
            // cannot be tapped.
            binding.shareIcon.setOnClickListener { viewModel.onShareImgClick() }
            binding.textValue.isVisible = position != PROFILE_IMAGE
            // The value shown depends on the row position, not on the page
            when (position) {
                PROFILE_NAME -> binding.textValue.text = userDetail?.user?.displayName
                PROFILE_WHOO_ID -> binding.textValue.text = userDetail?.user?.username
                PROFILE_BIRTHDAY -> binding.textValue.text = userDetail?.user?.birthday.orEmpty()
                PROFILE_FRIEND_COUNT -> binding.textValue.text =
                    (userDetail?.totalCount ?: 0).toString()
                // A null scope falls back to YOUR_WORLD_CLOSED's int value before the resource
                // lookup.
                PROFILE_YOUR_WORLD -> binding.textValue.text =
                    binding.root.context.getString(
                        YourWorldDisclosureScope.getYourWorldResource(
                            userDetail?.user?.yourWorldDisclosureScope
                                ?: YourWorldDisclosureScope.YOUR_WORLD_CLOSED.intValue
                        )
                    )
                else -> binding.textValue.text = ""
            }
            // Recycled holders are rebound, so the click target is replaced with the page now at
            // this position.
            binding.root.setOnSafeClickListener { viewModel.onItemClick(page) }
        }
    }
}
