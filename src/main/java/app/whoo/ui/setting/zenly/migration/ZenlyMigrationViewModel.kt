/*
 * Loads the current user once when the view model is created and exposes the display name, icon
 * URL and an offline signal to the UI, while passing migration steps on to ZenlyUploader. Each
 * step runs in its own coroutine in viewModelScope, so this class neither waits for nor orders the
 * steps.
 */
package app.whoo.ui.setting.zenly.migration

import android.content.ContentResolver
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.whoo.api.response.User
import app.whoo.footprints.upload.zenly.ZenlyUploader
import app.whoo.repository.CurrentUserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ZenlyMigrationViewModel @Inject constructor(
  val zenlyUploader: ZenlyUploader,
  val current: CurrentUserRepository,
) : ViewModel() {

  /**
   * Empty until the fetch succeeds, and stays empty if it fails.
   */
  private val _displayName = MutableStateFlow("")
  val displayName = _displayName.asStateFlow()

  private val _iconUrl = MutableStateFlow("")
  val iconUrl = _iconUrl.asStateFlow()

  /**
   * With no replay, only collectors active at emission time see the signal; the one-slot buffer
   * keeps emit from waiting on a slow collector.
   */
  private val _offlineError = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
  val offlineError = _offlineError.asSharedFlow()

  init {
    loadUserDetail()
  }

  private fun loadUserDetail() = viewModelScope.launch {
    current.fetch()
      .onSuccess { user: User ->
        _displayName.emit(user.displayName)
        _iconUrl.emit(user.profileImage)
      }
      .onFailure { e: Throwable ->
        _offlineError.emit(Unit)
      }
  }

  /**
   * Nothing the uploader returns is passed back to the UI here.
   */
  fun startZenlyMigration(contentResolver: ContentResolver, fileUri: Uri) {
    viewModelScope.launch {
      zenlyUploader.execute(contentResolver, fileUri)
    }
  }

  fun extractZenlyMigration() {
    viewModelScope.launch {
      zenlyUploader.extract()
    }
  }

  fun createUploadFile() {
    viewModelScope.launch {
      zenlyUploader.createUploadFile()
    }
  }

}
