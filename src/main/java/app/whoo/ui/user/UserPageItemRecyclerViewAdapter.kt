/*
 * Drives the user page list, whose entries are headers and friend-recommendation blocks, and each
 * block holds its own nested RecyclerView of recommendations. The outer adapter keeps a mutable
 * item list, maps each entry's subtype to a view type and binds headers directly. A recommendation
 * block hands its users to the nested adapter, which diffs them and dispatches row-level updates.
 * Clicks in the header and in the nested rows go to the one UserActionListener given at
 * construction.
 */
package app.whoo.ui.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.whoo.databinding.LayoutUserPageHeaderBinding
import app.whoo.databinding.LayoutUserPageRecommendationBinding
import app.whoo.databinding.LayoutUserPageRecommendationItemBinding
import app.whoo.model.UserPageItem
import app.whoo.ui.common.SuperEllipsizedImage

import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

/**
 * The adapter clears and refills the list object it was given, so the caller's list changes along
 * with it.
 */
class UserPageItemRecyclerViewAdapter(
    private val items: MutableList<UserPageItem>,
    private val listener: UserActionListener
) :
    RecyclerView.Adapter<UserPageItemRecyclerViewAdapter.ViewHolder>() {

    companion object {
        /**
         * Returned by getItemViewType and matched in onCreateViewHolder; these constants must stay
         * in step, or holder creation throws.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_RECOMMENDATION = 1
    }


    /**
     * Replaces the contents in place and asks RecyclerView to rebind every row. newItems must not
     * be the same object as items, because the list is cleared before it is copied.
     */
    fun update(newItems: List<UserPageItem>) {
        DiffUtil.calculateDiff(UserPageItemRecyclerDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * This when covers both subtypes with no else, so adding a subtype fails to compile until it
     * gets a view type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is UserPageItem.Header -> VIEW_TYPE_HEADER
            is UserPageItem.FriendRecommendation -> VIEW_TYPE_RECOMMENDATION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder(
                LayoutUserPageHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VIEW_TYPE_RECOMMENDATION -> {
                RecommendViewHolder(
                    LayoutUserPageRecommendationBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Reached only for a view type other than the two constants.
                throw Exception("illegal state exception")
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (item) {
            is UserPageItem.Header -> {
                // The cast holds because getItemViewType chose this holder's type from the subtype
                // of the same item.
                holder as HeaderViewHolder
                holder.bind(item)
            }
            is UserPageItem.FriendRecommendation -> {
                holder as RecommendViewHolder
                holder.bind(item.users)
            }
        }
    }

    override fun getItemCount(): Int = items.size


    inner class HeaderViewHolder(private val binding: LayoutUserPageHeaderBinding) :
        ViewHolder(binding.root) {

        fun bind(item: UserPageItem.Header) {
            with(binding) {
                Glide.with(itemView).load(item.userImageUrl).into(userImage)
                Glide.with(itemView).load(item.myImageUrl).into(myImage)
                // relation is a string resource id that is resolved against the row's context at
                // bind time.
                relationText.text = root.context.getString(item.relation)
                userMeText.text = item.userMeText
                subtractButton.setOnClickListener { listener.onClickSubtractButton() }
                chatButton.setOnClickListener { listener.onClickChatButton() }
                // The header item is passed along, so the listener receives the data this row was
                // bound with.
                settingButton.setOnClickListener { listener.onClickSettingButton(item) }
            }
        }
    }

    inner class RecommendViewHolder(private val binding: LayoutUserPageRecommendationBinding) :
        ViewHolder(binding.root) {

        /**
         * Each block's nested list gets its own adapter once, when the holder is created, and
         * starts empty. bind only updates it, so a recycled holder diffs against the users it
         * showed last.
         */
        init {
            binding.recommendation.setHasFixedSize(true)
            binding.recommendation.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recommendation.adapter = RecommendationRecyclerViewAdapter(
                mutableListOf(),
                listener
            )
        }

        /**
         * The cast holds because init installed this adapter type.
         */
        fun bind(newItems: List<UserPageItem.Recommendation>) {
            (binding.recommendation.adapter as RecommendationRecyclerViewAdapter).update(newItems)
        }

    }

    abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Nested adapter for one recommendation block; it holds a snapshot list that each update
     * replaces.
     */
    class RecommendationRecyclerViewAdapter(
        private var items: List<UserPageItem.Recommendation>,
        private val listener: UserActionListener
    ) : RecyclerView.Adapter<RecommendationRecyclerViewAdapter.ViewHolder>() {

        fun update(newItems: List<UserPageItem.Recommendation>) {
            // The diff is computed before the items are replaced and dispatched after, so the item
            // count already matches the reported changes when RecyclerView applies them.
            val result = DiffUtil.calculateDiff(RecommendationRecyclerDiffCallback(items, newItems))
            items = newItems.toMutableList()
            result.dispatchUpdatesTo(this)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutUserPageRecommendationItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val recommendation = items[position]
            Glide.with(holder.itemView).load(recommendation.imageUrl).into(holder.icon)
            holder.name.text = recommendation.displayName
            // Listeners are set again on every bind, so a recycled holder reports the
            // recommendation it shows now and not an earlier one.
            holder.itemView.setOnClickListener { listener.onClickRecommendResult(recommendation) }
            holder.button.apply {
                setOnClickListener { listener.onClickAddFriendButton(recommendation) }
                // Visibility follows isTextVisible while the enabled state follows isEnable, so a
                // button can be visible but disabled.
                visibility = if (recommendation.buttonStatus.isTextVisible) View.VISIBLE else View.GONE
                // buttonText is an optional string resource id; when it is null, the button text
                // is cleared.
                text = recommendation.buttonStatus.buttonText?.let { buttonText ->
                    holder.itemView.context.getString(buttonText)
                }
                isEnabled = recommendation.buttonStatus.isEnable
            }
        }

        /**
         * Holds the three views that onBindViewHolder sets.
         */
        class ViewHolder(binding: LayoutUserPageRecommendationItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val icon: SuperEllipsizedImage = binding.icon
            val name: TextView = binding.name
            val button: MaterialButton = binding.button
        }
    }

    /**
     * Receives the page's user actions: the three header buttons, and taps on a nested row or on
     * its add-friend button.
     */
    interface UserActionListener {
        fun onClickAddFriendButton(recommendation: UserPageItem.Recommendation)
        fun onClickRecommendResult(recommendation: UserPageItem.Recommendation)
        fun onClickSettingButton(user: UserPageItem.Header)
        fun onClickChatButton()
        fun onClickSubtractButton()
    }

}
