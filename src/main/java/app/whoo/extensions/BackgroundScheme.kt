/*
 * Each bottom-sheet colour choice pairs a full-height top shape drawable with a second shape
 * drawable. For WhooColor, the second one is the pop shape rather than a whoo_color one.
 */
package app.whoo.extensions

import androidx.annotation.DrawableRes

import app.whoo.R

enum class BackgroundScheme(
    @DrawableRes val fullBackground: Int,
    @DrawableRes val halfBackground: Int
) {
    Black(R.drawable.bottom_sheet_top_shape_full_black, R.drawable.bottom_sheet_top_shape_black),
    Gray(R.drawable.bottom_sheet_top_shape_full_gray, R.drawable.bottom_sheet_top_shape_gray),
    WhooColor(
        R.drawable.bottom_sheet_top_shape_full_whoo_color,
        R.drawable.bottom_sheet_top_shape_pop
    )
}
