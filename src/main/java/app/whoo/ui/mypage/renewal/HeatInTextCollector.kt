/*
 * Copies each emitted string unchanged into the fragment's heat-in text view, empty strings
 * included.
 */
package app.whoo.ui.mypage.renewal

import kotlinx.coroutines.flow.FlowCollector

internal class HeatInTextCollector(private val fragment: MyPageFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.heatInText.text = value
    }
}
