/*
 * Maps six numbered QR background patterns to drawable resources, with a helper that picks one at
 * random.
 */
package app.whoo.ui.qr

import androidx.annotation.DrawableRes
import app.whoo.R

enum class QRWallPaper(val index: Int, @DrawableRes val drawableRes: Int) {
    Pattern1(1, R.drawable.qrcode_color1_top_radius),
    Pattern2(2, R.drawable.qrcode_color2_top_radius),
    Pattern3(3, R.drawable.qrcode_color3_top_radius),
    Pattern4(4, R.drawable.qrcode_color4_top_radius),
    Pattern5(5, R.drawable.qrcode_color5_top_radius),
    Pattern6(6, R.drawable.qrcode_color6_top_radius);

    companion object {
        /**
         * Picks uniformly from all six constants on each call.
         */
        fun random() = values().random()
    }
}
