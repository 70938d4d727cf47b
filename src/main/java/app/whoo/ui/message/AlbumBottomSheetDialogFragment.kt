/*
 * Shows the device's photos and videos in a bottom sheet so the user can preview one and send it,
 * or pick several to send together, depending on a feature toggle. The fragment asks for
 * media-read permission first, and calls viewModel.refreshMedia only once that permission is held.
 * The list adapter reports clicks back here; those clicks open PreviewMediaDialogFragment or
 * change the selection. The selection is kept as positions in viewModel.media.value, so those
 * positions are only valid while that list is unchanged. The preview dialog also feeds selections
 * back through onPreviewMediaSelected.
 */
package app.whoo.ui.message

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.databinding.BottomSheetAlbumBinding
import app.whoo.extensions.hasPermission
import app.whoo.extensions.openAppSetting
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.repository.Media

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

/**
 * Hilt builds the generated Hilt_ base class on top of GatekeeperBottomSheetDialogFragment, so the
 * injected fields below are only set once injection has run.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class AlbumBottomSheetDialogFragment : Hilt_AlbumBottomSheetDialogFragment(), PreviewMediaDialogFragment.OnMediaSelectListener {

    private var _binding: BottomSheetAlbumBinding? = null

    @Inject
    lateinit var featureProvider: FeatureProvider

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is started. The panel is hidden and media loaded only when the result map has no denied
     * entry; if any permission is refused, the panel stays visible.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { resultMap ->
        if (!resultMap.containsValue(false)) {
            binding.permissionPanel.visibility = View.GONE
            viewModel.refreshMedia()
        }
    }

    /**
     * From API 33 (TIRAMISU) the granular image and video permissions are requested; on older
     * versions the single storage permission is requested instead.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
        )
    } else {
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private val viewModel: AlbumViewModel by viewModels()

    /**
     * Adapter positions in tap order, holding at most MAX_MEDIA_COUNT entries; the order decides
     * the order of the sent list.
     */
    private val selectedMediaIndexList = mutableListOf<Int>()

    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding
        get() = checkNotNull(_binding)

    /**
     * Records this fragment's simple class name as the current page in the repository.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this.javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun getContent(): View {
        return binding.contents
    }

    private fun isMultiMediaSendEnabled() = featureProvider.on(FeatureToggle.MultiMediaSendEnabled)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetAlbumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With multi-send on, the sheet opens at full height; otherwise it opens at 60%, and it
        // can grow to full height either way.
        openNavigationHalfModal(
            contents = binding.contents,
            heightRatio = if (isMultiMediaSendEnabled()) 1f else 0.6f,
            maxHeightRatio = 1f,
            handle = binding.halfModalBottomSheetHandle,
        )

        binding.sendButton.visibility = if (isMultiMediaSendEnabled()) View.VISIBLE else View.GONE

        // If permission is already held, media loads at once. Otherwise, when the system says a
        // rationale is due, the user gets a toast, the sheet closes and app settings open. In
        // every other case the permission dialog is launched.
        if (requireContext().hasPermission(permissions.toList())) {
            binding.permissionPanel.visibility = View.GONE
            viewModel.refreshMedia()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES) ||
                    shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO)
                ) {
                    Toast.makeText(requireContext(), R.string.request_permission_album, Toast.LENGTH_SHORT).show()
                    dismissAllowingStateLoss()
                    requireActivity().openAppSetting()
                } else {
                    storagePermissionLauncher.launch(permissions)
                }
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(requireContext(), R.string.request_permission_album, Toast.LENGTH_SHORT).show()
                    dismissAllowingStateLoss()
                    requireActivity().openAppSetting()
                } else {
                    storagePermissionLauncher.launch(permissions)
                }
            }
        }
        // Each click callback re-reads the toggle when it fires. With multi-send on, previews open
        // in select mode carrying the item position; otherwise they open in send mode.
        val adapter = AlbumListAdapter(
            isMultiMediaSelectEnabled = isMultiMediaSendEnabled(),
            onClickImage = { uri, selectedItemPosition ->
                if (isMultiMediaSendEnabled()) {
                    PreviewMediaDialogFragment.showPhotoPreview(
                        childFragmentManager,
                        uri,
                        PreviewMediaDialogFragment.PreviewType.MediaSelect(selectedItemPosition),
                    )
                } else {
                    PreviewMediaDialogFragment.showPhotoPreview(
                        childFragmentManager,
                        uri,
                        PreviewMediaDialogFragment.PreviewType.MediaSend,
                    )
                }

            },
            onClickVideo = { uri, durationMillis, selectedItemPosition ->
                if (isMultiMediaSendEnabled()) {
                    PreviewMediaDialogFragment.showVideoPreview(
                        childFragmentManager,
                        uri,
                        PreviewMediaDialogFragment.PreviewType.MediaSelect(selectedItemPosition),
                    )
                } else {
                    // Videos longer than 30 000 ms (I_VALUE_5MIN) get an alert instead of a
                    // preview. For example, a 45 000 ms clip is blocked, while a clip of exactly
                    // 30 000 ms is allowed.
                    if (durationMillis > I_VALUE_5MIN) {
                        AlertDialog.Builder(requireActivity())
                            .setMessage(R.string.room_message_video_over_duration)
                            .setPositiveButton(R.string.dialog_positive_button_not_released) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .create().apply {
                                show()
                            }
                    } else {
                        PreviewMediaDialogFragment.showVideoPreview(
                            childFragmentManager,
                            uri,
                            PreviewMediaDialogFragment.PreviewType.MediaSend,
                        )
                    }
                }
            },
            onClickBadge = ::onMediaSelected,
        )

        binding.mediaList.adapter = adapter

        // Starts disabled because the selection is empty; onMediaSelected turns it on and off as
        // items are picked.
        binding.sendButton.isEnabled = false

        // Turns the stored positions into SelectedMedia in tap order, using the media list as it
        // stands at click time. Nothing is sent if the activity does not implement
        // OnCameraResultListener.
        binding.sendButton.setOnClickListener {
            val mediaList = viewModel.media.value
            val selectedMediaList = selectedMediaIndexList.map {
                when (val media = mediaList[it]) {
                    is Media.Picture -> SelectedMedia.Photo(media.uri)
                    is Media.Video -> SelectedMedia.Video(media.uri)
                }
            }
            (activity as? PreviewMediaDialogFragment.OnCameraResultListener)?.onMediaSendAction(selectedMediaList)
        }

        val mediaFlow = viewModel.media
        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again on
        // return, so the adapter is never updated while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mediaFlow.collect { mediaList ->
                    adapter.submitList(mediaList)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks again on every resume, so a permission granted while the fragment was paused
        // hides the panel and reloads the media.
        if (requireContext().hasPermission(permissions.toList())) {
            binding.permissionPanel.visibility = View.GONE
            viewModel.refreshMedia()
        }
    }

    /**
     * Toggles one position. Removing it rebinds that item, and then every item still selected,
     * because their places in the order shift. For example, [3, 7, 9] with 3 tapped becomes [7,
     * 9], and items 3, 7 and 9 are rebound. Adding is refused silently once four are chosen, and
     * refused with an alert for videos that are too long. The Unit payload asks the adapter for a
     * partial rebind.
     */
    private fun onMediaSelected(selectedItemPosition: Int) {
        val mediaList = viewModel.media.value
        val adapter = binding.mediaList.adapter as AlbumListAdapter
        if (selectedMediaIndexList.contains(selectedItemPosition)) {
            selectedMediaIndexList.remove(selectedItemPosition)
            adapter.setSelectedItemIndexList(selectedMediaIndexList)
            adapter.notifyItemChanged(selectedItemPosition, Unit)
        } else {
            if (selectedMediaIndexList.size >= MAX_MEDIA_COUNT) {
                return
            }
            if (!checkMediaSelectable(mediaList[selectedItemPosition])) {
                return
            }
            selectedMediaIndexList.add(selectedItemPosition)
            adapter.setSelectedItemIndexList(selectedMediaIndexList)
        }
        selectedMediaIndexList.forEach {
            adapter.notifyItemChanged(it, Unit)
        }
        // The send button is enabled only while at least one item is selected.
        binding.sendButton.isEnabled = selectedMediaIndexList.any()
    }

    /**
     * Pictures are always selectable. Videos over 30 000 ms show the same alert as single send and
     * are rejected.
     */
    private fun checkMediaSelectable(media: Media): Boolean {
        when (media) {
            is Media.Video -> {
                if (media.durationMillis > I_VALUE_5MIN) {
                    AlertDialog.Builder(requireActivity())
                        .setMessage(R.string.room_message_video_over_duration)
                        .setPositiveButton(R.string.dialog_positive_button_not_released) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .create().apply {
                            show()
                        }
                    return false
                }
                return true
            }

            is Media.Picture -> {
                return true
            }
        }
    }

    /**
     * Finds the previewed item's position by matching URI, toggles it, and returns its 1-based
     * place in the selection. For example, if it becomes the second pick, the result is 2; if the
     * toggle deselects it or refuses it, indexOf gives -1 and the result is 0.
     */
    override fun onPreviewMediaSelected(selectedMedia: SelectedMedia): Int {
        val mediaList = viewModel.media.value
        val selectedPosition = mediaList.indexOfFirst { media ->
            media.uri == selectedMedia.uri
        }
        onMediaSelected(selectedPosition)
        val selectedIndex = selectedMediaIndexList.indexOf(selectedPosition)
        return selectedIndex + 1
    }

    companion object {
        /**
         * Holds 30 000 ms, the longest video length that can be sent or selected.
         */
        private const val I_VALUE_5MIN = 30 * 1_000L

        private const val MAX_MEDIA_COUNT = 4

        /**
         * Shows a new instance under the fixed tag "AlbumBottomSheetDialogFragment".
         */
        fun show(fragmentManager: FragmentManager) {
            val bottomSheetDialogFragment = AlbumBottomSheetDialogFragment()
            bottomSheetDialogFragment.show(fragmentManager, "AlbumBottomSheetDialogFragment")
        }
    }
}
