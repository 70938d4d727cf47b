package app.whoo.ui.userpage.ghostmode

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One section of the ghost mode list: the friends whose location is shared in [mode].
 */
data class GhostModeList(
    val mode: Mode,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val caption: Int?,
    @DrawableRes val image: Int,
    val users: List<GhostModeUser>,
    val isActive: Boolean = true,
) {
    val titleId: Int get() = title
    val descriptionId: Int get() = description
    val captionId: Int? get() = caption
    val iconId: Int get() = image

    /**
     * "Select all" is offered while the section is active, "clear all" after all were checked.
     */
    val isShowSelectAll: Boolean get() = isActive
}
