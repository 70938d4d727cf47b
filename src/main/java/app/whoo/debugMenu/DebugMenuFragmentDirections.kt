/*
 * Supplies navigation directions for four actions reachable from the debug menu screen. The
 * companion functions are the public entry points. Each returns a NavDirections that carries an
 * action id. The private data classes build a fresh Bundle every time arguments is read, so the
 * destination receives the values held at that moment.
 */
package app.whoo.debugMenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.api.response.Survey
import app.whoo.ui.message.SettingGroupChatFragment.SelectFriendItems
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to obtain directions.
 */
class DebugMenuFragmentDirections private constructor() {
  private data class ActionToSelectMember(
    val members: SelectFriendItems? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_select_member

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. A null members value is stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(SelectFriendItems::class.java)) {
          result.putParcelable("members", this.members as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SelectFriendItems::class.java)) {
          result.putSerializable("members", this.members as Serializable?)
        }
        return result
      }
  }

  private data class ActionToRenewalUserPage(
    val userId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_renewal_user_page

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
      }
  }

  private data class ActionToSurveyStart(
    public val survey: Survey
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_survey_start

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Here a type that is neither Parcelable nor Serializable makes reading arguments throw
        // UnsupportedOperationException, where the members case would just leave the key out.
        if (Parcelable::class.java.isAssignableFrom(Survey::class.java)) {
          result.putParcelable("survey", this.survey as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Survey::class.java)) {
          result.putSerializable("survey", this.survey as Serializable)
        } else {
          throw UnsupportedOperationException(Survey::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToSelectMember(members: SelectFriendItems? = null): NavDirections =
        ActionToSelectMember(members)

    /**
     * This action carries no arguments, so the generic action-only directions are enough.
     */
    public fun actionToNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_notifications)

    public fun actionToRenewalUserPage(userId: Long): NavDirections =
        ActionToRenewalUserPage(userId)

    public fun actionToSurveyStart(survey: Survey): NavDirections = ActionToSurveyStart(survey)
  }
}
