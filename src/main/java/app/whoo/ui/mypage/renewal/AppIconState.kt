/*
 * Lists the unlock states of an acquirable icon, each with a label resource and a gradation flag,
 * and parses them from lowercase strings.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.R

enum class AppIconState(
    val res: Int,
    val gradationEnable: Boolean,
) {

    Lock(R.string.icon_unlock_get, false),
    Unlock(R.string.common_ok_lower_case, true),
    Get(R.string.common_ok_lower_case, false),

    ;

    companion object {
        /**
         * Matching is case-sensitive; null or any other text, such as "UNLOCK", falls back to
         * Lock.
         */
        fun fromString(state: String?): AppIconState =
            when (state) {
                "unlock" -> Unlock
                "get" -> Get
                "lock" -> Lock
                else -> Lock
            }
    }
}
