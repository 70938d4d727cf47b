/*
 * Shows a full-screen, edge-to-edge dialog that pages through one or more photos and videos and
 * offers one action chosen by a PreviewType. The companion builders pack the media list, start
 * index, mode and an optional count into the arguments, which lazy properties read back once the
 * fragment exists. onViewCreated wires the action button for the mode, fills the pager and hooks
 * the close and download buttons. A download registers a completion receiver and enqueues a
 * DownloadManager request while a processing overlay is shown. The receiver then swaps the overlay
 * for a saved message, and onDestroyView unregisters it.
 */
package app.whoo.ui.message

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.ComponentDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.database.entity.MessageEntity
import app.whoo.databinding.DialogPreviewMediaBinding
import app.whoo.extensions.getParcel
import app.whoo.extensions.getParcelArrayList
import app.whoo.extensions.hasPermission
import app.whoo.extensions.openAppSetting
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.tapSaveWhatsUp
import app.whoo.repository.FragmentPageRepository

import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import permissions.dispatcher.ktx.constructPermissionsRequest

import timber.log.Timber

@AndroidEntryPoint(GatekeeperDialogFragment::class)
class PreviewMediaDialogFragment : Hilt_PreviewMediaDialogFragment() {

    companion object {
        private const val KEY_MEDIA = "KEY_MEDIA"
        private const val KEY_INDEX = "KEY_INDEX"
        private const val KEY_PREVIEW_TYPE = "KEY_PREVIEW_TYPE"
        private const val KEY_IS_WHATS_UP_COUNT = "KEY_IS_WHATS_UP_COUNT"
        /**
         * Sentinel meaning no count was supplied; getInt returns it when the count key is missing
         * or holds null.
         */
        const val WHATS_UP_COUNT_NULL = -1

        /**
         * Opens the dialog for a single photo; no index is stored, so the pager starts at position
         * 0.
         */
        fun showPhotoPreview(
            fragmentManager: FragmentManager,
            uri: Uri,
            previewType: PreviewType,
            whatsUpCount: Int? = null,
        ) {
            PreviewMediaDialogFragment().apply {
                arguments = bundleOf(
                    KEY_MEDIA to arrayListOf(SelectedMedia.Photo(uri)),
                    KEY_PREVIEW_TYPE to previewType,
                    KEY_IS_WHATS_UP_COUNT to whatsUpCount,
                )
            }.show(
                fragmentManager,
                "PreviewMediaDialogFragment",
            )
        }

        fun showVideoPreview(
            fragmentManager: FragmentManager,
            uri: Uri,
            previewType: PreviewType,
            whatsUpCount: Int? = null,
        ) {
            PreviewMediaDialogFragment().apply {
                arguments = bundleOf(
                    KEY_MEDIA to arrayListOf(SelectedMedia.Video(uri)),
                    KEY_PREVIEW_TYPE to previewType,
                    KEY_IS_WHATS_UP_COUNT to whatsUpCount,
                )
            }.show(
                fragmentManager,
                "PreviewMediaDialogFragment",
            )
        }

        /**
         * Turns stored message media into preview items, and throws IllegalStateException for any
         * mediaType other than Image or Video. No count key is stored, so the count area stays
         * hidden for previews opened this way.
         */
        fun showMediaPreview(
            fragmentManager: FragmentManager,
            mediaList: List<MessageEntity.MediaMessage>,
            index: Int,
            previewType: PreviewType,
        ) {
            val selectedMedia = mediaList.map {
                when (it.mediaType) {
                    MessageEntity.MediaType.Image.type -> SelectedMedia.Photo(Uri.parse(it.uri))
                    MessageEntity.MediaType.Video.type -> SelectedMedia.Video(Uri.parse(it.uri))
                    else -> throw IllegalStateException()
                }
            }
            PreviewMediaDialogFragment().apply {
                arguments = bundleOf(
                    KEY_MEDIA to selectedMedia,
                    KEY_INDEX to index,
                    KEY_PREVIEW_TYPE to previewType,
                )
            }.show(
                fragmentManager,
                "PreviewMediaDialogFragment",
            )
        }
    }

    private val viewModel: PreviewMediaDialogViewModel by viewModels()

    private var _binding: DialogPreviewMediaBinding? = null
    /**
     * Valid only between onCreateView and the end of the view's life; any other access throws
     * IllegalStateException from checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Read lazily, so it is first used in onViewCreated after the arguments are set; missing media
     * throws IllegalArgumentException.
     */
    private val mediaList: ArrayList<SelectedMedia> by lazy {
        requireNotNull(arguments?.getParcelArrayList(KEY_MEDIA, SelectedMedia::class.java))
    }
    private val initialIndex: Int by lazy { arguments?.getInt(KEY_INDEX) ?: 0 }
    private val whatsUpCount: Int by lazy {
        // The key may be absent or hold null, as in showPhotoPreview with no count; in both cases
        // getInt yields WHATS_UP_COUNT_NULL, so requireNotNull only fails when there are no
        // arguments at all.
        requireNotNull(arguments?.getInt(KEY_IS_WHATS_UP_COUNT, WHATS_UP_COUNT_NULL))
    }
    private val previewType: PreviewType by lazy {
        requireNotNull(arguments?.getParcel(KEY_PREVIEW_TYPE, PreviewType::class.java))
    }

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Records this dialog's simple class name as the current page in the repository.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }


    /**
     * Item the pager is showing now; the upload, download and completion code all read it, so they
     * act on the page in view at the time of the call.
     */
    private val currentPreviewMedia: SelectedMedia
        get() = mediaList[binding.pager.currentItem]

    interface OnCameraResultListener {
        fun onPhotoPreviewAction(uri: Uri)
        fun onVideoPreviewAction(uri: Uri)
        fun onMediaSendAction(uriList: List<SelectedMedia>)
    }

    interface OnPreviewReplayListener {
        fun onClickPreviewReplay(parentId: Long)
    }

    interface OnMediaSelectListener {
        /**
         * Returns the new order number for the item, which is passed straight to setCount.
         */
        fun onPreviewMediaSelected(selectedMedia: SelectedMedia): Int
    }

    @Parcelize
    sealed class PreviewType : Parcelable {
        object PreviewOnly : PreviewType()

        object MediaSend : PreviewType()

        data class WhatsUpReply(
            val parentId: Long,
        ) : PreviewType()

        data class MediaSelect(
            val orderIndex: Int,
        ) : PreviewType()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogPreviewMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        return object : ComponentDialog(
            requireContext(),
            currentWhooColor.getFragmentTheme(this),
        ) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                dialog?.window?.apply {
                    // Transparent background with no dim and a full-screen layout; the decor is
                    // told not to fit system windows, and light status-bar appearance is turned
                    // off.
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                    )
                    setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    )
                    setDimAmount(0f)
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                    WindowInsetsControllerCompat(this, this.decorView).apply {
                        isAppearanceLightStatusBars = false
                    }
                }
                // Only the close button or an action closes the dialog; touches outside are
                // ignored.
                dialog?.setCanceledOnTouchOutside(false)
            }
        }
    }


    /**
     * Assigned in onViewCreated, before any download click can run; downloadFromUrl registers it,
     * and isReceiverRegistered tells onDestroyView whether to unregister it.
     */
    private lateinit var onComplete: BroadcastReceiver
    private var downloadManager: DownloadManager? = null
    private var isReceiverRegistered = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window draws behind the system bars, so the root takes their top and bottom insets
        // as padding to keep the controls clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            insets
        }

        // Every action view starts hidden, and only the branch for the current mode turns one back
        // on.
        binding.upload.isVisible = false
        binding.whatsupReaction.isVisible = false
        binding.countFrame.isVisible = false

        when (val previewType = previewType) {
            is PreviewType.MediaSend -> {
                binding.upload.isVisible = true
                currentWhooColor.runIfStandard { MovingGradientDrawable.setBackground(binding.upload) }

                // Looks for the listener on the host activity first, then on the parent fragment;
                // if neither implements it, the tap only dismisses.
                val resultListener =
                    (activity as? OnCameraResultListener)
                        ?: parentFragment as? OnCameraResultListener
                binding.upload.setOnClickListener {
                    when (val media = currentPreviewMedia) {
                        is SelectedMedia.Photo -> resultListener?.onPhotoPreviewAction(media.uri)
                        is SelectedMedia.Video -> resultListener?.onVideoPreviewAction(media.uri)
                    }
                    dismissAllowingStateLoss()
                }
            }

            is PreviewType.WhatsUpReply -> {
                binding.whatsupReaction.isVisible = true

                val replayListener =
                    (activity as? OnPreviewReplayListener)
                        ?: parentFragment as? OnPreviewReplayListener

                binding.whatsupReaction.setOnClickListener {
                    replayListener?.onClickPreviewReplay(previewType.parentId)
                    dismissAllowingStateLoss()
                }
            }

            is PreviewType.PreviewOnly -> {
                // nothing to do
            }

            is PreviewType.MediaSelect -> {
                binding.countFrame.isVisible = true
                // Always reports the first item, which for showPhotoPreview or showVideoPreview is
                // the only one, and shows whatever order number the parent returns.
                binding.countFrame.setOnClickListener {
                    val listener = parentFragment as? OnMediaSelectListener
                    listener?.let {
                        setCount(it.onPreviewMediaSelected(mediaList.first()))
                    }
                }
                // Shows the order passed in at open time; for example, 3 gives a selected badge
                // reading "3", and 0 gives an empty, unselected badge.
                setCount(previewType.orderIndex)
            }
        }

        val context = binding.root.context
        val whatsUpCountExists = whatsUpCount != WHATS_UP_COUNT_NULL

        binding.whatsUpCountArea.isVisible = whatsUpCountExists
        // The text is set even when the area is hidden; with no count it is formatted with -1.
        binding.whatsUpCount.text = context.getString(R.string.whatsup_count, whatsUpCount)

        val adapter = PreviewMediaAdapter(mediaList, initialIndex)
        binding.pager.adapter = adapter
        binding.pager.setCurrentItem(initialIndex, false)
        // Swiping is allowed only when there is more than one item.
        binding.pager.isUserInputEnabled = mediaList.size > 1

        (binding.pager.children.filterIsInstance<RecyclerView>().firstOrNull())?.isNestedScrollingEnabled =
            false

        // Visits every adapter position, but only view holders that are currently bound come back
        // non-null. The selected page is told it is visible and every other bound page that it is
        // not, so media on pages swiped away gets the invisible call.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val recyclerView = binding.pager.getChildAt(0) as? RecyclerView ?: return

                for (i in 0 until adapter.itemCount) {
                    val viewHolder =
                        recyclerView.findViewHolderForAdapterPosition(i) as? PreviewMediaAdapter.ViewHolder

                    if (i == position) viewHolder?.onViewVisible() else viewHolder?.onViewInvisible()
                }
            }
        })

        binding.close.setOnClickListener { dismissAllowingStateLoss() }

        binding.download.setOnSafeClickListener {
            // Logs the save event for reply previews, and for plain previews only when a count was
            // supplied.
            if (this.previewType is PreviewType.WhatsUpReply || (whatsUpCountExists && this.previewType is PreviewType.PreviewOnly)) {
                firebaseAnalytics.tapSaveWhatsUp()
            }
            // On API 28 and below, saving to public storage needs WRITE_EXTERNAL_STORAGE. If it is
            // granted, the download starts. If no rationale is due, the permission is requested
            // and the download runs once it is granted. Otherwise the app settings screen opens.
            // Newer versions go straight to the download.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                when {
                    requireContext().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                        downloadFromUrl()
                    }

                    !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) -> {
                        constructPermissionsRequest(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            requiresPermission = { downloadFromUrl() },
                        ).launch()
                    }

                    else -> {
                        requireActivity().openAppSetting()
                    }
                }
            } else {
                downloadFromUrl()
            }
        }

        onComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Any download-complete broadcast switches the overlay to the saved message. If
                // that throws, the overlay is removed and only the exception class is logged.
                if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                    try {
                        showFinishedViewOfProcess()
                    } catch (e: Exception) {
                        removeProcessView()
                        Timber.tag("e:").e(e.javaClass.toString())
                    }
                }
            }
        }

        // The flow is collected for the view's lifetime. Worked cases: with super status on,
        // download shows for PreviewOnly and WhatsUpReply. With it off, it shows only for
        // PreviewOnly without a count.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isSuperWhoo().collect {
                binding.download.isVisible = when {
                    it -> this@PreviewMediaDialogFragment.previewType !is PreviewType.MediaSelect && this@PreviewMediaDialogFragment.previewType !is PreviewType.MediaSend
                    whatsUpCountExists -> false
                    this@PreviewMediaDialogFragment.previewType is PreviewType.WhatsUpReply -> false
                    this@PreviewMediaDialogFragment.previewType is PreviewType.MediaSelect -> false
                    this@PreviewMediaDialogFragment.previewType is PreviewType.MediaSend -> false
                    else -> true
                }
            }
        }
    }

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * Any count above 0 gives a selected badge showing the number; 0 or a negative value gives an
     * unselected badge with no text.
     */
    private fun setCount(count: Int) {
        val resource = requireContext().resources
        if (count > 0) {
            binding.countText.background = ResourcesCompat.getDrawable(
                resource,
                R.drawable.background_thumbnail_count_selected,
                null,
            )
            binding.countText.text = count.toString()
        } else {
            binding.countText.background = ResourcesCompat.getDrawable(
                resource,
                R.drawable.background_thumbnail_count_not_selected,
                null,
            )
            binding.countText.text = ""
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the pager release its pages before the view goes away.
        binding.pager.adapter = null
        // The flag prevents unregistering a receiver that was never registered, which would throw.
        if (isReceiverRegistered) {
            requireContext().unregisterReceiver(onComplete)
            isReceiverRegistered = false
        }
        super.onDestroyView()
    }

    /**
     * Registers the completion receiver before enqueueing so the finish broadcast is not missed.
     * It shows the processing overlay, then queues the current item for the public Downloads
     * folder over Wi-Fi or mobile data. Any exception removes the overlay and shows a failure
     * toast.
     */
    private fun downloadFromUrl() {
        try {
            val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // From API 33, registering a receiver requires an export flag, and this one is
            // registered as exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireContext().registerReceiver(
                    onComplete,
                    intentFilter,
                    Context.RECEIVER_EXPORTED,
                )
            } else {
                requireContext().registerReceiver(onComplete, intentFilter)
            }
            isReceiverRegistered = true

            binding.processingBackground.isVisible = true

            val currentMedia = currentPreviewMedia

            val directory = Environment.DIRECTORY_DOWNLOADS
            val downloadRequest = DownloadManager.Request(Uri.parse(currentMedia.uri.toString()))
                .apply {
                    setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setTitle("Download")
                    // Videos are saved as <millis>.mp4. Images take the first extension found
                    // anywhere in the URI string, checked in order gif, png, jpeg, and fall back
                    // to .jpg; for example, a URI ending "a.png?size=2" becomes <millis>.png.
                    when (currentMedia) {
                        is SelectedMedia.Video -> setDestinationInExternalPublicDir(
                            directory,
                            "${System.currentTimeMillis()}.mp4",
                        )

                        else -> {
                            val extension = when {
                                currentMedia.uri.toString().contains(".gif") -> ".gif"
                                currentMedia.uri.toString().contains(".png") -> ".png"
                                currentMedia.uri.toString().contains(".jpeg") -> ".jpeg"
                                else -> ".jpg"
                            }
                            setDestinationInExternalPublicDir(
                                directory,
                                "${System.currentTimeMillis()}${extension}",
                            )
                        }
                    }
                }

            // The DownloadManager is fetched once from the activity's base context and reused for
            // later downloads.
            if (downloadManager == null) {
                downloadManager =
                    requireActivity().baseContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
            }
            downloadManager?.enqueue(downloadRequest)
        } catch (e: Exception) {
            removeProcessView()
            Toast.makeText(
                context,
                context?.getString(R.string.room_message_menu_download_failure) ?: "",
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * Runs in the view's lifecycle scope, so the 2000 ms wait is cancelled if the view is
     * destroyed. Otherwise the message is shown for two seconds before the overlay is cleared.
     */
    private fun showFinishedViewOfProcess() {
        viewLifecycleOwner.lifecycleScope.launch {
            binding.progressBar.isVisible = false
            // The wording follows the page in view when the broadcast arrives: video_saved for a
            // video and addfriends_save_image for anything else.
            binding.completeMessage.text = getString(
                when (currentPreviewMedia) {
                    is SelectedMedia.Video -> R.string.video_saved
                    else -> R.string.addfriends_save_image
                },
            )
            binding.completeMessageCardView.isVisible = true
            delay(2000)
            removeProcessView()
        }
    }

    /**
     * Restores the spinner as well as hiding the overlay, so the next download starts from the
     * progress state rather than the finished message.
     */
    private fun removeProcessView() {
        binding.processingBackground.isVisible = false
        binding.progressBar.isVisible = true
        binding.completeMessageCardView.isVisible = false
    }
}
