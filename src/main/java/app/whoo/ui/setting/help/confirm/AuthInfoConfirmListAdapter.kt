/*
 * Shows one row per AuthInfoConfirmPage. Each row has the page title, a value and a change button.
 * The email row shows mailAddress, and the password row shows a fixed string. Tapping the button
 * passes the page ordinal to AuthInfoConfirmViewModel.onClickList, which re-emits it on listItem.
 * update swaps in a new mail address and rebinds every row.
 */
package app.whoo.ui.setting.help.confirm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.LayoutAuthInfoConfirmListItemBinding
import app.whoo.ui.whoocolor.WhooColor

class AuthInfoConfirmListAdapter(
  private val items: List<AuthInfoConfirmPage>,
  private val viewModel: AuthInfoConfirmViewModel,
  private val whooColor: WhooColor,
  private var mailAddress: String? = null
) : RecyclerView.Adapter<AuthInfoConfirmListAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = LayoutAuthInfoConfirmListItemBinding.inflate(
      LayoutInflater.from(parent.context),
      parent, false
    )
    // This is the only holder type created, so the cast in onBindViewHolder always succeeds.
    return UserPageFriendsListItemViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    (holder as UserPageFriendsListItemViewHolder).bind(items[position])
  }

  override fun getItemCount(): Int = items.size

  fun update(newMailAddress: String?) {
    mailAddress = newMailAddress
    // notifyDataSetChanged rebinds every row, though only the email row reads mailAddress.
    notifyDataSetChanged()
  }

  inner class UserPageFriendsListItemViewHolder(private val binding: LayoutAuthInfoConfirmListItemBinding) :
    ViewHolder(binding.root) {
    fun bind(item: AuthInfoConfirmPage) {
      val context = binding.root.context
      binding.title.text = context.getString(item.title)
      whooColor.runIfStandard {
        MovingGradientDrawable.setBackground(binding.btnChange)
      }
      // The when is exhaustive over the enum, so adding a page needs a branch here. mailAddress
      // stays null until update supplies one.
      binding.value.text = when (item) {
        AuthInfoConfirmPage.AUTH_INFO_CONFIRM_EMAIL -> mailAddress
        AuthInfoConfirmPage.AUTH_INFO_CONFIRM_PASSWORD -> context.getString(R.string.settings_help_confirmation_password)
      }
      // The ordinal sent here is the same index that AuthInfoConfirmPage.getStringRes maps back to
      // a title.
      binding.btnChange.setOnClickListener { viewModel.onClickList(item.ordinal) }
    }
  }

  abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
