/*
 * Shows a bottom-sheet card with the user's QR code, display name, ID and icon, and lets the user
 * save that card as a JPEG or pass it, or its link, to the share helpers. Data comes from
 * ShareViewModel.uiState: initializeFlow renders each Loaded value into the card's views and
 * stores the link in myUrl. The download and image-share paths then capture the card view
 * toShareLayout as a bitmap at tap time. The card's background is chosen from the navigation
 * argument randomValue. Every path reads binding, so it must run after onCreateView has set it.
 */
package app.whoo.ui.qr

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.databinding.FragmentShareBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.fullScreen
import app.whoo.extensions.hasPermission
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.shareToFacebook
import app.whoo.extensions.shareToInstagram
import app.whoo.extensions.shareToLINE
import app.whoo.extensions.shareToX
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import permissions.dispatcher.ktx.constructPermissionsRequest
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class ShareFragment : Hilt_ShareFragment() {
    /**
     * Set in onCreateView; binding throws IllegalStateException through checkNotNull if it is read
     * while this is still null.
     */
    private var _binding: FragmentShareBinding? = null
    private val binding get() = checkNotNull(_binding)

    /**
     * Only randomValue is read from these arguments, to choose the card background in
     * changeWallPaperVerNormal.
     */
    private val args: ShareFragmentArgs by navArgs()

    private val viewModel by viewModels<ShareViewModel>()

    /**
     * Injected by Hilt. setCurrentClassName records this class's simple name with a null second
     * argument, and setPreClassName calls setCurrentPage with its default arguments.
     */
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * Returns the same contents view whose background changes with the sheet state in
     * onCreateView.
     */
    override fun getContent(): View {
        return binding.contents
    }
    /**
     * Assigned only when a Loaded state arrives. The link share buttons check isInitialized first,
     * so a tap before loading does nothing instead of throwing
     * UninitializedPropertyAccessException.
     */
    private lateinit var myUrl : String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentShareBinding.inflate(inflater, container, false)
        // The state callback treats only STATE_EXPANDED as full screen, hiding the drag handle and
        // using the full background. Every other state, such as collapsed, dragging or settling,
        // shows the handle and uses the half background.
        fullScreen(ColorDrawable(Color.TRANSPARENT), 0.3f, 1.0f, { _, newState->
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                binding.halfModalBottomSheetHandle.root.visibility = View.GONE
                binding.contents.setBackgroundResource(BackgroundScheme.WhooColor.fullBackground)
            } else {
                binding.halfModalBottomSheetHandle.root.visibility = View.VISIBLE
                binding.contents.setBackgroundResource(BackgroundScheme.WhooColor.halfBackground)
            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初期化処理
        initializeFlow()
        // 戻るボタン処理
        binding.closeButton.setOnSafeClickListener {
            findNavController().popBackStack()
        }
        // ダウンロードボタン処理
        binding.downloadButton.setOnSafeClickListener {
            // On API 28 and below, writing to shared storage needs WRITE_EXTERNAL_STORAGE, so the
            // permission is checked first. Both rationale branches build the same request, and
            // that request calls onDownloadClick once the permission is granted. From API 29 the
            // MediaStore insert is made without asking.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                if (requireContext().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    onDownloadClick()
                } else {
                // WRITE_EXTERNAL_STORAGEへアクセスする権限がない場合
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 次回以降表示しないにしている場合
                    constructPermissionsRequest(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        requiresPermission = { onDownloadClick() }
                    ).launch()
                } else {
                    // 次回以降表示しないにしていない場合
                    constructPermissionsRequest(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        requiresPermission = { onDownloadClick() }
                    ).launch()
                }
                }
            } else {
                onDownloadClick()
            }
        }

        // Instagramボタン処理
        binding.instagramButton.setOnSafeClickListener {
            // Captures the card exactly as drawn at tap time, including its background, so before
            // loading the image has no QR code or name.
            shareToInstagram(binding.toShareLayout.drawToBitmap())
        }

        // Twitterボタン処理
        binding.xButton.setOnSafeClickListener {
            if (this@ShareFragment::myUrl.isInitialized) shareToX(myUrl)
        }

        // Lineボタン処理
        binding.lineButton.setOnSafeClickListener {
            if (this@ShareFragment::myUrl.isInitialized) shareToLINE(myUrl)
        }

        binding.facebookButton.setOnSafeClickListener {
            if (this@ShareFragment::myUrl.isInitialized) shareToFacebook(myUrl)
        }
        // 壁紙設定
        changeWallPaper()
    }

    /**
     * Collection runs in the view lifecycle's scope, so it stops when the view is destroyed. Each
     * emission re-renders the card. Loading changes nothing and leaves the previous content on
     * screen.
     */
    private fun initializeFlow() {
        // Fragmentの情報を表示
        viewLifecycleOwner.lifecycleScope.launch {
            // ViewModelのUIStateの監視
            viewModel.uiState.collect {
                // 各State毎に動作を変更
                when (it) {
                    LoadState.Loading -> {
                    }

                    is LoadState.Loaded -> {
                        // Encodes shareUrl as a 600 by 600 pixel QR bitmap. myUrl is assigned only
                        // after encoding succeeds, so if encodeBitmap throws, the previous link
                        // stays in place.
                        val multiFormatWriter = BarcodeEncoder()
                        val bitMatrix =
                            multiFormatWriter.encodeBitmap(
                                it.value.shareUrl,
                                BarcodeFormat.QR_CODE,
                                600,
                                600
                            )
                        myUrl = it.value.shareUrl
                        binding.qrViewToShare.setImageBitmap(bitMatrix)
                        binding.userNameToShare.text = it.value.displayName
                        binding.userIdToShare.text = it.value.usernameText
                        // RoundedCorners(1) rounds the icon with a one-pixel radius.
                        Glide.with(requireContext())
                            .load(it.value.myImageUrl)
                            .transform(RoundedCorners(1))
                            .into(binding.userIconToShare)
                    }

                    is LoadState.Error -> {
                        // ダイアログでエラーを表示
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Proceeds only when the external storage state is MEDIA_MOUNTED; otherwise the tap does
     * nothing and shows no message. The work is launched in the fragment's lifecycleScope and
     * waits until the fragment is at least STARTED.
     */
    private fun onDownloadClick() {
        var isDownloadButtonClick = true // ボタン二重押下防止用
        if (isExternalStorageWritable()) {
            // ボタン二重押下防止用処理
            lifecycleScope.launch {
                // The block runs once when STARTED is reached, so a save requested while the
                // fragment is in the background happens on return.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Ends this launch after its first pass; the save below has no suspension
                    // point, so it still runs, whichever way it returns.
                    this@launch.cancel()
                    if (isDownloadButtonClick) {
                        val contentValues = ContentValues().apply {
                            // The display name is the current millisecond count followed by .jpg,
                            // so two saves in the same millisecond request the same name.
                            put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis().toString() + ".jpg")
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

                            // MediaStore.Images.Media.IS_PENDINGの値をtrueに設定。
                            if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) put(MediaStore.Images.Media.IS_PENDING, true)
                        }

                        val contentResolver = requireActivity().contentResolver
                        // On API 29 and above the entry is inserted on the primary external volume
                        // with IS_PENDING set, which hides it from other apps until the flag is
                        // cleared below. A null result skips the save with no message.
                        val item = contentResolver.insert(
                            if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                                MediaStore.Images.Media.getContentUri("external_primary")
                            } else {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI },
                            contentValues)
                        if (item != null) {
                            try {
                                // A null stream is turned into an IOException so that it goes
                                // through the same catch path, which deletes the new entry.
                                val output = requireContext().contentResolver.openOutputStream(item) ?: throw IOException()
                                // Writes the card at JPEG quality 70. The success toast is shown
                                // inside use, before the stream is closed.
                                output.use { outputStream ->
                                    /* 画像保存の処理 */
                                    binding.toShareLayout.drawToBitmap().compress(Bitmap.CompressFormat.JPEG, 70, outputStream)
                                    /* 終了時にトースト */
                                    Toast.makeText(context, getString(R.string.addfriends_save_image), Toast.LENGTH_LONG).show()
                                }

                            } catch (e: IOException) {
                                e.printStackTrace()

                                // context can be null once the fragment is detached, hence the
                                // safe call. Deleting the item removes the half-written entry, and
                                // the return skips the IS_PENDING update below.
                                Toast.makeText(context, context?.getString(R.string.room_message_menu_download_failure) ?: "", Toast.LENGTH_LONG).show()
                                contentResolver.delete(item, null, null)
                                return@repeatOnLifecycle
                            }
                            // Cleared so that the update sends only the IS_PENDING column.
                            contentValues.clear()

                            // This runs after a successful write; a failed entry has been deleted,
                            // so no entry is left pending.
                            if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                                contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
                                contentResolver.update(item, contentValues, null, null)
                            }
                        }
                    }
                }
            }
        }
        isDownloadButtonClick = false
    }

    /**
     * Currently only delegates to the single wallpaper variant.
     */
    private fun changeWallPaper() {
            changeWallPaperVerNormal()
    }

    private fun changeWallPaperVerNormal() {
        val context: Context = binding.root.context
        // getQRWallPaper maps randomValue to one of the six listed patterns, and each pattern sets
        // its matching qrcode_color drawable. The background is set on toShareLayout, so it also
        // appears in saved and shared images.
        when(QrFragment.QRWallPaper.getQRWallPaper(args.randomValue)){
            QrFragment.QRWallPaper.Pattern1 -> binding.toShareLayout.background = AppCompatResources.getDrawable(context, R.drawable.qrcode_color1)
            QrFragment.QRWallPaper.Pattern2 -> binding.toShareLayout.background = AppCompatResources.getDrawable(context, R.drawable.qrcode_color2)
            QrFragment.QRWallPaper.Pattern3 -> binding.toShareLayout.background = AppCompatResources.getDrawable(context, R.drawable.qrcode_color3)
            QrFragment.QRWallPaper.Pattern4 -> binding.toShareLayout.background = AppCompatResources.getDrawable(context, R.drawable.qrcode_color4)
            QrFragment.QRWallPaper.Pattern5 -> binding.toShareLayout.background = AppCompatResources.getDrawable(context, R.drawable.qrcode_color5)
            QrFragment.QRWallPaper.Pattern6 -> binding.toShareLayout.background = AppCompatResources.getDrawable(context, R.drawable.qrcode_color6)
        }
    }

    /**
     * Returns true only for MEDIA_MOUNTED; states such as read-only mounted or removed return
     * false.
     */
    private fun isExternalStorageWritable(): Boolean {
        val state = Environment.getExternalStorageState()
        return Environment.MEDIA_MOUNTED == state
    }

}
