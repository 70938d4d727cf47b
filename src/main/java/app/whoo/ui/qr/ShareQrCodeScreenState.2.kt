package app.whoo.ui.qr

import app.whoo.api.response.User

fun Result<User>.toShareQrCodeScreenState(): Result<ShareQrCodeScreenState> {
    // getOrThrow rethrows a failed input, which the catch returns unchanged as a failure.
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
