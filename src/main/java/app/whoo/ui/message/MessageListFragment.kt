package app.whoo.ui.message

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.whoo.database.entity.MessageEntity.MediaType
import app.whoo.extensions.hasPermission
import app.whoo.extensions.openAppSetting
import app.whoo.extensions.tapArchiveWhatsUp
import app.whoo.model.MessageListItem
import app.whoo.model.UserCharge
import app.whoo.ui.message.PreviewMediaDialogFragment.PreviewType
import app.whoo.ui.message.reaction.EditReactionDialogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import permissions.dispatcher.ktx.constructPermissionsRequest

class MessageListFragment : Fragment() {

  /**
   * Suspends because the charge status is read before the adapter is built.
   */
  private suspend fun createMessageAdapter(): MessageListAdapter {
    val isPremium = viewModel.getChargeStatus() is UserCharge.Premium
    // Tied to the view lifecycle, so adapter coroutines are cancelled when the view is destroyed.
    return MessageListAdapter(
      coroutineScope = viewLifecycleOwner.lifecycleScope,
      isPreview = false,
      playOpenedV2 = { url, isMine, messageId, durationMilliSec ->
        viewModel.updateAlreadyOpened(messageId)
        PreviewMediaDialogFragment.showPhotoPreview(
          parentFragmentManager = childFragmentManager,
          source = Uri.parse(url),
          type = if (isMine) PreviewType.WhatsUpReply(messageId) else PreviewType.PreviewOnly,
          durationMilliSec = durationMilliSec,
        )
      },
      playVideoV2 = { url, isMine, messageId, durationMilliSec ->
        PreviewMediaDialogFragment.showVideoPreview(
          parentFragmentManager = childFragmentManager,
          source = Uri.parse(url),
          type = if (isMine) PreviewType.WhatsUpReply(messageId) else PreviewType.PreviewOnly,
          durationMilliSec = durationMilliSec,
        )
      },
      reactionAddButtonClick = { messageId, timeSent ->
        val intent = CameraActivity.createIntent(
          requireContext(),
          CameraActivity.From.WhatsUpReaction(
            messageId = messageId,
            timeSent = timeSent,
          )
        )
        cameraLauncher.launch(intent)
      },
      openLinkFeedback = { url ->
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
      },
      resend = { messageInfo ->
        viewModel.cancelMessage(messageInfo.messageInfo.id)
      },
      download = { path, isVideo ->
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
          // On API 28 and below, saving to shared storage needs WRITE_EXTERNAL_STORAGE, so the
          // download waits for the grant.
          if (requireContext().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadFromUrl(path, isVideo)
          } else {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
              val writeStoragePermissionRequest = constructPermissionsRequest(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
              ) {
                // Runs only once the permission is granted; a denial skips the download.
                downloadFromUrl(path, isVideo)
              }

              writeStoragePermissionRequest.launch()
            } else {
              // When a rationale would be shown, the user is sent to the app settings instead of
              // getting another prompt.
              openAppSetting()
            }
          }
        } else {
          // From API 29, the download runs without asking for the storage permission.
          downloadFromUrl(path, isVideo)
        }
      },
      onStampClick = { messageListItem ->
        when (messageListItem) {
          is MessageListItem.MyStamp -> {
            onClickStamp(messageListItem.stampSheetId, messageListItem.stampHash)
          }

          is MessageListItem.OtherStamp -> {
            // Only a sheet id not already in stampSheetIdList triggers onClickStamp; a known sheet
            // is left as it is.
            stampSheetIdList.find { it == messageListItem.stampSheetId }
              ?: onClickStamp(messageListItem.stampSheetId, messageListItem.stampHash)
          }

          else -> Unit
        }
      },
      downloadStampFromIdAndHash = { stampSheetId, stampHash ->
        onClickStamp(stampSheetId, stampHash)
      },
      cancelDownload = {
        viewModel.cancelUploadMedia(it)
      },
      retryDownload = {
        viewModel.retryUpload(it)
      },
      openReadUserList = { userIds ->
        val members = params.members.filter { it.userId in userIds }
        val bottomSheetFragment = ReadUsersFragment.newInstance(members)
        bottomSheetFragment.show(childFragmentManager, null)
      },
      fetchSelectedReactions = {
        viewModel.getSelectedReactions()
      },
      addReaction = { selectedStampId, messageId, reactionText ->
        viewModel.sendReaction(selectedStampId, messageId, reactionText)
      },
      editReaction = { stampId ->
        EditReactionDialogFragment.show(childFragmentManager, stampId)
      },
      deleteReaction = { messageId, reaction ->
        viewModel.deleteReaction(messageId, reaction)
      },
      showRemoveAdBanner = {
        openPlayStore()
      },
      onReplyMessageToCurrentUser = { item ->
        viewModel.setReplying(item)
      },
      onReplyMessageClicked = { replyable ->
        scrollToMessage(replyable.messageId)
      },
      onFocusWhatsUp = { item, count ->
        firebaseAnalytics.tapArchiveWhatsUp()
        viewLifecycleOwner.lifecycleScope.launch {
          // Runs in the view lifecycle scope, so a fetch still pending when the view is destroyed
          // is cancelled.
          val archivesUpResult = viewModel.getArchivedWhatsUp(item)

          // A failed result or a null whatsUp shows nothing.
          archivesUpResult.getOrNull()?.whatsUp?.let { whatsUp ->
            when (
              MediaType.fromType(whatsUp.mediaType)
                ?: return@let
            ) {
              MediaType.Image -> {
                // Marks the message opened before the preview, the same as playOpenedV2 does.
                viewModel.updateAlreadyOpened(whatsUp.id)
                // count from onFocusWhatsUp is passed as the preview duration in milliseconds.
                PreviewMediaDialogFragment.showPhotoPreview(
                  parentFragmentManager = childFragmentManager,
                  source = Uri.parse(whatsUp.thumbnailImageUrl),
                  type = PreviewType.WhatsUpReply(whatsUp.id),
                  durationMilliSec = count,
                )
              }

              MediaType.Video -> {
                PreviewMediaDialogFragment.showVideoPreview(
                  parentFragmentManager = childFragmentManager,
                  source = Uri.parse(whatsUp.thumbnailImageUrl),
                  type = PreviewType.WhatsUpReply(whatsUp.id),
                  durationMilliSec = count,
                )
              }
            }
          }
        }
      },
    )
  }

  private suspend fun collectInputAreaRefresh(sharedFlow: Flow<Boolean>) {
    // Every emission refreshes the input area and its Boolean value is ignored. If the flow never
    // completes, this never returns, so the caller's scope must be cancelled to stop it.
    sharedFlow.collect {
      refreshInputArea()
    }
  }

}
