/*
 * Builds the navigation actions that lead away from the my-page screen, each as a NavDirections
 * value made by a companion factory. Actions with no arguments use ActionOnlyNavDirections with
 * only an action id. Actions with arguments use private data classes. Each one keeps its
 * constructor values and writes them into a Bundle under fixed string keys whenever arguments is
 * read. The private constructor leaves the companion functions as the only way to build these
 * values.
 */
package app.whoo.ui.mypage.renewal

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class MyPageFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same whooId are equal, and so are the directions
   * they describe.
   */
  private data class ActionMypageToBrowsedToday(
    val whooId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_mypage_to_browsed_today

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect later
     * reads. The key strings are what the destination reads its arguments by.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("whooId", this.whooId)
        return result
      }
  }

  /**
   * When the factory is called without a value, from defaults to 0, and that 0 is still written
   * into the Bundle.
   */
  private data class ActionMyPageToQr(
    val from: Int = 0,
  ) : NavDirections {
    override val actionId: Int = R.id.action_myPage_to_Qr

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("from", this.from)
        return result
      }
  }

  /**
   * Both title and ordinal are sent as plain ints under their own keys; nothing here checks their
   * range.
   */
  private data class ActionMyPageToAccountEdit(
    val title: Int,
    val ordinal: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_myPage_to_account_edit

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putInt("ordinal", this.ordinal)
        return result
      }
  }

  private data class ActionSettingsToAppIconChangeDialog(
    val iconType: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_settings_to_appIconChangeDialog

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("iconType", this.iconType)
        return result
      }
  }

  /**
   * All five strings are passed through as given and each is stored under its own key. The two
   * names, the two thumbnail URLs and whooId are all needed to build this action.
   */
  private data class ActionMyPageToBestFriend(
    val myName: String,
    val friendName: String,
    val myThumbUrl: String,
    val friendThumbUrl: String,
    val whooId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_myPage_to_bestFriend

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("myName", this.myName)
        result.putString("friendName", this.friendName)
        result.putString("myThumbUrl", this.myThumbUrl)
        result.putString("friendThumbUrl", this.friendThumbUrl)
        result.putString("whooId", this.whooId)
        return result
      }
  }

  companion object {
    /**
     * Actions with no arguments share ActionOnlyNavDirections, which carries only the action id
     * and an empty argument set.
     */
    fun actionMyPageToIconChange(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPage_to_icon_change)

    public fun actionMypageToBrowsedToday(whooId: String): NavDirections =
        ActionMypageToBrowsedToday(whooId)

    /**
     * The default of 0 here matches the default in ActionMyPageToQr, so from is 0 when a caller
     * leaves it out.
     */
    public fun actionMyPageToQr(from: Int = 0): NavDirections = ActionMyPageToQr(from)

    fun actionToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_to_settings)

    fun actionMyPageToFriendHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPage_to_friendHistory)

    public fun actionMyPageToAccountEdit(title: Int, ordinal: Int): NavDirections =
        ActionMyPageToAccountEdit(title, ordinal)

    public fun actionSettingsToAppIconChangeDialog(iconType: String): NavDirections =
        ActionSettingsToAppIconChangeDialog(iconType)

    fun actionMyPageToShareYourWorldDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPage_to_shareYourWorldDialog)

    public fun actionMyPageToBestFriend(
      myName: String,
      friendName: String,
      myThumbUrl: String,
      friendThumbUrl: String,
      whooId: String,
    ): NavDirections = ActionMyPageToBestFriend(myName, friendName, myThumbUrl, friendThumbUrl,
        whooId)

    fun actionToSettingFriendList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_setting_friend_list)

    fun actionMyPageToPops(): NavDirections = ActionOnlyNavDirections(R.id.action_myPage_to_pops)
  }
}
