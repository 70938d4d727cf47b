/*
 * Each emitted icon list makes the fragment set up the SkySweets icon; the list itself is not
 * passed on.
 */
package app.whoo.ui.mypage.renewal

import kotlinx.coroutines.flow.FlowCollector

internal class AppIconListCollector(private val fragment: MyPageFragment) : FlowCollector<List<AppIcon>> {
    override suspend fun emit(value: List<AppIcon>) = fragment.setupSkySweetsIcon()
}
