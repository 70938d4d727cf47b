/*
 * Glide loads the given URL into the user image view when the root view has a context.
 */
package app.whoo.ui.mypage

import com.bumptech.glide.Glide

fun MyPageFragment.loadUserImage(url: String) {
    binding.root.context?.apply {
        Glide.with(this).load(url).into(binding.userImageView)
    }
}
