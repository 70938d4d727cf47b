/*
 * Builds a vertical tray whose height is fixed by a required size attribute. XS and S give 240dp
 * and 312dp, and M, L and XL give 55, 75 and 90 percent of the window height. During construction
 * it reads the title and size, computes viewHeight, and adds an inflated header as the first
 * child. It then forces that height onto any layout params assigned later. setOnCloseListener
 * forwards clicks on the header's close button to the caller.
 */
package app.whoo.ui.common

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import app.whoo.R
import app.whoo.databinding.LayoutDynamicTrayHeaderBinding
import timber.log.Timber

class DynamicTrayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayoutCompat(context, attrs, defStyleAttr){

    companion object {
        const val SIZE_XS = 0
        const val SIZE_S = 1
        const val SIZE_M = 2
        const val SIZE_L = 3
        const val SIZE_XL = 4
    }

    /**
     * The header is inflated without a parent; its first access in init both creates it and adds
     * its root.
     */
    private val header by lazy {
        LayoutDynamicTrayHeaderBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Computed once in init; a later change only takes effect on the next setLayoutParams call.
     */
    var viewHeight: Int = 0

    init{
        // Orientation
        orientation = VERTICAL
        setBackgroundResource(R.drawable.background_dynamic_tray)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DynamicTrayLayout, 0, 0)

        try {
            val title: String? = typedArray.getString(R.styleable.DynamicTrayLayout_title)
            // A missing size yields -1, which falls to the else branch, gives 0 and throws below,
            // so the attribute is required.
            val size: Int = typedArray.getInt(R.styleable.DynamicTrayLayout_size, -1)
            viewHeight = when (size) {
                SIZE_XS -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 240f, Resources.getSystem().displayMetrics
                ).toInt()
                SIZE_S -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 312f, Resources.getSystem().displayMetrics
                ).toInt()
                // For example, a 2000 px window gives a height of 1100 px.
                SIZE_M -> {
                    (getScreenHeight() * 0.55).toInt()
                }
                SIZE_L -> {
                    (getScreenHeight() * 0.75).toInt()
                }
                SIZE_XL -> {
                    (getScreenHeight() * 0.9).toInt()
                }
                else -> 0
            }

            if (viewHeight == 0) { throw IllegalArgumentException("size is invalid") }
            Timber.d("size : $size height: $viewHeight")

            // This is added in the constructor, before any XML children are inflated into the
            // layout, so the header sits on top.
            addView(header.root)
            header.titleText.text = title
        } finally {
            typedArray.recycle()
        }

    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // This overrides whatever layout_height was declared. Null params are passed through
        // unchanged.
        params?.height = viewHeight
        super.setLayoutParams(params)
    }

    fun setOnCloseListener(onCloseListener: OnCloseListener){
        // Each call replaces the previous click listener.
        header.close.setOnClickListener {
            onCloseListener.onClick(it)
        }
    }

    private fun getScreenHeight(): Int{
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenHeight: Int

        // On API 30 and above the height comes from the current window bounds; older versions read
        // the default display size.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            val windowMetrics = windowManager.currentWindowMetrics
            screenHeight = windowMetrics.bounds.height()
            Timber.d("screenHeight: $screenHeight")
        } else {
            val display = windowManager.defaultDisplay
            val point = Point()
            display.getSize(point)
            screenHeight = point.y
            Timber.d("screenHeight: $screenHeight")
        }

        return screenHeight
    }

    interface OnCloseListener {
        fun onClick(view: View)
    }
}
