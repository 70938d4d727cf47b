/*
 * Custom view that inflates a bump-user layout into itself and lets callers set its background
 * drawable and load a profile image from a URL with Glide.
 */
package app.whoo.ui.bump

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.whoo.databinding.LayoutBumpUserBinding
import com.bumptech.glide.Glide

class BumpUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutBumpUserBinding? = null
    /**
     * Fails with IllegalStateException if _binding is null; init sets it, so it is present after
     * construction.
     */
    private val binding get() = checkNotNull(_binding)

    init {
        _binding = LayoutBumpUserBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBackground(@DrawableRes res: Int) {
        binding.profileBackground.setImageResource(res)
    }

    fun setUserIcon(url: String) {
        Glide.with(binding.profile)
            .load(url)
            .into(binding.profile)
    }
}
