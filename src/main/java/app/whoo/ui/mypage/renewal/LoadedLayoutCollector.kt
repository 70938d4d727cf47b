/*
 * Swaps the loading indicator for the loaded layout on each emission, ignoring the string value
 * itself; the indicator keeps its space.
 */
package app.whoo.ui.mypage.renewal

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class LoadedLayoutCollector(
    private val fragment: MyPageFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        with(fragment.binding) {
            loadedLayout.visibility = View.VISIBLE
            indicator.visibility = View.INVISIBLE
        }
    }
}
