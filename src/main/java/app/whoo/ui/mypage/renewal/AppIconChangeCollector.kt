/*
 * Each Unit emitted opens the fragment's app icon change dialog, always with the SkySweets icon
 * type.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.ui.setting.app_icon.IconType

import kotlinx.coroutines.flow.FlowCollector

internal class AppIconChangeCollector(private val fragment: MyPageFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = fragment.showAppIconChangeDialog(IconType.SkySweets.type)
}
