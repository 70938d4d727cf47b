/*
 * Pages through picked photos and videos. Photos load through Glide into a zoomable view, and
 * videos play through ExoPlayer on a zoomable surface. Each ViewHolder holds at most one player:
 * bind releases the old one before it prepares a new one for a video, and onViewRecycled releases
 * it again. Only the page at selectedMediaIndex may auto-start, and only on its first bind.
 * onViewVisible and onViewInvisible resume or pause playback and the surface when called. A tap
 * toggles the player controls and a double tap toggles the zoom.
 */
package app.whoo.ui.message

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import app.whoo.R
import app.whoo.databinding.LayoutPreviewMediaPagerItemBinding
import app.whoo.extensions.setOnSafeClickListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.otaliastudios.zoom.ZoomSurfaceView
import kotlin.math.abs

class PreviewMediaAdapter(
    private val items: List<SelectedMedia>,
    private val selectedMediaIndex: Int
) :
    RecyclerView.Adapter<PreviewMediaAdapter.ViewHolder>() {

    // Only the initially selected media auto-starts, and only on its first bind.
    private var isFirstTime = true

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutPreviewMediaPagerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // isFirstTime turns false as soon as the selected page is bound, so any later bind of that
        // position, e.g. after recycling, gets autoStart false. If selectedMediaIndex matches no
        // position, no page auto-starts.
        val isSelectedMedia = position == selectedMediaIndex && isFirstTime
        if (isSelectedMedia)
            isFirstTime = false
        items[position].also { item ->
            holder.bind(item, isSelectedMedia)
        }
        // A new gesture detector is built on each bind and shared by both touch listeners; its
        // callbacks read the holder's views at the moment of the tap.
        val gestureDetector = GestureDetectorCompat(
            holder.binding.root.context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Acts only when the video surface is visible. If the controls are showing they
                // hide, except while buffering, when they stay shown. If they are hidden they
                // show, unless playback has ended, so the replay button is left alone.
                override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                    if (holder.binding.surfaceView.visibility == View.VISIBLE) {
                        if (holder.binding.playerControlView.isShown) {
                            if (
                                holder.binding.playerControlView.player?.playbackState == Player.STATE_BUFFERING
                            ) {
                                holder.binding.playerControlView.show()
                            } else {
                                holder.binding.playerControlView.hide()
                            }
                        } else {
                            if (
                                holder.binding.playerControlView.player?.playbackState == Player.STATE_ENDED
                            ) {
                                holder.binding.playerControlView.hide()
                            } else {
                                holder.binding.playerControlView.show()
                            }

                        }
                    }
                    return super.onSingleTapConfirmed(event)
                }

                override fun onDoubleTap(event: MotionEvent): Boolean {
                    holder.binding.photoPreview.also { photoPreview ->
                        if (photoPreview.visibility == View.VISIBLE) {
                            // The float zoom is compared to 1 with a small tolerance. At about 1x
                            // it zooms to 2x; at any other level, pinched or doubled, it goes back
                            // to 1x, animated both ways.
                            if (abs(photoPreview.zoom - 1.0f) < 0.000001) {
                                photoPreview.zoomTo(2.0f, true)
                            } else {
                                photoPreview.zoomTo(1.0f, true)
                            }

                        }
                    }
                    holder.binding.surfaceView.also { surfaceView ->
                        if (surfaceView.visibility == View.VISIBLE) {
                            if (abs(surfaceView.zoom - 1.0f) < 0.000001) {
                                surfaceView.zoomTo(2.0f, true)
                            } else {
                                surfaceView.zoomTo(1.0f, true)
                            }

                        }
                    }
                    return super.onDoubleTap(event)
                }
            })
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // for pinch and pan.
        holder.binding.photoPreview.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
        holder.binding.surfaceView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            false
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        // The player and surface callback are released before the holder is reused, so they do not
        // outlive the page.
        holder.releasePlayer()
        super.onViewRecycled(holder)
    }

    class ViewHolder(val binding: LayoutPreviewMediaPagerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Non-null only while a video is bound; replaced by preparePlayer and cleared by
         * releasePlayer.
         */
        private var exoPlayer: ExoPlayer? = null
        private var surfaceCallback: ZoomSurfaceView.Callback? = null
        private val handler = Handler(Looper.getMainLooper())
        /**
         * Writes the buffered percentage into the loading text and runs again every 100 ms while
         * the player is buffering. It stops by itself once the state changes, and STATE_READY also
         * removes any pending post.
         */
        private val updateRunnable = object : Runnable {
            override fun run() {
                val bufferedPercentage: Int? = exoPlayer?.bufferedPercentage
                binding.bufferingText.text =
                    String.format(
                        binding.bufferingText.context.getString(R.string.movie_loading_completed),
                        bufferedPercentage
                    )
                if (exoPlayer?.playbackState == Player.STATE_BUFFERING) {
                    handler.postDelayed(this, 100)
                }
            }
        }


        fun bind(media: SelectedMedia, autoStart: Boolean) {
            // The replay button seeks back to the start and shows the controls; it does not call
            // play itself.
            binding.imageViewPlay.setOnSafeClickListener {
                binding.imageViewPlay.visibility = View.GONE
                exoPlayer?.seekTo(0)
                binding.playerControlView.show()
            }

            // Any player from an earlier bind is released first, so one holder never drives two
            // players.
            releasePlayer()
            binding.photoPreview.visibility =
                if (media is SelectedMedia.Photo) View.VISIBLE else View.GONE
            // The tap handlers check photoPreview and surfaceView visibility to decide which view
            // a gesture acts on.
            binding.zoomSurface.visibility =
                if (media is SelectedMedia.Video) View.VISIBLE else View.GONE
            binding.linearLayoutBuffering.visibility =
                if (media is SelectedMedia.Video) View.VISIBLE else View.GONE
            when (media) {
                is SelectedMedia.Photo -> {
                    binding.root.context?.also { context ->
                        Glide
                            .with(context)
                            .load(media.uri)
                            .into(binding.photoPreview)
                    }
                }

                is SelectedMedia.Video -> {
                    preparePlayer(media.uri, autoStart)
                }
            }
        }

        fun onViewVisible() {
            // Resumes the surface and playback. If the video had ended, it restarts from 0 with
            // playWhenReady set; otherwise play() continues from the current position. Does
            // nothing when no video is bound.
            exoPlayer?.also { exoPlayer ->
                binding.surfaceView.onResume()
                if (exoPlayer.playbackState == Player.STATE_ENDED) {
                    exoPlayer.seekTo(0)
                    exoPlayer.playWhenReady = true
                } else {
                    exoPlayer.play()
                }
            }
        }

        fun onViewInvisible() {
            // With no player bound, only the surface is paused.
            exoPlayer?.pause()
            binding.surfaceView.onPause()
        }

        private fun preparePlayer(uri: Uri, autoStart: Boolean) {
            // A new player is built on each call; bind runs releasePlayer just before this, so the
            // previous player is already released.
            exoPlayer = ExoPlayer
                .Builder(binding.root.context)
                .build()
            binding.playerControlView.also { playerControlView ->
                binding.surfaceView.also { surfaceView ->
                    exoPlayer?.also { exoPlayer ->
                        exoPlayer.addListener(object : Player.Listener {
                            override fun onVideoSizeChanged(videoSize: VideoSize) {
                                // The surface gets the video's pixel size so zooming fits the
                                // content, e.g. a 1920x1080 video sets a content size of 1920f by
                                // 1080f.
                                surfaceView.setContentSize(videoSize.width.toFloat(), videoSize.height.toFloat())
                            }
                        })
                        surfaceView.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.black
                            )
                        )
                        // The player draws only once the zoom surface has created its surface. The
                        // callback is kept so releasePlayer can detach it.
                        surfaceCallback = object : ZoomSurfaceView.Callback {
                            override fun onZoomSurfaceCreated(view: ZoomSurfaceView) {
                                exoPlayer.setVideoSurface(view.surface)
                            }

                            override fun onZoomSurfaceDestroyed(view: ZoomSurfaceView) {
                            }
                        }.also { surfaceView.addCallback(it) }
                        val dataSourceFactory: DataSource.Factory =
                            DefaultDataSource.Factory(binding.root.context)
                        val videoSource: MediaSource =
                            ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(uri))
                        exoPlayer.setMediaSource(videoSource)
                        exoPlayer.seekTo(0)
                        exoPlayer.addListener(object : Player.Listener {
                            // While buffering the controls stay visible. When ready, the
                            // percentage loop stops and the buffering layout and controls hide. At
                            // the end, the replay button appears and the controls hide.
                            override fun onPlaybackStateChanged(playbackState: Int) {
                                when (playbackState) {
                                    Player.STATE_BUFFERING -> {
                                        playerControlView.show()
                                    }

                                    Player.STATE_READY -> {
                                        handler.removeCallbacks(updateRunnable)
                                        binding.linearLayoutBuffering.visibility = View.GONE
                                        playerControlView.hide()
                                    }

                                    Player.STATE_ENDED -> {
                                        binding.imageViewPlay.visibility = View.VISIBLE
                                        playerControlView.hide()
                                    }
                                }
                            }
                        })
                        playerControlView.player = exoPlayer
                        // A timeout of 0 keeps the controls up until hide() is called, so only the
                        // state listener and taps change their visibility.
                        playerControlView.showTimeoutMs = 0
                        playerControlView.player.also { player ->
                            player?.playWhenReady = autoStart
                            player?.prepare()
                        }

                        // Starts the buffering-percentage loop, which keeps posting itself while
                        // the player buffers.
                        handler.post(updateRunnable)
                    }
                }
            }
        }


        fun releasePlayer() {
            // The callback is removed before the player is released, so a later surface creation
            // cannot hand a surface to a released player. With nothing bound, this method does
            // nothing.
            surfaceCallback?.also { binding.surfaceView.removeCallback(it) }
            surfaceCallback = null
            exoPlayer?.release()
            exoPlayer = null
        }
    }
}
