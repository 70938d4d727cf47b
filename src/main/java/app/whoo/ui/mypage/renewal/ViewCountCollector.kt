/*
 * Shows each emitted view count as its plain decimal string in the viewCount view.
 */
package app.whoo.ui.mypage.renewal

import kotlinx.coroutines.flow.FlowCollector

internal class ViewCountCollector(private val fragment: MyPageFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.viewCount.text = value.toString()
    }
}
