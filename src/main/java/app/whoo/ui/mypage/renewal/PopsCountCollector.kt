/*
 * Shows each emitted POPS count as its plain decimal string in the popsCount view.
 */
package app.whoo.ui.mypage.renewal

import kotlinx.coroutines.flow.FlowCollector

internal class PopsCountCollector(private val fragment: MyPageFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.popsCount.text = value.toString()
    }
}
