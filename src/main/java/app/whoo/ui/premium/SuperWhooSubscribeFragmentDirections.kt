/*
 * Supplies the navigation actions that leave the subscribe screen: one to the completed screen
 * carrying two arguments, and two argument-free actions to the terms and privacy policy
 * destinations. Callers get a NavDirections from the companion methods and hand it to navigation,
 * where actionId picks the destination and arguments supplies the Bundle read on the other side.
 * The private constructor leaves the companion as the only entry point.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import java.io.Serializable

public class SuperWhooSubscribeFragmentDirections private constructor() {
  /**
   * Only the companion factory creates this class, and data class equality compares both
   * arguments.
   */
  private data class ActionToSuperWhooSubscriptionCompleted(
    public val superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam,
    public val selectSuperWhooSubscriptionOffer: SuperWhooSubscriptionOffer
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_super_whoo_subscription_completed

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
        result.putParcelable("superWhooSubscribeFlowParam",
            this.superWhooSubscribeFlowParam as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(SuperWhooSubscribeFlowParam::class.java)) {
        result.putSerializable("superWhooSubscribeFlowParam",
            this.superWhooSubscribeFlowParam as Serializable)
      }
      else {
        throw UnsupportedOperationException(SuperWhooSubscribeFlowParam::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(SuperWhooSubscriptionOffer::class.java)) {
        result.putParcelable("selectSuperWhooSubscriptionOffer",
            this.selectSuperWhooSubscriptionOffer as Parcelable)
      }
      else if (Serializable::class.java.isAssignableFrom(SuperWhooSubscriptionOffer::class.java)) {
        result.putSerializable("selectSuperWhooSubscriptionOffer",
            this.selectSuperWhooSubscriptionOffer as Serializable)
      }
      else {
        throw UnsupportedOperationException(SuperWhooSubscriptionOffer::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  public companion object {
    public fun actionToSuperWhooSubscriptionCompleted(
      superWhooSubscribeFlowParam: SuperWhooSubscribeFlowParam,
      selectSuperWhooSubscriptionOffer: SuperWhooSubscriptionOffer
    ): NavDirections = ActionToSuperWhooSubscriptionCompleted(superWhooSubscribeFlowParam,
        selectSuperWhooSubscriptionOffer)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty arguments bundle.
     */
    public fun actionToTerms(): NavDirections = ActionOnlyNavDirections(R.id.action_to_terms)

    public fun actionToPrivacyPolicy(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_privacy_policy)
  }
}
