/*
 * Opens the first of a user's stay locations in Google Maps, or shows an alert dialog instead.
 * handle takes a LoadState: a Loaded value builds a view intent from the view model's map query,
 * an Error or an unusable result shows the unexpected-error message, and any other state is
 * ignored. Every dialog has an empty title and is shown only when mainActivityFunctions is
 * non-null.
 */
package app.whoo.ui.stamp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.whoo.R
import app.whoo.api.response.UserLocations
import app.whoo.model.LoadState

internal class StampMapUriHandler(
    private val fragment: StampFragment
) {
    /**
     * ユーザの滞在場所を地図で表示する。
     */
    fun handle(value: LoadState<UserLocations>) {
        when (value) {
            is LoadState.Loaded -> {
                if (value.value.locations.isEmpty()) {
                    fragment.mainActivityFunctions?.showAlertDialog(
                        "",
                        fragment.getString(R.string.map_unexpected_error_msg)
                    )
                    return
                }
                // Only the first location is shown; any further ones are ignored.
                val location = value.value.locations.first()
                try {
                    val uriStr = fragment.viewModel.getQueryForMap(location)
                    if (uriStr.isEmpty()) {
                        fragment.mainActivityFunctions?.showAlertDialog(
                            "",
                            fragment.getString(R.string.map_unexpected_error_msg)
                        )
                        return
                    }
                    val latLongUri = Uri.parse(uriStr)
                    val mapIntent = Intent(Intent.ACTION_VIEW, latLongUri)
                    // Limiting the intent to one package makes startActivity throw
                    // ActivityNotFoundException when that app is absent, and the catch below turns
                    // that into the not-installed message.
                    mapIntent.setPackage(StampFragment.PACKAGE_NAME_GOOGLE_MAPS)
                    fragment.startActivity(
                        mapIntent
                    )
                } catch (e: ActivityNotFoundException) {
                    fragment.mainActivityFunctions?.showAlertDialog(
                        "",
                        fragment.getString(R.string.map_google_map_not_installed)
                    )
                }
            }
            is LoadState.Error -> {
                fragment.mainActivityFunctions?.showAlertDialog(
                    "",
                    fragment.getString(R.string.map_unexpected_error_msg)
                )
            }
            else -> {}
        }
    }
}
