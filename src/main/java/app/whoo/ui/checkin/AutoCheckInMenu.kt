/*
 * Defines the fixed auto check-in menu choices, each pairing a title string resource with an icon
 * drawable, and is parcelable so a chosen value can travel in a result bundle.
 */
package app.whoo.ui.checkin

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.whoo.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AutoCheckInMenu(@StringRes val titleRes: Int, @DrawableRes val iconRes: Int): Parcelable {
    /**
     * Declaration order is display order, because the menu fragment lists values() unchanged.
     */
    CHECKIN(R.string.auto_check_in_item_check_in, R.drawable.ic_question),
    MY_HOME(R.string.auto_check_in_item_my_house, R.drawable.ic_my_house),
    MY_OFFICE(R.string.auto_check_in_item_my_office, R.drawable.ic_myspot_office),
    MY_SCHOOL(R.string.auto_check_in_item_my_school, R.drawable.ic_myspot_school),
    DO_NOT_SHOW_AGAIN(R.string.auto_check_in_item_never_show, R.drawable.ic_ban),
}
