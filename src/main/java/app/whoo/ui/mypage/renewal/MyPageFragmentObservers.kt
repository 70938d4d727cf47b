/*
 * Binds the My Page fragment's views to the view model's flows. Each flow is collected in its own
 * child coroutine of the receiver scope, so one collector never waits on another. The function
 * then suspends on the best-friend selection flow and navigates to the best-friend screen for each
 * selected user, so it does not return until that flow completes. Cancelling the scope stops all
 * the collectors together.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.R
import app.whoo.extensions.navigate

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The eight launches must come before the final collect; moved below it, they would not start
 * until the selection flow completed.
 */
suspend fun CoroutineScope.observeMyPage(fragment: MyPageFragment) {
    launch {   // 1. whooId
        fragment.viewModel.whooId.collect { value ->
            fragment.binding.whooId.text = value
        }
    }
    // Null and empty URLs are dropped, so Glide is never given a blank source; each URL feeds both
    // the app icon button and the user image, circle-cropped in both.
    launch {   // 2. iconUrl
        fragment.viewModel.iconUrl
            .filterNotNull()
            .filter { it.isNotEmpty() }
            .collect { url ->
                app_icon_change_button@ run {
                    Glide.with(fragment)
                        .load(url)
                        .circleCrop()
                        .into(fragment.binding.appIconChangeButton)
                }
                user_icon@ run {
                    Glide.with(fragment)
                        .load(url)
                        .apply(RequestOptions.circleCropTransform())
                        .into(fragment.binding.userImageView)
                }
            }
    }
    launch {   // 3. displayName
        fragment.viewModel.displayName
            .filterNotNull()
            .filter { it.isNotEmpty() }
            .collect { value ->
                fragment.binding.nameTextView.text = value
            }
    }
    launch {   // 4. start_day(登録している日)
        // Null or empty dates are skipped. The text takes characters 0–3 and the month at indices
        // 5–6 without a leading zero, so any value shorter than 7 characters throws.
        fragment.viewModel.createdAt
            .filterNotNull()
            .filter { it.isNotEmpty() }
            .collect { date ->
                fragment.binding.startDay.text =
                    fragment.getString(
                        R.string.mypage_whoo_message,
                        date.substring(0, 4),            // yyyy
                        date.substring(5, 7).trimStart('0')  // M
                    ) + fragment.getString(R.string.mypage_whoo_message2)
            }
    }
    launch {   //5. heat_in_text
        fragment.viewModel.heartInText
            .filterNotNull()
            .filter { it.isNotEmpty() }
            .collect { value ->
                fragment.binding.heatInText.text = value
            }
    }
    // Same formatting as ConsecutiveLoginDaysCollector: the raw count is the format argument to
    // mypage_whoo_open.
    launch {   //6. consecutive_login_days(連続投稿日数)
        fragment.viewModel.loginDays.collect { value ->
            fragment.binding.consecutiveLoginDays.text =
                fragment.getString(R.string.mypage_whoo_open, value)
        }
    }
    launch {   //7. ユーザーのPOPS数
        fragment.viewModel.popsCount.collect { value ->
            fragment.binding.popsCount.text = value.toString()
        }
    }
    // collectMessages gets its own coroutine, so the best-friend collection below starts without
    // waiting for it.
    launch {   //8. the locked panels' messages
        fragment.collectMessages()
    }
    // ベストフレンド選択時の遷移
    fragment.viewModel.bestFriendsListItem.collect { user ->
        fragment.navigate(
            MyPageFragmentDirections.actionMyPageToBestFriend(
                fragment.viewModel.displayName.value,
                user.displayName,
                fragment.viewModel.iconUrl.value,
                user.profileImage,
                fragment.viewModel.whooId.value ?: ""
            )
        )
    }
}
