/*
 * Watches the current user's load state from the repository and turns every loaded user into a QR
 * code image, publishing both the user and the drawable as LiveData. Collection starts in init and
 * runs in viewModelScope until the view model is cleared. A load error or an encoding failure is
 * only logged, so the previously posted values remain.
 */
package app.whoo.ui.qr

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.whoo.api.response.User
import app.whoo.model.LoadState
import app.whoo.model.toLoadState
import app.whoo.repository.CurrentUserRepository
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MyQrViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val currentUserRepository: CurrentUserRepository
) : ViewModel() {

    companion object {
        /**
         * Width and height in pixels, so every generated code is a 500x500 bitmap.
         */
        private const val QR_CODE_SIZE = 500
    }

    private val _myQrCode: MutableLiveData<BitmapDrawable> = MutableLiveData()
    val myQrCode: LiveData<BitmapDrawable> = _myQrCode

    private val _currentUser: MutableLiveData<User> = MutableLiveData()
    val currentUser: LiveData<User> = _currentUser

    private val currentUserFlow: StateFlow<LoadState<User>> =
        currentUserRepository.getCurrentUser()
            .toLoadState()
            .stateIn(viewModelScope, SharingStarted.Lazily, LoadState.Loading)


    init {
        viewModelScope.launch {
            generateMyQrCode()
        }
    }


    private suspend fun generateMyQrCode() {

        // A StateFlow never completes, so this call suspends for the view model's whole lifetime.
        currentUserFlow.collectLatest { loadState ->

            if (loadState is LoadState.Loaded) {

                // postValue works from any thread, but several quick posts may be merged so that
                // only the last one is delivered.
                _currentUser.postValue(loadState.value)

                generateUserQr(loadState.value.username)
            } else if (loadState is LoadState.Error) {
                // Loading states match neither branch and are ignored.
                Timber.e("Failed to load current user: %s", loadState)
            }
        }

    }

    private fun generateUserQr(userName: String) {

        // Level H lets the code be read with about 30% of it damaged. UTF-8 keeps non-ASCII
        // usernames intact.
        val encodeHints = mapOf(
            Pair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H),
            Pair(EncodeHintType.CHARACTER_SET, "UTF-8")
        )

        val userLink = "https://www.qrlink.example/users/$userName"

        val barcodeEncoder = BarcodeEncoder()

        // If encoding fails, nothing is posted and myQrCode keeps its last value.
        try {
            val bitmap =
                barcodeEncoder.encodeBitmap(
                    userLink,
                    com.google.zxing.BarcodeFormat.QR_CODE,
                    QR_CODE_SIZE,
                    QR_CODE_SIZE,
                    encodeHints
                )

            // Using the app's resources gives the drawable the device's screen density.
            val drawable = BitmapDrawable(context.resources, bitmap)

            _myQrCode.postValue(drawable)
        } catch (e: java.lang.Exception) {
            Timber.e(e)
        }


    }

}
