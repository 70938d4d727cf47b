/*
 * Marker size tiers as a Parcelable sealed hierarchy: one Course tier, seven Fine tiers, and the
 * None and Fixed objects. The visibility flags and the rate depend only on which branch an
 * instance belongs to.
 */
package app.whoo.ui.maps.marker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Size : Parcelable {

  sealed class Course : Size() {

    abstract val size: Int

    @Parcelize
    data class S0(override val size: Int = 5) : Course()
  }

  sealed class Fine : Size() {

    abstract val size: Int

    @Parcelize
    data class S0(override val size: Int = 48) : Fine()

    @Parcelize
    data class S1(override val size: Int = 44) : Fine()

    @Parcelize
    data class S2(override val size: Int = 36) : Fine()

    @Parcelize
    data class S3(override val size: Int = 26) : Fine()

    @Parcelize
    data class S4(override val size: Int = 24) : Fine()

    @Parcelize
    data class S5(override val size: Int = 22) : Fine()

    @Parcelize
    data class S6(override val size: Int = 20) : Fine()
  }

  @Parcelize object None : Size()

  @Parcelize object Fixed : Size()

  /**
   * Fixed keeps the root visible, but every other flag is false for it.
   */
  val isRootVisible: Boolean get() = this !is None
  val isProfileVisible: Boolean get() = this is Fine
  val isDotVisible: Boolean get() = this is Course
  val isWhatsOnYouVisible: Boolean get() = this is Fine

  val rate: Float get() {
    // Fine sizes are divided by 44, so S1 gives 1.0, S0 gives 48/44 ≈ 1.09 and S6 gives 20/44 ≈
    // 0.45; the default Course gives 5/5 = 1.
    return when (this) {
      is Course -> this.size / 5f
      is Fine -> this.size / 44f
      is None, is Fixed -> 0f
    }
  }
}
