/*
 * Each time the owner reaches STARTED, this runs the block built from the flow and activity,
 * cancels it when the owner drops below STARTED, and suspends until the owner is destroyed.
 */
package app.whoo.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun CameraActivityOnCreateInlinedCollect6(
    owner: LifecycleOwner,
    flow: Flow<*>,
    activity: CameraActivity,
) = owner.repeatOnLifecycle(
    Lifecycle.State.STARTED,
    CameraActivityOnCreateInlinedCollect6_1(flow, null, activity),
)
