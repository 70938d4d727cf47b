/*
 * Applies a post and a display mode to the popup binding, setting whether the root shows, what
 * text it holds and which background it gets. The root is hidden in HIDE mode or when the post is
 * null. The text and background are left as they were when the post is null.
 */
package app.whoo.extensions

import android.view.View
import app.whoo.R
import app.whoo.api.response.WhatsOnYouPost
import app.whoo.common.MovingGradientDrawable
import app.whoo.databinding.LayoutWhatsOnYouPopupBinding
import app.whoo.ui.maps.marker.WhatsOnYouDisplayType

fun LayoutWhatsOnYouPopupBinding.updateViewVisibility(
    whatsOnYou: WhatsOnYouPost?,
    whatsOnYouDisplayType: WhatsOnYouDisplayType
) {
    when (whatsOnYouDisplayType) {
        WhatsOnYouDisplayType.HIDE -> {
            whatsOnYouRoot.visibility = View.GONE
        }

        WhatsOnYouDisplayType.PREVIEW -> {
            whatsOnYouRoot.visibility = if (whatsOnYou != null) View.VISIBLE else View.GONE
        }

        WhatsOnYouDisplayType.FULL -> {
            whatsOnYouRoot.visibility = if (whatsOnYou != null) View.VISIBLE else View.GONE
        }
    }
}

fun LayoutWhatsOnYouPopupBinding.updateBodyVisibility(
    whatsOnYou: WhatsOnYouPost?,
    whatsOnYouDisplayType: WhatsOnYouDisplayType
) {
    when (whatsOnYouDisplayType) {
        // HIDE leaves the previous text in place, because updateViewVisibility already hides the
        // root.
        WhatsOnYouDisplayType.HIDE -> {
        }
        WhatsOnYouDisplayType.PREVIEW -> {
            whatsOnYou?.let {
                // Preview passes the body through truncateWithSuffix with a limit of 9 and a "..."
                // suffix, while full mode shows the body untouched.
                whatsOnYouText.text = it.body.truncateWithSuffix(9, "...")
            }
        }

        WhatsOnYouDisplayType.FULL -> {
            whatsOnYou?.let {
                whatsOnYouText.text = it.body
            }
        }
    }
}

fun LayoutWhatsOnYouPopupBinding.updateBackground(
    whatsOnYou: WhatsOnYouPost?,
) {
    whatsOnYou?.let { whatsOnYou ->
        if (!whatsOnYou.isRead) {
            MovingGradientDrawable.setBackground(this.whatsOnYouRoot)
        } else {
            this.whatsOnYouRoot.setBackgroundResource(R.drawable.background_whats_on_you_popup)
        }
    }
}
