/*
 * Loads each emitted icon URL into the user image; never returns normally.
 */
package app.whoo.ui.mypage.renewal

private suspend fun MyPageFragment.collectIconUrl(): Nothing =
    viewModel.iconUrl
        .collect(::UserImageCollector.invoke(this))
