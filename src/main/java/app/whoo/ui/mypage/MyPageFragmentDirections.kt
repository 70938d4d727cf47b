/*
 * Builds the NavDirections objects for navigation actions that start at the my page screen.
 * Callers use only the companion factories, which return either ActionOnlyNavDirections for
 * actions without arguments or a private data class holding the action's arguments. Each data
 * class pairs a fixed action id with a Bundle built from its fields under string keys, and the
 * destination reads its arguments back under those same keys.
 */
package app.whoo.ui.mypage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class MyPageFragmentDirections private constructor() {
  private data class ActionMypageToBrowsedToday(
    val whooId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_mypage_to_browsed_today

    /**
     * A fresh Bundle is built each time arguments is read, so changing it does not affect later
     * reads; for example, whooId "abc" yields a Bundle mapping "whooId" to "abc".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("whooId", this.whooId)
        return result
      }
  }

  private data class ActionMyPageToAccountEdit(
    val title: Int,
    val ordinal: Int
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

  /**
   * Each of the five strings goes into the Bundle under the key that matches its property name, so
   * renaming a property without renaming its key keeps the key the destination reads.
   */
  private data class ActionMyPageToBestFriend(
    val myName: String,
    val friendName: String,
    val myThumbUrl: String,
    val friendThumbUrl: String,
    val whooId: String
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

  /**
   * Because this is a data class, two instances with the same from value compare equal.
   */
  private data class ActionMyPageToQr(
    val from: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.action_myPage_to_Qr

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("from", this.from)
        return result
      }
  }

  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and supplies an empty arguments Bundle.
     */
    public fun actionMyPageToIconChange(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPage_to_icon_change)

    public fun actionMyPageToAccountEdit(title: Int, ordinal: Int): NavDirections =
        ActionMyPageToAccountEdit(title, ordinal)

    public fun actionMyPageToBestFriend(
      myName: String,
      friendName: String,
      myThumbUrl: String,
      friendThumbUrl: String,
      whooId: String
    ): NavDirections = ActionMyPageToBestFriend(myName, friendName, myThumbUrl, friendThumbUrl,
        whooId)

    public fun actionMyPageToFriendHistory(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPage_to_friendHistory)

    public fun actionMyPageToPops(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPage_to_pops)

    public fun actionMyPageToShareYourWorldDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPage_to_shareYourWorldDialog)

    /**
     * With the default argument, actionMyPageToQr() still puts "from" = 0 into the Bundle, so the
     * destination always finds that key.
     */
    public fun actionMyPageToQr(from: Int = 0): NavDirections = ActionMyPageToQr(from)

    public fun actionMyPageToYourWorld(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myPage_to_YourWorld)

    public fun actionMypageToBrowsedToday(whooId: String): NavDirections =
        ActionMypageToBrowsedToday(whooId)
  }
}
