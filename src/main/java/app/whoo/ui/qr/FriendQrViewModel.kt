/*
 * Holds one detected friend URL, exposed as LiveData that emits only when the value changes.
 */
package app.whoo.ui.qr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel

class FriendQrViewModel : ViewModel() {

    private val _detectedFriendUrl = MutableLiveData<String?>()

    val detectedFriendUrl: LiveData<String?> = _detectedFriendUrl.distinctUntilChanged()

    fun setDetectedFriendUrl(friendUrl: String?) {
        // postValue can be called from any thread. If several values are posted before dispatch,
        // only the last is delivered.
        _detectedFriendUrl.postValue(friendUrl)
    }
}
