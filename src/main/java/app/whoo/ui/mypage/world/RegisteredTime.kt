/*
 * Computes whether a feature has unlocked 72 hours (259200 seconds) after a Unix-seconds
 * registration time, and formats the seconds still remaining as HH:MM:SS.
 */
package app.whoo.ui.mypage.world

data class RegisteredTime(
    val registeredUnixTime: Long,
) {

    /**
     * 가입 시간으로부터 3일 뒤부터 공개
     */
    fun isYourWorldUnlocked(): Boolean =
        (System.currentTimeMillis() / 1000) > (registeredUnixTime + 60 * 60 * 72)

    /**
     * 가입 시간으로부터 3일까지 남은 시간
     * */
    fun getUnlockYourWorldRemainingTime(): String {
        // Both operands are whole seconds, so 3600 seconds left yields 01:00:00.
        val remainingTime =
            formatSecondsToHMS((registeredUnixTime + 60 * 60 * 72) - (System.currentTimeMillis() / 1000))
        return remainingTime
    }

    private fun formatSecondsToHMS(seconds: Long): String {
        // Hours are never wrapped at 24, so a full 72 hours shows as 72:00:00.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    }
}
