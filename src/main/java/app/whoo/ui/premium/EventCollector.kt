/*
 * Each emission first sets the progress-bar visibility and then branches on the event kind. The
 * collector keeps no state of its own and relies on the fragment for the binding, navigation
 * arguments, analytics and navigation.
 */
package app.whoo.ui.premium

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.whoo.R
import app.whoo.extensions.completeDeleteMonitoringSpotMap
import app.whoo.extensions.navigate
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [SettingMonitoringSpotViewModel.Event]s: shows errors in a dialog, navigates to the
 * done screen on save, reports and publishes the result on delete-success, and toggles the
 * progress bar.
 */
class EventCollector(
    private val context: SettingMonitoringSpotFragment,
) : FlowCollector<SettingMonitoringSpotViewModel.Event> {
    override suspend fun emit(value: SettingMonitoringSpotViewModel.Event) {
        with(context.binding) {
            // Visibility is recomputed on every event, so any event other than Loading hides a bar
            // that an earlier Loading showed.
            progressBar.visibility =
                if (value is SettingMonitoringSpotViewModel.Event.Loading) View.VISIBLE else View.GONE
            when (val event = value) {
                is SettingMonitoringSpotViewModel.Event.Error -> {
                    // Both the button and the dismiss listener only close the dialog, and nothing
                    // is retried.
                    AlertDialog.Builder(context.requireContext())
                        .setMessage(event.message)
                        .setPositiveButton(R.string.dialog_positive_button_not_released) { _, _ -> }
                        .setOnDismissListener { }
                        .show()
                }
                // Update and register both lead to the same done screen.
                SettingMonitoringSpotViewModel.Event.LoadedUpdateMonitoringSpot,
                SettingMonitoringSpotViewModel.Event.LoadedRegisterMonitoringSpot,
                -> {
                    context.navigate(
                        SettingMonitoringSpotFragmentDirections.actionToDone(),
                    )
                }
                SettingMonitoringSpotViewModel.Event.LoadedDeleteMonitoringSpot -> {
                    // Requires args.custom to be non-null here, because a delete event without a
                    // custom spot throws NullPointerException.
                    context.firebaseAnalytics.completeDeleteMonitoringSpotMap(
                        context.args.userId,
                        context.args.custom!!.id,
                    )
                    // Posts spot_update = true under the "setting_monitoring_spot" request key, so
                    // a listener on that key can react, and this happens before the dialog is
                    // dismissed.
                    context.setFragmentResult(
                        requestKey = "setting_monitoring_spot",
                        result =
                            bundleOf(
                                "spot_update" to true,
                            ),
                    )
                    context.dismiss()
                }
                // Loading needs nothing beyond the progress bar set above.
                SettingMonitoringSpotViewModel.Event.Loading -> {}
            }
        }
    }
}
