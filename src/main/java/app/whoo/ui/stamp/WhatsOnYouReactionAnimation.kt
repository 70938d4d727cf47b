/*
 * Plays two short stamp animations inside the stamp fragment's stamp area, one for received
 * reactions and one for a sent stamp. Both work the same way: they add image views hidden to
 * binding.stampArea, schedule view animations with delayed posts, and remove each view once its
 * last animation ends. Positions are pixel offsets given to TranslateAnimation, which moves a view
 * relative to where the layout placed it. For received reactions, each reaction's profile icon and
 * four stamp copies pop in at a random point between the reaction panel and the contents, then
 * drift upward and fade.
 */
package app.whoo.ui.stamp

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView

import app.whoo.R
import app.whoo.api.response.WhatsOnYouReaction
import app.whoo.api.response.WhatsOnYouReactionStamp
import app.whoo.databinding.FragmentStampBinding
import app.whoo.extensions.getLocationInWindow
import app.whoo.extensions.postDelayed

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * For each reaction, the four stamps start at 100 + 50 * index ms and are spaced 200 ms apart.
 * Each stamp scales and fades in over 100 ms, then a 400 ms move-and-fade replaces that animation.
 * The profile icon pops in 100 ms before the reaction's first stamp and moves off with that stamp.
 * The window positions and sizes below are read once at call time, so they assume the layout has
 * already been measured.
 */
fun StampFragment.startWhatsOnYouReceiveReactionAnimation(
    binding: FragmentStampBinding,
    whatsOnYouReactionList: List<WhatsOnYouReaction>,
) {
    val itemSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        56f,
        Resources.getSystem().displayMetrics,
    ).toInt()
    val userProfileIconSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        28f,
        Resources.getSystem().displayMetrics,
    ).toInt()

    val centerX = binding.stampArea.width / 2
    // Only the window y coordinate (index 1) is used. It is the lower bound that start positions
    // must stay above.
    val contentsTopY = binding.contents.getLocationInWindow()[1]
    val reactionPanelTopY = binding.whatsOnYouReactionPanel.getLocationInWindow()[1]

    fun makeImageView(): ImageView {
        val imageView = ImageView(context)
        val layoutParams = ViewGroup.LayoutParams(itemSizePx, itemSizePx)
        imageView.layoutParams = layoutParams
        return imageView
    }

    val translateYSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        70f,
        Resources.getSystem().displayMetrics,
    )
    val translateXSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        10f,
        Resources.getSystem().displayMetrics,
    )
    // Keeps the start position one item size plus 16dp away from the panel and the contents edge
    val marginSizePx = itemSizePx + TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        16f,
        Resources.getSystem().displayMetrics,
    ).toInt()
    whatsOnYouReactionList.forEachIndexed { index, defaultStamp ->
        val baseDelay = 100 + 50L * index
        val stampImageList = (1..4).map { makeImageView() }
        // The start point is offset from the centre by 30–80% of half the area width: leftward for
        // even indexes and rightward for odd ones, then shifted left by half an item. For example,
        // with centerX = 500, a draw of 300, index 0 and itemSizePx = 168, the result is 500 - 300
        // - 84 = 116.
        val startXPx = (centerX + (IntRange((centerX * 0.3).toInt(),
            (centerX * 0.8).toInt()).random() * (if (index % 2 == 0) -1 else 1))).toFloat() - (itemSizePx / 2)
        // This range runs from the panel bottom plus marginSizePx to the contents top minus
        // marginSizePx. The gap between them must be at least 2 * marginSizePx, otherwise random()
        // throws on the empty range.
        val startYPx =
            IntRange(reactionPanelTopY + binding.whatsOnYouReactionPanel.height + marginSizePx, contentsTopY - marginSizePx).random()
                .toFloat()
        stampImageList.forEach {
            Glide.with(requireContext()).load(defaultStamp.stamp.imageUrl).into(it)
            // Each view is added hidden so it does not show at its layout position before its
            // delayed animation is attached.
            it.visibility = View.INVISIBLE
            binding.stampArea.addView(it)
            it.id = View.generateViewId()
        }

        val userImage = ShapeableImageView(context)
        userImage.layoutParams = ViewGroup.LayoutParams(userProfileIconSizePx, userProfileIconSizePx)
        userImage.shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(ShapeAppearanceModel.PILL)
            .build()
        // The pill corner size makes the 28dp icon a circle.
        Glide.with(requireContext()).load(defaultStamp.user.profileImage).into(userImage)
        userImage.visibility = View.INVISIBLE
        binding.stampArea.addView(userImage)
        userImage.id = View.generateViewId()

        // The from and to points are equal, so the translate does not move the view. It only holds
        // the view at the start point while the scale from
        // R.anim.receive_whats_on_you_reaction_scale and the fade-in play. The set's 100 ms
        // duration also applies to its children, including the XML scale. fillAfter keeps the last
        // frame until the next animation replaces it.
        fun createScaleFadeInAnimation(context: Context, fromX: Float, toX: Float, fromY: Float, toY: Float): AnimationSet {
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.receive_whats_on_you_reaction_scale,
                )
            )
            animationSet.addAnimation(
                AlphaAnimation(0f, 1f)
            )
            animationSet.addAnimation(
                TranslateAnimation(
                    fromX,
                    toX,
                    fromY,
                    toY,
                )
            )
            animationSet.fillAfter = true
            animationSet.duration = 100L
            return animationSet
        }

        // The move spans the full 400 ms. The fade starts 100 ms in, so the view is still opaque
        // at first. The listener is how callers learn when to remove the view.
        fun createTranslateFadeOutAnimation(
            fromX: Float,
            toX: Float,
            fromY: Float,
            toY: Float,
            animationListener: Animation.AnimationListener,
        ): AnimationSet {
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(
                TranslateAnimation(
                    fromX,
                    toX,
                    fromY,
                    toY,
                )
            )
            animationSet.addAnimation(
                AlphaAnimation(1f, 0f).apply {
                    startOffset = 100L
                }
            )
            animationSet.fillAfter = true
            animationSet.duration = 400L
            animationSet.setAnimationListener(animationListener)
            return animationSet
        }

        // The icon's offset is half its size in x and a third in y, using integer division before
        // the float addition. For example, 84 px gives +42 and +28.
        postDelayed(index * 50L) {
            userImage.startAnimation(
                createScaleFadeInAnimation(
                    context = requireContext(),
                    fromX = startXPx + userProfileIconSizePx / 2,
                    toX = startXPx + userProfileIconSizePx / 2,
                    fromY = startYPx + userProfileIconSizePx / 3,
                    toY = startYPx + userProfileIconSizePx / 3,
                )
            )
        }

        stampImageList.forEachIndexed { stampImageIndex, stampImage ->
            postDelayed(baseDelay + stampImageIndex * 200) {
                // Even-numbered stamps drift 10dp left and odd-numbered ones 10dp right, while all
                // of them rise 70dp.
                val leftOrRight = if (stampImageIndex % 2 == 0) -1 else 1

                stampImage.startAnimation(
                    createScaleFadeInAnimation(
                        context = requireContext(),
                        fromX = startXPx,
                        toX = startXPx,
                        fromY = startYPx,
                        toY = startYPx,
                    )
                )

                // The 100 ms delay matches the fade-in duration. Starting the new animation swaps
                // it in at the point where the fade-in finishes, because startAnimation replaces
                // the view's current animation.
                postDelayed(100L) {
                    stampImage.startAnimation(
                        createTranslateFadeOutAnimation(
                            fromX = startXPx,
                            toX = startXPx + leftOrRight * translateXSizePx,
                            fromY = startYPx,
                            toY = startYPx - translateYSizePx,
                            animationListener = object : Animation.AnimationListener {
                                override fun onAnimationStart(animation: Animation) {
                                }

                                override fun onAnimationEnd(animation: Animation) {
                                    // The removal is posted so the view tree is not changed from
                                    // inside an animation callback that runs during drawing.
                                    binding.stampArea.post {
                                        binding.stampArea.removeView(stampImage)
                                    }
                                }

                                override fun onAnimationRepeat(animation: Animation) {
                                }
                            },
                        )
                    )
                }

                // Only the first stamp triggers the icon's exit. This makes the icon drift in the
                // same direction as that stamp (left) at the same moment, with the same offsets as
                // its pop-in.
                if (stampImageIndex == 0) {
                    postDelayed(100L) {
                        userImage.startAnimation(
                            createTranslateFadeOutAnimation(
                                fromX = startXPx + userProfileIconSizePx / 2,
                                toX = startXPx + leftOrRight * translateXSizePx + userProfileIconSizePx / 2,
                                fromY = startYPx + userProfileIconSizePx / 3,
                                toY = startYPx - translateYSizePx + userProfileIconSizePx / 3,
                                animationListener = object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {
                                    }

                                    override fun onAnimationEnd(animation: Animation) {
                                        binding.stampArea.post {
                                            binding.stampArea.removeView(userImage)
                                        }
                                    }

                                    override fun onAnimationRepeat(animation: Animation) {
                                    }
                                },
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Drops eight copies of the sent stamp from the top of the stamp area to its bottom. Each copy has
 * a random size and a random horizontal position, and each view is removed when its fall ends.
 */
fun StampFragment.startWhatsOnYouSendAnimation(
    binding: FragmentStampBinding,
    whatsOnYouReactionStamp: WhatsOnYouReactionStamp,
) {
    (1..8).forEach {
        // The delays work out as 0, 200, 300, …, 800 ms for it = 1 to 8. The first drop starts at
        // once, and the rest follow at 100 ms multiples of their number.
        val delay = if (it == 1) 0L else 100L * it
        postDelayed(delay) {
            val stampSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                36f,
                Resources.getSystem().displayMetrics,
            ).toInt()
            // The size is a random multiple of 36dp, from 1 to 6 times, so at density 3 it ranges
            // from 108 to 648 px.
            val sizePx = stampSizePx * IntRange(1, 6).random()
            val imageView = ImageView(context)
            val layoutParams = ViewGroup.LayoutParams(sizePx, sizePx)
            imageView.layoutParams = layoutParams
            Glide.with(requireContext()).load(whatsOnYouReactionStamp.imageUrl).into(imageView)
            imageView.visibility = View.INVISIBLE
            binding.stampArea.addView(imageView)
            imageView.id = View.generateViewId()
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(
                AlphaAnimation(1f, 0f).apply {
                    // The fade waits 100 ms, so each drop begins fully opaque and fades during the
                    // fall.
                    startOffset = 100L
                }
            )
            // The centre x is drawn so that it stays one base stamp size away from both edges of
            // the area. It is then shifted by half the view's own size, so the translate offset
            // lines up that centre. The area must be wider than 2 * stampSizePx, otherwise the
            // range is empty and random() throws.
            val fromPx = IntRange(
                stampSizePx,
                binding.stampArea.width - stampSizePx,
            ).random().toFloat() - (sizePx / 2)
            // The x offset stays fixed, so each copy falls straight down by the full area height.
            animationSet.addAnimation(
                TranslateAnimation(
                    fromPx,
                    fromPx,
                    0f,
                    binding.stampArea.height.toFloat(),
                )
            )
            // No fillAfter is set here, because the view is removed once the 800 ms ends.
            animationSet.duration = 800L
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // The view becomes visible only when the animation actually starts, so it
                    // never appears at its resting layout position.
                    imageView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.stampArea.post {
                        binding.stampArea.removeView(imageView)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            imageView.startAnimation(animationSet)
        }
    }
}
