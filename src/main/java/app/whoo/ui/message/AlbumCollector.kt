/*
 * Shows or hides the album view in the activity's binding for each emitted value.
 */
package app.whoo.ui.message

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class AlbumCollector<T : Boolean> constructor(private val activity: CameraActivity) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Null and false both give INVISIBLE, so the hidden view keeps its layout space.
        activity.binding.album.visibility = if (value == true) View.VISIBLE else View.INVISIBLE
    }
}
