/*
 * Tells DiffUtil how the chat list changed: items match only when equals holds. A match counts as
 * unchanged only if the new item hides its date, so rows that show a date are always rebound.
 */
package app.whoo.ui.chat

import androidx.recyclerview.widget.DiffUtil

class RoomMessageRecyclerDiffCallback(
    private val old: List<MessageItem>,
    private val new: List<MessageItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        return old[oldItemPosition] == new[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        // 日付が非表示のメッセージのみ、uidが同じであれば内容も同じとみなす
        return if (new[newItemPosition].shouldHideDate == true) {

            return old[oldItemPosition].uid == new[newItemPosition].uid
        } else {

            false
        }
    }
}
