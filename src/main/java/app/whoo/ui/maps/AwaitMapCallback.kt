package app.whoo.ui.maps

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the map once it is ready
internal class AwaitMapCallback(private val continuation: CancellableContinuation<GoogleMap>) :
  OnMapReadyCallback {
  override fun onMapReady(map: GoogleMap) {
    continuation.resumeWith(Result.success(map))
  }
}
