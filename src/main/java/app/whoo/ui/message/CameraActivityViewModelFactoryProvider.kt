/*
 * Supplies the activity's default ViewModel factory, read from the activity on every invoke rather
 * than captured once.
 */
package app.whoo.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CameraActivityViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
