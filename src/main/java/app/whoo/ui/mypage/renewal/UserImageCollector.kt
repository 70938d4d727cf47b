/*
 * Loads each emitted URL into the user image view with Glide, using the binding root's context,
 * and skips the load when that context is null.
 */
package app.whoo.ui.mypage.renewal

import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

internal class UserImageCollector(
    private val fragment: MyPageFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.root.context?.let {
            Glide.with(it)
                .load(value)
                .into(fragment.binding.userImageView)
        }
    }
}
