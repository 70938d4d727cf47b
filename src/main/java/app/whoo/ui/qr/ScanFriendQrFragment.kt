/*
 * Runs a bottom-sheet QR scan for a friend link by hosting a child ScanQrFragment and acting as
 * its listener. Each detected value goes into the sheet-scoped ScanFriendQrViewModel, and its
 * observer, on a non-empty value, pops the sheet and passes the value to the activity-scoped
 * FriendQrViewModel, so the value outlives the sheet. A denied camera permission or a scan error
 * shows a toast and pops the sheet instead. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package app.whoo.ui.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentScanFriendQrBinding
import app.whoo.extensions.fullScreen
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class ScanFriendQrFragment : Hilt_ScanFriendQrFragment(),
    ScanQrFragment.ScanQrListener {
    private var _binding: FragmentScanFriendQrBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    private val viewModel: ScanFriendQrViewModel by viewModels()
    private val activityViewModel: FriendQrViewModel by activityViewModels()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getTheme() = R.style.BaseBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScanFriendQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The child in qrScanFragment must be a ScanQrFragment or the cast below throws; scans
        // come back through this listener.
        fullScreen()
        (binding.qrScanFragment.getFragment() as ScanQrFragment)
            .setQrScanListener(this)

        //  Observe friend uri
        viewModel.detectedFriendUrl.observe(viewLifecycleOwner) { uri ->
            
            if (!uri.isNullOrEmpty()) {
                // Dismiss bottom sheet
                findNavController().popBackStack()

                // The sheet is popped first, and the value is then stored in the activity-scoped
                // model, where it stays after this sheet is gone.
                activityViewModel.setDetectedFriendUrl(uri)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onQrCodeDetected(value: String) {
        Timber.v("onQrCodeDetected: $value")

        // Repeated scans of the same code emit only once, because the view model's LiveData drops
        // equal consecutive values.
        viewModel.setDetectedFriendUrl(value)
    }

    override fun onPermissionDenied() {
        Timber.e("onPermissionDenied")
        Toast.makeText(requireContext(), R.string.alert_message__missing_camera_permission, Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()

    }

    override fun onError(t: Throwable) {
        Timber.e("onError: $t")
        Toast.makeText(requireContext(), t.message, Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }
}
