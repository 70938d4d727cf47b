package app.whoo.ui.notifications

/**
 * Represents the user's possible responses to a received friendship request.
 */
enum class FriendshipRequestState {
    /**
     * Serialized by constant name, so renaming a constant breaks saved or passed results.
     */
    REJECT,
    ACCEPT,
    HOLD,
}
