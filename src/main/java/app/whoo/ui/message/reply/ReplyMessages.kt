/*
 * Fills reply preview views from a reply target described by one ReplyType case. Callers implement
 * Replyable, and the two binding extensions set theme colors where needed and then pass the views
 * to Replyable.bindTo, which loads images with Glide and picks the label, thumbnail and video
 * overlay per case. The What's up cases go through setColorfulText, which leaves a gradient shader
 * on the label's paint, so bindTo clears it on each call.
 */
package app.whoo.ui.message.reply

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import app.whoo.R
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.LayoutMessageReplyInfoBinding
import app.whoo.databinding.LayoutMessageReplyingHeaderBinding
import app.whoo.extensions.themeResolveAttribute

import com.bumptech.glide.Glide

object ReplyMessages {
    /** リプライ画像表示の際のURL、MediaTypeを使い分けるsealed class */
    sealed class ReplyType {
        /** 画像、動画のパターン */
        data class Media(val type: MessageEntity.MediaType, val url: String) : ReplyType()

        /** スタンプのパターン */
        data class Stamp(val url: String) : ReplyType()

        /** テキストのパターン */
        data class Text(val text: String) : ReplyType()

        /** What's upのパターン */
        object WhatsUp : ReplyType()

        /** What's upのテキストに対するリプライのパターン */
        data class WhatsUpReply(val type: MessageEntity.MediaType, val url: String) : ReplyType()
    }

    interface Replyable {
        val messageId: Long
        val profileImageUrl: String
        val displayName: String
        val replyType: ReplyType

        fun bindTo(
            profileImage: ImageView,
            displayNameTextView: TextView,
            image: ImageView,
            description: TextView,
            imageVideoFrame: ImageView,
        ) {
            // profile image
            val context = profileImage.context
            Glide
                .with(context)
                .load(profileImageUrl)
                .into(profileImage)

            displayNameTextView.text = displayName

            // The same views can be bound again for another reply, so visibility is reset first;
            // otherwise a Text reply could still show a thumbnail or video frame from the last
            // bind.
            image.isVisible = false
            imageVideoFrame.isVisible = false

            // Removes a gradient left by setColorfulText on an earlier bind; without this a plain
            // label would still draw in gradient colors.
            description.paint.shader = null

            // The property is copied into a local so the branches can smart-cast it, which an
            // interface property doesn't allow directly.
            when (val replyType = replyType) {
                is ReplyType.Media -> {
                    // リプライ先の画像を表示
                    image.isVisible = true
                    Glide
                        .with(context)
                        .load(replyType.url)
                        .into(image)

                    when (replyType.type) {
                        MessageEntity.MediaType.Image -> {
                            description.setText(R.string.room_message_camera_photo)
                        }
                        // A Video reply ends with both the thumbnail and imageVideoFrame visible,
                        // while Image shows only the thumbnail.
                        MessageEntity.MediaType.Video -> {
                            description.setText(R.string.room_message_camera_video)
                            imageVideoFrame.isVisible = true
                        }
                    }
                }
                is ReplyType.Stamp -> {
                    // リプライ先の画像を表示
                    description.setText(R.string.settings_stamp)
                    image.isVisible = true

                    Glide
                        .with(context)
                        .load(replyType.url)
                        .into(image)
                }
                is ReplyType.Text -> {
                    // 送信済みリプライのテキストを表示
                    description.text = replyType.text
                }
                is ReplyType.WhatsUpReply, ReplyType.WhatsUp -> {
                    setColorfulText(description, context.getString(R.string.whatsup_simple))
                    image.isVisible = true
                    // Cancels any Glide load still pending for this view from an earlier bind, so
                    // it can't finish later and replace the icon set next.
                    Glide.with(context).clear(image)
                    image.setImageResource(R.drawable.ic_whatsup)
                }
            }
        }
    }

    interface ReplyItem {
        val originalReplyMessageInfo: Replyable?
    }

    /**
     * These are gradient stops for setColorfulText, and because positions are passed as null the
     * five colors are spread evenly at 0, 0.25, 0.5, 0.75 and 1 along the gradient line.
     */
    private val colorfulTextColors =
        intArrayOf(
            Color.parseColor("#FFEB75C4"),
            Color.parseColor("#FFC287DE"),
            Color.parseColor("#FF7C83FE"),
            Color.parseColor("#FFAF81FE"),
            Color.parseColor("#FFAF81FE"),
        )

    private fun setColorfulText(
        textView: TextView,
        newText: String,
    ) {
        textView.text = newText
        val textWidth = textView.paint.measureText(newText)

        // The gradient runs from the text's top-left to (measured width, text size), and CLAMP
        // repeats the end colors past it; e.g. a label measuring 120 px at a 40 px text size gets
        // a line from (0, 0) to (120, 40).
        val shader =
            LinearGradient(
                0f,
                0f,
                textWidth,
                textView.textSize,
                colorfulTextColors,
                null,
                Shader.TileMode.CLAMP,
            )
        textView.paint.shader = shader
    }

    /**
     * Picks the name and description colors from theme attributes depending on whether the message
     * is the user's own, then binds the content through bindTo.
     */
    fun LayoutMessageReplyInfoBinding.bind(
        reply: Replyable,
        isMyMessage: Boolean,
    ) {
        val context = root.context

        displayName.setTextColor(
            context.getColor(
                context.themeResolveAttribute(
                    if (isMyMessage) R.attr.myReplyMessageDisplayNameTextColor else R.attr.otherReplyMessageDisplayNameTextColor,
                ).resourceId,
            ),
        )

        description.setTextColor(
            context.getColor(
                context.themeResolveAttribute(
                    if (isMyMessage) R.attr.myReplyMessageDescriptionTextColor else R.attr.otherReplyMessageDescriptionTextColor,
                ).resourceId,
            ),
        )

        reply.bindTo(
            profileImage,
            displayName,
            image,
            description,
            imageVideoFrame,
        )
    }

    /**
     * Binds through bindTo only, leaving the text colors set by the layout.
     */
    fun LayoutMessageReplyingHeaderBinding.bind(reply: Replyable) {
        reply.bindTo(
            profileImage,
            displayName,
            image,
            description,
            imageVideoFrame,
        )
    }
}
