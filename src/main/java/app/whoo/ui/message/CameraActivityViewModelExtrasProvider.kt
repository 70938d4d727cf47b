package app.whoo.ui.message

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Always yields non-null extras. A producer's result takes precedence, and the activity defaults
 * are read only on fallback.
 */
class CameraActivityViewModelExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        // Falls back to the activity's default extras when there is no producer or it yields null.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
