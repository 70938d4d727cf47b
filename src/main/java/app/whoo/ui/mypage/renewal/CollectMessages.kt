package app.whoo.ui.mypage.renewal

import kotlinx.coroutines.flow.merge

/**
 * Suspends while messages emit, the locked panels' included; each message produces its own dialog.
 */
internal suspend fun MyPageFragment.collectMessages() =
    merge(viewModel.message, viewModel.messageNeedMoreFriend)
        .collect(::MessageDialogCollector.invoke(this))
