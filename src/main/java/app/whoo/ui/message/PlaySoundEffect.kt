/*
 * Plays the sound for a stamp, first stopping and releasing any player already held. Any exception
 * is logged with Timber instead of being thrown.
 */
package app.whoo.ui.message

import android.app.Activity
import android.media.MediaPlayer
import app.whoo.ui.stamp.StampSound
import timber.log.Timber

fun MessageListViewModel.playSoundEffect(sheetId: Int, stampHash: String, activity: Activity) {
    try {
        val raw = StampSound.getSound(sheetId, stampHash)
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(activity, raw)
        mediaPlayer?.start()
    } catch (e: Exception) {
        Timber.e(e)
    }
}
