/*
 * Shows a fixed list of users as clickable thumbnail rows and reports the tapped user to the
 * caller. onCreateViewHolder inflates the row binding and hands it the click callback,
 * onBindViewHolder fills the row for its position, and bind loads the profile image with Glide and
 * wires the click.
 */
package app.whoo.ui.mypage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.User
import app.whoo.databinding.LayoutMyPageBestFriendListItemBinding
import com.bumptech.glide.Glide

class MyPageBestFriendListAdapter(
    private val items: List<User>,
    private val onClickBestFriendItem : (item : User)->Unit
) : RecyclerView.Adapter<MyPageBestFriendListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = UserPageFriendsListItemViewHolder(
        LayoutMyPageBestFriendListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ),onClickBestFriendItem
    )

    /**
     * The cast relies on onCreateViewHolder never returning any other ViewHolder subclass;
     * position indexes items, whose size getItemCount reports.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as UserPageFriendsListItemViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class UserPageFriendsListItemViewHolder(
        private val binding: LayoutMyPageBestFriendListItemBinding,
        private val onClickBestFriendItem : (item : User)->Unit
    ) :
        ViewHolder(binding.root) {
        fun bind(item: User) {
            Glide.with(binding.root.context).load(item.profileImage).into(binding.thumbnail)
            // A new listener is set on every bind, so a recycled row reports the user it now shows
            // rather than an earlier one.
            binding.root.setOnClickListener {
                onClickBestFriendItem(item)
            }
        }
    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
