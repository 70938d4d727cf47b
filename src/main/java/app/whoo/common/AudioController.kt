/*
 * Takes and releases transient audio focus for media playback through the system AudioManager,
 * using one focus request built once per instance. Callers pair requestAudioFocus with
 * abandonAudioFocusRequest, and both pass the same focusRequest object, which is how the system
 * matches the release to the earlier grant.
 */
package app.whoo.common

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioController(
        context: Context,
) {

    private val audioManager: AudioManager =
            context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val audioAttributes: AudioAttributes =
            AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
    private val focusRequest: AudioFocusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(audioAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener {
                    }
                    .build()

    fun requestAudioFocus() {
        // Focus is asked for only while the device reports music as active; otherwise the call
        // does nothing.
        if (audioManager.isMusicActive) {
            audioManager.requestAudioFocus(focusRequest)
        }
    }

    fun abandonAudioFocusRequest() {
        audioManager.abandonAudioFocusRequest(focusRequest)
    }
}
