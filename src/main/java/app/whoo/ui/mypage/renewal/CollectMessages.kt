package app.whoo.ui.mypage.renewal

/**
 * Suspends while messages emit; each message produces its own dialog.
 */
private suspend fun MyPageFragment.collectMessages(): Nothing =
    viewModel.message
        .collect(::MessageDialogCollector.invoke(this))
