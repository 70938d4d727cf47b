/*
 * Supplies the activity's ViewModelStore, looked up from the activity each time it is invoked.
 */
package app.whoo.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CameraActivityViewModelStoreProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore = activity.viewModelStore
}
