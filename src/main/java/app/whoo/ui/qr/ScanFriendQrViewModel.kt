/*
 * Holds the latest scanned friend value and exposes it with equal consecutive values removed.
 */
package app.whoo.ui.qr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel

class ScanFriendQrViewModel: ViewModel() {
    private val _detectedFriendUrl = MutableLiveData<String>()
    val detectedFriendUrl: LiveData<String> = _detectedFriendUrl.distinctUntilChanged()

    fun setDetectedFriendUrl(friendUrl: String?) {
        // postValue lets any thread set the value, and observers receive it later on the main
        // thread.
        _detectedFriendUrl.postValue(friendUrl)
    }
}
