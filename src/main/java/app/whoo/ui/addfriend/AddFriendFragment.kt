/*
 * Runs a bottom-sheet screen for adding friends: a two-tab pager for pending and saved requests,
 * buttons that open QR, search and scan screens, and a gallery picker whose chosen image is
 * decoded and scanned for a QR code. A scanned or detected URL goes through FriendQrViewModel's
 * detectedFriendUrl, is checked, and its last path segment is handed to
 * AddFriendViewModel.fetchFriend. Names, loaded users and errors from AddFriendViewModel then
 * either open the request screen or show an alert and pop back. Fragment results from child
 * screens and the accept view model's renew signal all lead to renewHoldAndApplying, which
 * restarts both list view models.
 */
package app.whoo.ui.addfriend

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import dagger.hilt.android.AndroidEntryPoint
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.databinding.FragmentAddFriendBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.qr.FriendQrViewModel
import app.whoo.ui.userpage.MainActivityFunctions
import app.whoo.ui.userpage.UserPageFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.HttpURLConnection
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class AddFriendFragment : Hilt_AddFriendFragment() {
    /**
     * Set in onCreateView and read through the binding getter below, which throws if the view has
     * not been inflated yet.
     */
    private var _binding: FragmentAddFriendBinding? = null

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Set only when the host activity implements MainActivityFunctions; every alert goes through a
     * safe call, so alerts are silently skipped otherwise or after detach.
     */
    private var mainActivityFunctions: MainActivityFunctions? = null

    /**
     * All five view models are activity-scoped, so their state is shared with the screens this
     * sheet navigates to and outlives this fragment.
     */
    private val onHoldViewModel: OnHoldViewModel by activityViewModels()
    private val applyingViewModel: ApplyingViewModel by activityViewModels()
    private val viewModel: AddFriendViewModel by activityViewModels()
    private val acceptFriendViewModel: AcceptFriendViewModel by activityViewModels()
    private val friendQrViewModel: FriendQrViewModel by activityViewModels()

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }
    /**
     * Registered when the field is initialised, because result launchers must be registered before
     * the fragment is created. The picker intent is launched with StartActivityForResult, so the
     * URI arrives in result.data.data.
     */
    private val startForGalleryResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A cancelled pick or a result without a URI does nothing.
                result.data?.data?.let { uri ->
                    val fragmentCtx = requireContext()

                    val image = try {
                        // ImageDecoder exists only from API 28, so older devices use the
                        // deprecated MediaStore call.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                            @Suppress("DEPRECATION")
                            MediaStore.Images.Media.getBitmap(
                                fragmentCtx.contentResolver,
                                uri,
                            )
                        } else {
                            val source =
                                ImageDecoder.createSource(fragmentCtx.contentResolver, uri)
                            ImageDecoder.decodeBitmap(source)
                        }
                    } catch (e: Exception) {
                        // Any decode failure shows the same "QR code not found" alert as a failed
                        // scan, and return@let skips scanning.
                        mainActivityFunctions?.showAlertDialog(
                            R.string.error_title,
                            R.string.qr_code_not_found,
                        )
                        return@let
                    }

                    // Restricting the scanner to QR codes keeps other barcode types in the image
                    // from being reported.
                    val options =
                        BarcodeScannerOptions.Builder()
                            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                            .build()
                    val scanner = BarcodeScanning.getClient(options)
                    // The bitmap is passed with rotation 0, so it is scanned as stored.
                    scanner.process(image, 0).addOnSuccessListener { barcodes ->
                        if (barcodes.isEmpty()) {
                            mainActivityFunctions?.showAlertDialog(
                                R.string.error_title,
                                R.string.qr_code_not_found,
                            )
                        } else {
                            // When several QR codes are found, only the first is used.
                            val barcode = barcodes.first()
                            // Handled by the detectedFriendUrl observer in onViewCreated.
                            friendQrViewModel.setDetectedFriendUrl(barcode.rawValue)
                        }
                    }.addOnFailureListener {
                        mainActivityFunctions?.showAlertDialog(
                            R.string.error_title,
                            R.string.qr_code_not_found,
                        )
                    }.addOnCompleteListener {
                        // The complete listener runs after either success or failure, so the
                        // scanner is closed in both cases.
                        scanner.close()
                    }
                }
            }
        }

    override fun getContent(): View? {
        return binding.contents
    }

    /**
     * checkNotNull throws IllegalStateException when this is read before onCreateView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun setCurrentClassName() {
        // Records this screen under its simple class name; setPreClassName calls setCurrentPage
        // with no arguments.
        val className = javaClass.simpleName
        fragmentPageRepository.setCurrentPage(className, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dim amount of 0 leaves the screen behind the sheet undarkened.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.setDimAmount(0.0f)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (requireActivity() is MainActivityFunctions) {
            mainActivityFunctions = requireActivity() as MainActivityFunctions
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped on detach so the fragment holds no reference to the activity.
        mainActivityFunctions = null
    }

    private fun getGalleryIntent(): Intent {
        return ActivityResultContracts.GetContent().createIntent(requireContext(), "image/*")
            .apply { this.addCategory(Intent.CATEGORY_OPENABLE) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAddFriendBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // The indicator is sized to the full screen height in pixels but made INVISIBLE, so it
        // still takes up layout space.
        val lp = binding.indicator.layoutParams
        lp.height = resources.displayMetrics.heightPixels
        binding.indicator.layoutParams = lp
        binding.indicator.visibility = View.INVISIBLE

        // Shows the contents as a half modal at 90% of the height, at most full height, wired to
        // the close button.
        openNavigationHalfModal(
            binding.contents,
            heightRatio = 0.9f,
            maxHeightRatio = 1.0f,
            closeButton = binding.closeButton,
            backgroundScheme = BackgroundScheme.WhooColor,
        )

        // The ADD_FRIEND_LIST and ADD_FRIEND_ID results refresh only when their boolean flag is
        // true; a missing flag reads as false and is ignored.
        setFragmentResultListener(ADD_FRIEND_LIST) { _, bundle ->
            if (bundle.getBoolean(LIST_UPDATE, false)) {
                renewHoldAndApplying()
            }
        }

        setFragmentResultListener(ADD_FRIEND_ID) { _, bundle ->
            if (bundle.getBoolean(ADD_UPDATE, false)) {
                renewHoldAndApplying()
            }
        }

        // Results keyed by these class names refresh the lists whatever their bundle holds.
        setFragmentResultListener(UserPageFragment::class.java.name) { _, _ ->
            // Refresh lists on a result from the user page
            renewHoldAndApplying()
        }

        setFragmentResultListener(SearchFriendFragment::class.java.name) { _, _ ->
            // Refresh lists on a result from the friend search
            renewHoldAndApplying()
        }

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.pager.orientation = ORIENTATION_HORIZONTAL
        binding.pager.adapter = AddFriendFragmentAdapter(this)

        // Only positions 0 and 1 receive labels; any other tab is left without text.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pager,
        ) { tab, position ->
            if (position == 0) {
                tab.text = getString(R.string.friend__requesting)
            } else if (position == 1) {
                tab.text = getString(R.string.friend_state_saving)
            }
        }.attach()

        currentWhooColor.runIfNeon {
            binding.tabLayoutContainer.setBackgroundResource(R.drawable.background_neon_purple)
        }

        // Tab clicks are replaced so that tapping a tab opens the full list screen with that tab's
        // index, instead of only switching pages; getTabAt returns null for a missing tab, which
        // the safe calls skip.
        if (binding.tabLayout.childCount >= 0) {
            binding.tabLayout.getTabAt(0)?.view?.setOnClickListener {
                navigate(AddFriendFragmentDirections.actionAddFriendToApplyingOnHoldFriendsList(0))
            }
        }

        if (binding.tabLayout.childCount >= 1) {
            binding.tabLayout.getTabAt(1)?.view?.setOnClickListener {
                navigate(AddFriendFragmentDirections.actionAddFriendToApplyingOnHoldFriendsList(1))
            }
        }

        binding.loadedLayout.visibility = View.VISIBLE

        binding.closeButton.setOnClickListener { dismiss() }

        // Both QR buttons lead to the same QR destination.
        binding.myQrcodeButton.setOnClickListener {
            navigate(AddFriendFragmentDirections.actionAddFriendToQrFriend())
        }
        binding.addQrCodeButton.setOnClickListener {
            navigate(AddFriendFragmentDirections.actionAddFriendToQrFriend())
        }
        binding.addAppIdButton.setOnClickListener {
            navigate(AddFriendFragmentDirections.actionAddFriendToSearchFriend())
        }

        binding.addByWhooIdButton.setOnClickListener {
            navigate(AddFriendFragmentDirections.actionQrToScanFriendQr())
        }

        binding.addByImageButton.setOnClickListener {
            startForGalleryResult.launch(getGalleryIntent())
        }

        // Collected in the view's lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openUserPage.collectLatest {
                navigate(AddFriendFragmentDirections.actionToUserPage(it))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            acceptFriendViewModel.renewFriendInfo.collectLatest {
                renewHoldAndApplying()
            }
        }

        friendQrViewModel.detectedFriendUrl.observe(viewLifecycleOwner) { friendUrl ->
            if (friendUrl != null) {
                if (validateFriendUrl(friendUrl)) {
                    Uri.parse(friendUrl).lastPathSegment?.let {
                        viewModel.fetchFriend(it)
                    }
                    // Pop back when this fragment is not the current destination
                    if (findNavController().currentDestination?.id != R.id.addFriendFragment) {
                        findNavController().popBackStack()
                    }
                } else {
                    mainActivityFunctions?.showAlertDialog(
                        R.string.error_title,
                        R.string.qr_code_not_found,
                    )
                }
                friendQrViewModel.setDetectedFriendUrl(null)
            }
        }

        viewModel.friendName.observe(this.viewLifecycleOwner) { name ->
            lifecycleScope.launch {
                if (name != null) {
                    viewModel.fetchFriendFlow(name).collectLatest {
                        when (it) {
                            is LoadState.Loaded -> viewModel.friendDetail(it.value.user)
                            is LoadState.Error -> {
                                val error = it.t
                                if (error is HttpException && error.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                                    viewModel.onError(requireContext().getString(R.string.user_not_found))
                                } else {
                                    viewModel.onError(
                                        requireContext().getString(
                                            R.string.unexpected_error_msg,
                                        ),
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        // A non-null friend opens the friend request screen for that user.
        viewModel.friend.observe(this.viewLifecycleOwner) { friend: User? ->
            if (friend != null) {
                navigate(
                    AddFriendFragmentDirections.actionQrToRequestFriend(user = friend),
                )
            }
        }

        viewModel.error.observe(this.viewLifecycleOwner) { error ->
            error?.let {
                // The error is cleared before the alert, so re-observing does not show it twice;
                // the sheet is then popped.
                viewModel.clearError()
                mainActivityFunctions?.showAlertDialog(R.string.error_title, it)
                findNavController().popBackStack()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the friend in the activity-scoped view model when this fragment is destroyed.
        viewModel.clearFriend()
    }

    /**
     * Accepts only https URLs on one of two fixed hosts whose path has exactly two segments, the
     * first being "users". For example /users/abc is valid, while /users and /users/abc/x are
     * rejected.
     */
    private fun validateFriendUrl(friendUrl: String): Boolean {
        val uri = Uri.parse(friendUrl)
        if (uri.scheme == "https" && (
                uri.host == "www.share.example" ||
                    uri.host == "www.share-dev.example"
            )
        ) {
            if ((uri.pathSegments.size == 2) && uri.pathSegments.first() == "users") {
                uri.lastPathSegment?.let {
                    if (it.isEmpty()) {
                        return false
                    } else {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Restarts loading of both the on-hold and the applying lists.
     */
    private fun renewHoldAndApplying() {
        onHoldViewModel.start()
        applyingViewModel.start()
    }

    /**
     * Request keys for fragment results and the boolean bundle keys that mark a needed list
     * refresh.
     */
    companion object {
        const val ADD_FRIEND_LIST = "ADD_FRIEND_LIST"
        const val ADD_FRIEND_ID = "ADD_FRIEND_ID"
        const val LIST_UPDATE = "LIST_UPDATE"
        const val ADD_UPDATE = "ADD_UPDATE"
    }
}
