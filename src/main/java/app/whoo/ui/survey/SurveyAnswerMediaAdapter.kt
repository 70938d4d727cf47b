/*
 * Shows a survey question's media in a RecyclerView, each item either a Glide-loaded image or an
 * ExoPlayer video. A holder bound to a video builds its own player at bind time and reports the
 * end of playback through the callback, with the item and its position. Outside calls to
 * onViewVisible and onViewInvisible start and pause playback, and the player is released when the
 * holder is recycled.
 */
package app.whoo.ui.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.whoo.api.response.Question
import app.whoo.databinding.LayoutSurveyAnswerMediaPagerItemBinding
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

class SurveyAnswerMediaAdapter(
    private val items: List<Question.Media>,
    private val onFinishedPlayingVideo: (Question.Media, position: Int) -> Unit,
) : RecyclerView.Adapter<SurveyAnswerMediaAdapter.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutSurveyAnswerMediaPagerItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onFinishedPlayingVideo)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // Releasing here frees the player that bind built, before the holder is bound to another
        // item.
        holder.releasePlayer()

        super.onViewRecycled(holder)
    }

    class ViewHolder(
        private val binding: LayoutSurveyAnswerMediaPagerItemBinding,
        private val onFinishedPlayingVideo: (Question.Media, position: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only video binds set this, and releasePlayer clears it; while it is null the visibility
         * methods do nothing.
         */
        private var exoPlayer: ExoPlayer? = null

        fun bind(media: Question.Media, position: Int) {
            val context = binding.root.context

            // A mediaType other than "image" or "video" matches neither branch, so both views keep
            // their earlier visibility and nothing is loaded.
            when (media.mediaType) {
                "image" -> {
                    binding.video.isVisible = false
                    binding.image.isVisible = true

                    Glide.with(context)
                        .load(media.mediaUrl)
                        .into(binding.image)
                }

                "video" -> {
                    binding.image.isVisible = false
                    binding.video.isVisible = true

                    exoPlayer = ExoPlayer.Builder(context).build()
                    binding.video.player = exoPlayer

                    exoPlayer?.setMediaItem(MediaItem.fromUri(media.mediaUrl))
                    exoPlayer?.prepare()

                    // Only STATE_ENDED triggers the callback, and the position passed is the one
                    // captured when this item was bound.
                    exoPlayer?.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(state: Int) {
                            when (state) {
                                Player.STATE_ENDED -> {
                                    onFinishedPlayingVideo(media, position)
                                }
                            }
                        }
                    })
                }
            }
        }

        fun onViewVisible() {
            exoPlayer?.let {
                binding.video.onResume()
                it.prepare()
                // Unless the video has ended, playback resumes from where onViewInvisible paused
                // it.
                if (it.playbackState != Player.STATE_ENDED) {
                    it.playWhenReady = true
                    it.play()
                } else {
                    // Restart from the beginning once the video has finished
                    it.seekTo(0)
                    it.playWhenReady = true
                }

                binding.video.hideController()
            }
        }

        fun onViewInvisible() {
            // Pausing keeps the playback position, so a later onViewVisible continues from that
            // point.
            exoPlayer?.pause()
            binding.video.onPause()
        }

        fun releasePlayer() {
            exoPlayer?.release()
            exoPlayer = null
        }


    }
}
