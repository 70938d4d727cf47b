/*
 * Shows ghost-mode sections in a vertical list, each with a title, icon, a select-all button,
 * either a description and optional caption or a four-column grid of users. Each outer holder owns
 * one nested user adapter, built once in init and refilled on every bind. Taps on users and on
 * select-all go to the single UserActionListener that the outer adapter hands to every holder and
 * nested adapter. Neither adapter changes checked state itself; the caller must push a new list
 * through update before the UI shows the change.
 */
package app.whoo.ui.setting.ghostmode

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.whoo.R
import app.whoo.databinding.LayoutGhostModeListRecyclerViewItemBinding
import app.whoo.databinding.LayoutGhostModeUserListRecyclerViewItemBinding
import app.whoo.ui.userpage.ghostmode.GhostModeList
import app.whoo.ui.userpage.ghostmode.GhostModeUser
import app.whoo.ui.userpage.ghostmode.Mode

import com.bumptech.glide.Glide

class GhostModeListRecyclerViewAdapter(
    private val data: MutableList<GhostModeList>,
    private val listener: UserActionListener
) :
    RecyclerView.Adapter<GhostModeListRecyclerViewAdapter.GhostModeListViewHolder>() {

    interface UserActionListener {
        fun onClickAll(mode: Mode, checked: Boolean)
        fun onClickItem(user: GhostModeUser)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GhostModeListViewHolder {
        val binding =
            LayoutGhostModeListRecyclerViewItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return GhostModeListViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: GhostModeListViewHolder, position: Int) {
        // Only the final position gets true; with three sections, positions 0 and 1 get false and
        // position 2 gets true.
        holder.bind(data[position], data.lastIndex == position)
    }

    /**
     * Clears and refills the same MutableList passed to the constructor, so the caller's list
     * changes too; notifyDataSetChanged rebinds every section, with no diffing.
     */
    fun update(newList: List<GhostModeList>) {
        data.clear()
        data.addAll(newList)
        notifyDataSetChanged()
    }

    class GhostModeListViewHolder(
        private val binding: LayoutGhostModeListRecyclerViewItemBinding,
        val listener: UserActionListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The nested grid is set up once per holder with an empty list, so recycled holders keep
         * their nested adapter and only its data is swapped in bind.
         */
        init {
            with(binding.recyclerview) {
                setHasFixedSize(true)
                layoutManager = GridLayoutManager(binding.root.context, 4, GridLayoutManager.VERTICAL, false)
                adapter =
                    UserListRecyclerViewAdapter(mutableListOf(), listener = listener)
            }
        }

        fun bind(newList: GhostModeList, isLast: Boolean) {
            with(binding) {
                title.text = binding.root.context.getString(newList.titleId)
                // An empty user list shows the description, and the caption when captionId is set,
                // and hides the button and grid; a non-empty list does the reverse.
                selectAll.isVisible = newList.users.isNotEmpty()
                selectAll.text = binding.root.context.getString(
                    if (newList.isShowSelectAll) {
                        R.string.ghost_mode_check_all
                    } else {
                        R.string.ghost_mode_check_clear_all
                    }
                )
                selectAll.setOnClickListener {
                    // The flag is read from the item captured at bind time: when the button reads
                    // check-all it requests checking all, otherwise clearing all.
                    listener.onClickAll(newList.mode, newList.isShowSelectAll)
                }
                description.isVisible = newList.users.isEmpty()
                caption.isVisible = newList.users.isEmpty() && newList.captionId != null
                recyclerview.isVisible = newList.users.isNotEmpty()
                description.text = binding.root.context.getString(newList.descriptionId)
                // With no captionId the caption is hidden, as it may still hold text from an
                // earlier bind of this recycled holder.
                newList.captionId?.let {
                    // captionId is converted with toInt before being used as a string resource id.
                    caption.text = binding.root.context.getString(it.toInt())
                }
                binding.root.context?.let {
                    Glide.with(binding.root).load(newList.iconId).into(binding.icon)
                }
                // The cast holds because init always installs a UserListRecyclerViewAdapter on
                // this RecyclerView.
                val adapter = recyclerview.adapter as UserListRecyclerViewAdapter
                adapter.update(newList.users)
                // The trailing spacer is only shown below the last section
                space.isVisible = isLast
            }
        }
    }

    class UserListRecyclerViewAdapter(
        val data: MutableList<GhostModeUser>,
        val listener: UserActionListener
    ) :
        RecyclerView.Adapter<UserListRecyclerViewAdapter.UserViewHolder>() {

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): UserViewHolder {
            val binding =
                LayoutGhostModeUserListRecyclerViewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return UserViewHolder(binding, listener)
        }

        override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
            holder.bind(data[position])
        }

        /**
         * Same clear-and-refill pattern as the outer update, so the list passed in at construction
         * is mutated.
         */
        fun update(newUsers: List<GhostModeUser>) {
            data.clear()
            data.addAll(newUsers)
            notifyDataSetChanged()
        }

        class UserViewHolder(
            val binding: LayoutGhostModeUserListRecyclerViewItemBinding,
            val listener: UserActionListener
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(item: GhostModeUser) {
                // Tapping the image or the checkbox sends the same onClickItem event, so both act
                // as one toggle handled by the listener.
                Glide.with(itemView).load(item.imageUrl).into(binding.userImage)
                with(binding) {
                    userImage.setOnClickListener {
                        listener.onClickItem(item)
                    }
                    checked.isChecked = item.checked
                    checked.setOnClickListener {
                        listener.onClickItem(item)
                    }
                }
            }
        }
    }
}
