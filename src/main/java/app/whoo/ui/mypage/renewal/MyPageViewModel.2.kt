package app.whoo.ui.mypage.renewal

import app.whoo.api.response.User
import app.whoo.api.response.UserAppIcon
import app.whoo.model.Friend
import app.whoo.ui.setting.app_icon.IconType

/**
 * Picks the AppIcon variant by matching appIconType's iconType against each IconType's type value.
 */
fun UserAppIcon.toDomainModel(): AppIcon {
    return when (appIconType?.iconType) {
        IconType.Default.type -> {
            // For every recognised type a null id throws NullPointerException, while missing
            // friend and login-day conditions default to zero.
            AppIcon.Default(appIconType?.id!!)
        }
        IconType.Buzz.type -> {
            AppIcon.Acquirable.Colorful(
                appIconTypeId = appIconType?.id!!,
                state = AppIconState.fromString(this.iconState),
                friendsCondition = appIconType?.friendsCondition ?: 0,
                loginDaysCondition = appIconType?.loginDaysCondition ?: 0L,
            )
        }
        IconType.Stone.type -> {
            AppIcon.Acquirable.Stone(
                appIconTypeId = appIconType?.id!!,
                state = AppIconState.fromString(this.iconState),
                friendsCondition = appIconType?.friendsCondition ?: 0,
                loginDaysCondition = appIconType?.loginDaysCondition ?: 0L,
            )
        }
        IconType.Crystal.type -> {
            AppIcon.Acquirable.Crystal(
                appIconTypeId = appIconType?.id!!,
                state = AppIconState.fromString(this.iconState),
                friendsCondition = appIconType?.friendsCondition ?: 0,
                loginDaysCondition = appIconType?.loginDaysCondition ?: 0L,
            )
        }
        IconType.SkySweets.type -> {
            AppIcon.Acquirable.SkySweet(
                appIconTypeId = appIconType?.id!!,
                state = AppIconState.fromString(this.iconState),
                friendsCondition = appIconType?.friendsCondition ?: 0,
                loginDaysCondition = appIconType?.loginDaysCondition ?: 0L,
            )
        }
        else -> {
            // An unrecognised or null icon type falls back to Default, using id 0 when the id is
            // missing, rather than throwing.
            return AppIcon.Default(appIconType?.id ?: 0L)
        }
    }
}

fun User.toDomainModel(): Friend {
    return Friend(
        id = this.id,
        icon = this.profileImage,
    )
}
