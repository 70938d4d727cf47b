/*
 * Each emitted signal sets the chat navigation graph on the controller found from the bottom sheet
 * view.
 */
package app.whoo.ui.maps

import androidx.navigation.Navigation

import app.whoo.R

import kotlinx.coroutines.flow.FlowCollector

class ChatGraphCollector(private val fragment: MapsFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Navigation.findNavController(fragment.binding.bottomSheet)
            .setGraph(R.navigation.chat_nav_graph)
    }
}
