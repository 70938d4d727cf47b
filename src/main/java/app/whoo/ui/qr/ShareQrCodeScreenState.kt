/*
 * Holds the display data for the share sheet and builds it from a user fetch result. The
 * background and icon getters compute a fresh random pick on every read rather than storing one.
 */
package app.whoo.ui.qr

import app.whoo.R
import app.whoo.api.response.User

data class ShareQrCodeScreenState(
    val myImageUrl: String,
    val displayName: String,
    val usernameText: String,
    val shareUrl: String,
) {
    /**
     * The username with its "ID" label in front, as shown under the name.
     */
    val usernameTextWithTitle: String
        get() = "ID: $usernameText"

    /**
     * Each read draws again from eight backgrounds, so a caller that needs one stable choice
     * should read it once.
     */
    val backgroundDrawableResourceId: Int
        get() =
            listOf(
                R.drawable.share_background_0,
                R.drawable.share_background_1,
                R.drawable.share_background_2,
                R.drawable.share_background_3,
                R.drawable.share_background_4,
                R.drawable.share_background_5,
                R.drawable.share_background_6,
                R.drawable.share_background_7
            ).random()
    /**
     * Same rule as the background, drawn from seven icons.
     */
    val iconDrawableResourceId: Int
        get() =
            listOf(
                R.drawable.ic_laugh,
                R.drawable.ic_pain,
                R.drawable.ic_hello,
                R.drawable.ic_mask,
                R.drawable.ic_bored,
                R.drawable.ic_star,
                R.drawable.ic_tears
            ).random()
}

fun Result<User>.toShareQrCodeScreenState(): Result<ShareQrCodeScreenState> {
    return try {
        Result.success(
            ShareQrCodeScreenState(
                myImageUrl = getOrThrow().profileImage,
                displayName = getOrThrow().displayName,
                usernameText = "@${getOrThrow().username}",
                shareUrl = "https://www.share.example/users/${getOrThrow().username}"
            )
        )
    } catch (e: Exception) {
        Result.failure(e)
    }
}
