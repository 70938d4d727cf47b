/*
 * Reveals the loaded layout whenever a non-empty display name is emitted.
 */
package app.whoo.ui.mypage.renewal

internal suspend fun MyPageFragment.collectDisplayName() {
    viewModel.displayName
        .let(::NonEmptyStringFlow)
        .collect(LoadedLayoutCollector(this))
}
