/*
 * Builds the navigation directions that lead from the maps screen to the two check-in
 * destinations. Callers use the companion factories, which return private data classes
 * implementing NavDirections. The navigation component reads actionId to pick the action and
 * arguments to get a Bundle, whose keys must match the argument names the destination reads. Each
 * read of arguments builds a fresh Bundle.
 */
package app.whoo.ui.maps

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.whoo.R
import app.whoo.api.response.UserSpot

import java.io.Serializable

/**
 * Not instantiable; directions are built only through the companion factories.
 */
class MapsFragmentDirections private constructor() {
  /**
   * As a data class, two directions holding the same three values are equal.
   */
  private data class ActionMapsToCheckinAutoSpot(
    public val checkInId: Int,
    public val checkInCategoryType: String,
    public val checkInName: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_maps_to_checkin_auto_spot

    /**
     * A new Bundle is built on every read, so changing one returned Bundle does not affect later
     * reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("checkInId", this.checkInId)
        result.putString("checkInCategoryType", this.checkInCategoryType)
        result.putString("checkInName", this.checkInName)
        return result
      }
  }

  private data class ActionMapsToCheckinMySpot(
    public val checkInId: Int,
    public val userSpot: UserSpot?,
    public val isRecommend: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_maps_to_checkin_my_spot

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putInt("checkInId", this.checkInId)
        // Parcelable is tried before Serializable, the same order AutoCheckInMySpotFragmentArgs uses.
        if (Parcelable::class.java.isAssignableFrom(UserSpot::class.java)) {
          // The check looks at the declared class, not the value, so a null userSpot is still
          // stored under "userSpot" as null.
          result.putParcelable("userSpot", this.userSpot as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserSpot::class.java)) {
          result.putSerializable("userSpot", this.userSpot as Serializable?)
        } else {
          // This is thrown when arguments is read, not when the directions are created.
          throw UnsupportedOperationException(UserSpot::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isRecommend", this.isRecommend)
        return result
      }
  }

  public companion object {
    public fun actionMapsToCheckinAutoSpot(
      checkInId: Int,
      checkInCategoryType: String,
      checkInName: String,
    ): NavDirections = ActionMapsToCheckinAutoSpot(checkInId, checkInCategoryType, checkInName)

    /**
     * A null userSpot is accepted here and passed on unchanged.
     */
    public fun actionMapsToCheckinMySpot(
      checkInId: Int,
      userSpot: UserSpot?,
      isRecommend: Boolean,
    ): NavDirections = ActionMapsToCheckinMySpot(checkInId, userSpot, isRecommend)
  }
}
