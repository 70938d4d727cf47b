/*
 * Copies each emitted Whoo ID string unchanged into the fragment's whooId text view.
 */
package app.whoo.ui.mypage.renewal

import kotlinx.coroutines.flow.FlowCollector

internal class WhooIdCollector(private val fragment: MyPageFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.whooId.text = value
    }
}
