/*
 * Shows the user's own QR code in a bottom sheet and lets them save it as a JPEG, share it, scan a
 * friend's code, edit their ID or reroll a random wallpaper. Each Loaded state from QrViewModel
 * fills both the visible card and the toShareLayout copy, which is rendered to a bitmap for saving
 * and Instagram sharing. A scanned URL arrives through the activity-scoped FriendQrViewModel and
 * is validated. It then goes through fetchFriend, friendName, fetchFriendFlow, friendDetail and
 * friend, ending in navigation to the friend request screen. The navigation argument from switches
 * on map mode: a 0.9 height sheet with a handle, share buttons and top-radius backgrounds.
 * randomValue and displayingBackground are shared by the wallpaper roll, the sheet state callback
 * and the share navigation.
 */
package app.whoo.ui.qr

import android.app.Dialog
import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentQrCodeBinding
import app.whoo.extensions.fullScreen
import app.whoo.extensions.hasPermission
import app.whoo.extensions.navigate
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.shareToInstagram
import app.whoo.extensions.shareToLINE
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.mypage.renewal.MyPageFragment
import app.whoo.ui.setting.account.AccountPage
import app.whoo.ui.stamp.StampSheetFragment
import app.whoo.ui.userpage.MainActivityFunctions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import permissions.dispatcher.ktx.constructPermissionsRequest
import retrofit2.HttpException

/**
 * The Hilt-generated Hilt_QrFragment base extends the gatekeeper bottom sheet, so
 * setCurrentClassName, setPreClassName, getContent and fullScreen come from that base.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class QrFragment : Hilt_QrFragment() {

    private var downloadManager: DownloadManager? = null
    private var _binding: FragmentQrCodeBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView has assigned
     * _binding.
     */
    internal val binding get() = checkNotNull(_binding)
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Lazy, so requireContext is only called at the first logged event, when the fragment is
     * attached.
     */
    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }
    /**
     * Scoped to the activity, so a URL detected on the scanner screen is visible here after
     * navigating back.
     */
    private val friendQrViewModel by activityViewModels<FriendQrViewModel>()
    internal val viewModel: QrViewModel by viewModels()
    private var mainActivityFunctions: MainActivityFunctions? = null

    /**
     * Current wallpaper number, always within 1..6. Because it starts at 1 and every roll rejects
     * the current value, the first wallpaper shown is always one of 2..6.
     */
    private var randomValue = 1
    /**
     * Mirrors the colour set last applied by changeWallPaperVerNormal, so the map-mode sheet
     * callback can swap between its two drawables.
     */
    private var displayingBackground = QrBackgroundImage.QRCODE_COLOR1

    /**
     * Holds the share URL from the latest Loaded state; the LINE button checks isInitialized
     * because it can be tapped before any state loads.
     */
    lateinit var myQrCode: String

    private val args: QrFragmentArgs by navArgs()

    override fun setCurrentClassName() {
        // Records this class's simple name as the current page in the repository.
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }
    override fun getContent(): View = binding.contents

    companion object {
        private const val RESULT_DIRECT_FROM_MAPS = "RESULT_DIRECT_FROM_MAPS"
        /**
         * Bundle.getBoolean returns false when the key is absent, so a bundle without the flag
         * reads as not from maps.
         */
        fun getResultDirectFromMaps(bundle: Bundle): Boolean {
            return bundle.getBoolean(RESULT_DIRECT_FROM_MAPS)
        }

        /**
         * Request key under which onDismiss publishes the from-maps flag.
         */
        const val REQUEST_DIRECT_FROM_MAPS = "DIRECT_FROM_MAPS"
        const val IS_USER_ID_CHANGE = "IS_USER_ID_CHANGE"
        /**
         * Request key this fragment listens on for the account edit result carrying
         * IS_USER_ID_CHANGE.
         */
        const val QR = "QR"
        /**
         * Value of the from argument that switches the sheet into map mode.
         */
        const val FROM_MAPS = 4
    }

    /**
     * Builds the GetContent intent for any image type, marked openable so only content that can be
     * opened as a stream is offered.
     */
    private fun getGalleryIntent(): Intent = ActivityResultContracts.GetContent().createIntent(
        requireContext(),
        "image/*"
    ).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentQrCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Zero dim keeps the screen behind the sheet fully visible.
            window?.setDimAmount(0f)
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is optional; when it does not implement MainActivityFunctions, the alert
        // calls below are skipped through the safe call.
        if (requireActivity() is MainActivityFunctions) {
            mainActivityFunctions = requireActivity() as MainActivityFunctions
        }
    }

    override fun onDetach() {
        super.onDetach()
        mainActivityFunctions = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal publishes whether the sheet was opened from maps, whatever closed it.
        setFragmentResult(REQUEST_DIRECT_FROM_MAPS, bundleOf(RESULT_DIRECT_FROM_MAPS to (args.from == FROM_MAPS)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Map mode opens at 90% of the screen height, other modes at full height; the callback
        // fires on each bottom sheet state change.
        fullScreen(
            background = ColorDrawable(Color.TRANSPARENT),
            heightRatio = if (args.from == FROM_MAPS) 0.9f else 1.0f,
            maxHeightRatio = 1.0f,
            { _, newState ->
                if (args.from == FROM_MAPS) {
                    // When expanded, the sheet uses the plain background and hides the handle; in
                    // any other state it uses the top-radius variant and shows the handle again.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        binding.contents.background = ContextCompat.getDrawable(requireContext(), displayingBackground.backgroundRes)
                        binding.qrBottomSheetHandle.root.visibility = View.GONE
                    } else {
                        binding.contents.background = ContextCompat.getDrawable(requireContext(), displayingBackground.backgroundTopRadiusRes)
                        binding.qrBottomSheetHandle.root.visibility = View.VISIBLE
                    }
                }
            },
        )
        // The flow and click listeners are set up before the wallpaper roll, and the roll runs
        // before the my-page share navigation, so the share screen gets the wallpaper number
        // actually shown.
        initializeFlow()
        initializeOnClickListener()

        setFragmentResultListener(QR) { _, bundle ->
            if (bundle.getBoolean(IS_USER_ID_CHANGE)) {
                // A changed user ID means a new share URL, so the state is reloaded and the QR
                // bitmap is encoded again.
                viewModel.collectState()
            }
        }
        setFragmentResultListener("ADD_FRIEND_ID") { _, bundle ->
            if (bundle.getBoolean("ADD_UPDATE")) {
                // A successful friend add is passed on under ADD_FRIEND_LIST before the sheet
                // closes.
                setFragmentResult("ADD_FRIEND_LIST", bundleOf("LIST_UPDATE" to true))
                dismiss()
            }
        }

        friendQrViewModel.detectedFriendUrl.observe(viewLifecycleOwner) { result ->
            result?.let {
                // For a valid URL the last path segment is the friend name; for example
                // ".../users/alice" fetches "alice". Any other URL shows the not-found alert.
                if (validateFriendUrl(it)) { Uri.parse(it).lastPathSegment?.let { friendName -> viewModel.fetchFriend(friendName) } } else {
                    mainActivityFunctions?.showAlertDialog(R.string.error_title, R.string.qr_code_not_found)
                }
                // Resetting to null keeps LiveData from handing the same URL again to a new
                // observer, for example after the view is recreated.
                friendQrViewModel.setDetectedFriendUrl(null)
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            it?.let {
                // Cleared before the alert so that a re-delivered value does not show the dialog
                // twice.
                viewModel.clearError()
                mainActivityFunctions?.showAlertDialog(R.string.error_title, it)
                findNavController().popBackStack()
            }
        }
        // The collection runs in the fragment's lifecycleScope, not the view's, and collectLatest
        // drops work for a superseded state.
        viewModel.friendName.observe(viewLifecycleOwner) { friendName ->
            lifecycleScope.launch {
                friendName?.let {
                    viewModel.fetchFriendFlow(friendName).collectLatest { state ->
                        when (state) {
                            is LoadState.Loading -> {}
                            is LoadState.Loaded -> {
                                viewModel.friendDetail(state.value.user)
                            }
                            is LoadState.Error -> {
                                // A 404 becomes "user not found" and any other failure the generic
                                // message; both go through viewModel.onError and reach the error
                                // observer above, which alerts and pops the sheet.
                                if (state.t is HttpException && state.t.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                                    viewModel.onError(requireContext().getString(R.string.user_not_found))
                                } else {
                                    viewModel.onError(requireContext().getString(R.string.unexpected_error_msg))
                                }
                            }
                        }
                    }
                }
            }
        }

        viewModel.friend.observe(viewLifecycleOwner) { friend ->
            friend?.let { navigate(QrFragmentDirections.actionQrToRequestFriend(it)) }
        }
        binding.diceField.setOnClickListener {
            // Plays the dice animation chain; the wallpaper itself changes when the fade-out ends.
            changeWallPaperFromDice()
        }
        // 初回QR画像は壁紙をランダムで表示するため
        changeWallPaper()
        // Applies map-mode visibility and share handlers after the wallpaper is set.
        switchScreen()
        // Opened from my page, the share screen opens at once with the current wallpaper number.
        if (args.from == MyPageFragment.FROM_MY_PAGE) navigate(QrFragmentDirections.actionQrToShare(this.randomValue))
    }

    override fun onPause() {
        super.onPause()
        // Each pause publishes empty results under these two keys to whoever listens for them.
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
        setFragmentResult(StampSheetFragment::class.java.name, bundleOf())
    }

    override fun onStop() {
        super.onStop()
        downloadManager = null
    }

    private fun initializeOnClickListener() {
        with(binding) {
            // Safe click listeners are used for every button here.
            closeButton.setOnSafeClickListener {
                findNavController().popBackStack()
            }
            icPencil.setOnSafeClickListener {
                navigate(
                    QrFragmentDirections.actionQrToAccountEdit(
                        R.string.settings_whoo_id_change_title,
                        AccountPage.WHOO_ID.ordinal,
                    ),
                )
            }
            qrView.setOnSafeClickListener {
                // Up to Android 9, writing to shared images needs WRITE_EXTERNAL_STORAGE; from
                // Android 10 an app may insert its own MediaStore entries without it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (requireContext().hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        onDownloadClick()
                    } else {
                        if (!shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) ||
                            shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            // Asks for the permission and saves only in the granted callback.
                            constructPermissionsRequest(
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            ) {
                                onDownloadClick()
                            }.launch()
                        }
                    }
                } else {
                    onDownloadClick()
                }
            }
            userInfo.setOnSafeClickListener {
                campaignLog()
                // Logs the campaign event and opens the share screen with the current wallpaper
                // number, so it shows the same wallpaper.
                navigate(QrFragmentDirections.actionQrToShare(this@QrFragment.randomValue))
            }
            cameraCardView.setOnSafeClickListener {
                // Opens the scanner, whose result comes back through
                // friendQrViewModel.detectedFriendUrl.
                navigate(QrFragmentDirections.actionQrToScanFriendQr())
            }
        }
    }

    private fun isExternalStorageWritable(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    private fun initializeFlow() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is LoadState.Loading -> {}
                    is LoadState.Loaded -> {
                        val barcodeEncoder = BarcodeEncoder()
                        // Each Loaded state encodes shareUrl as a 600 by 600 QR bitmap, and the
                        // same bitmap object is set on both the visible and the share image views.
                        val bitmap = barcodeEncoder.encodeBitmap(state.value.shareUrl, BarcodeFormat.QR_CODE, 600, 600)
                        myQrCode = state.value.shareUrl
                        with(binding) {
                            qrView.setImageBitmap(bitmap)
                            userName.text = state.value.displayName
                            userId.text = state.value.usernameTextWithTitle
                            whooId.text = state.value.usernameText
                            // RoundedCorners(1) rounds the icon corners by a radius of 1 pixel.
                            Glide.with(requireContext())
                                .load(state.value.myImageUrl)
                                .transform(RoundedCorners(1))
                                .into(userIcon)

                            // The share copy shows usernameText without the title prefix used by
                            // the visible userId field.
                            qrViewToShare.setImageBitmap(bitmap)
                            userNameToShare.text = state.value.displayName
                            userIdToShare.text = state.value.usernameText
                            Glide.with(requireContext())
                                .load(state.value.myImageUrl)
                                .transform(RoundedCorners(1))
                                .into(userIconToShare)
                        }
                    }

                    is LoadState.Error -> {
                        // The error dialog only offers a button with no action; the sheet stays
                        // open.
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    }
                }
            }
        }
    }

    private fun validateFriendUrl(friendUrl: String): Boolean {
        // For example, https on an accepted host with path "/users/alice" passes. http, another
        // host, "/users" alone or "/users/alice/x" fail because of the scheme, host or segment
        // count.
        val friendUri = Uri.parse(friendUrl)
        if (friendUri.scheme == "https" &&
            (friendUri.host == "www.share.example" || friendUri.host == "www.share-dev.example")
        ) {
            if (friendUri.pathSegments.size == 2 && friendUri.pathSegments.first() == "users") {
                // Rejects an empty final segment, so only a non-empty name reaches fetchFriend.
                friendUri.lastPathSegment?.let { pathSegment ->
                    return pathSegment.isNotEmpty()
                }
            }
        }
        return false
    }

    /**
     * Saves the hidden share layout as a JPEG in shared images. It does nothing, with no message,
     * when external storage is not mounted. Each call registers a coroutine that ends after its
     * first STARTED pass.
     */
    private fun onDownloadClick() {
        // Only the first STARTED pass after the tap saves the image
        var isDownloadButtonClick = true
        if (isExternalStorageWritable()) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    if (isDownloadButtonClick) {
                        val contentValues = ContentValues().apply {
                            // The current epoch milliseconds serve as the file name, so taps at
                            // different times get different names.
                            put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            // IS_PENDING hides the new entry from other apps on Android 10 and
                            // later until it is cleared below.
                            if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                                put(MediaStore.MediaColumns.IS_PENDING, true)
                            }
                        }
                        val resolver: ContentResolver = requireActivity().contentResolver
                        // Android 10 and later target the primary external volume explicitly;
                        // older versions use EXTERNAL_CONTENT_URI. A null result means no entry
                        // was created, so nothing is written and no toast is shown.
                        val uri = resolver.insert(
                            if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                            } else {
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            },
                            contentValues
                        )
                        var saved = false
                        uri?.run {
                            try {
                                // use closes the stream even when compress throws; a null stream
                                // is turned into IOException so the failure toast is shown.
                                requireContext().contentResolver.openOutputStream(this).use { output ->
                                    output ?: throw IOException()
                                    // drawToBitmap renders the share layout as currently laid out,
                                    // including the wallpaper background, and compresses it at
                                    // JPEG quality 70.
                                    binding.toShareLayout.drawToBitmap().compress(Bitmap.CompressFormat.JPEG, 70, output)
                                    saved = true
                                    Toast.makeText(context, getString(R.string.addfriends_save_image), Toast.LENGTH_LONG).show()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                Toast.makeText(context, context?.getString(R.string.room_message_menu_download_failure) ?: "", Toast.LENGTH_LONG).show()
                            }
                        }
                        // On Q and later a saved entry is made non-pending, and a failed one is
                        // removed.
                        contentValues.clear()
                        if (Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT) {
                            contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
                            // IS_PENDING is set to false only after a successful write; a failed
                            // entry is deleted so no empty image stays in the gallery.
                            uri?.let { if (saved) resolver.update(it, contentValues, null, null) else resolver.delete(it, null, null) }
                        }
                    }
                    // Cancelling the launched coroutine ends repeatOnLifecycle, so the block does
                    // not run again on a later STARTED state.
                    this@launch.cancel()
                }
            }
        }
        isDownloadButtonClick = false
    }

    /**
     * Chains four animations on the dice: fade out, then the wallpaper change and fade-in 1, then
     * a 1.15 scale and fade-in 2 after 20 ms, then fade-in 3 after another 20 ms.
     */
    private fun changeWallPaperFromDice() {
        val context = binding.root.context

        val dice = binding.dice

        val diceClick = AnimationSet(true)
        val diceAppear1 = AnimationSet(true)
        val diceAppear2 = AnimationSet(true)
        val diceAppear3 = AnimationSet(true)

        diceClick.addAnimation(AnimationUtils.loadAnimation(context, R.anim.dice_alpha_fadeout).apply {
            // fillAfter keeps the dice faded out between the end of this animation and the start
            // of the next one.
            this.fillAfter = true
            this.isFillEnabled = true
        })
        diceAppear1.addAnimation(AnimationUtils.loadAnimation(context, R.anim.dice_alpha_fadein))
        diceAppear2.addAnimation(AnimationUtils.loadAnimation(context, R.anim.dice_alpha_fadein_2))
        diceAppear3.addAnimation(AnimationUtils.loadAnimation(context, R.anim.dice_alpha_fadein_3))

        diceClick.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // ダイスをタップした時の挙動
                changeWallPaper()
                dice.startAnimation(diceAppear1)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        diceAppear1.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // ダイスが出てくるときの挙動
                dice.scaleType = ImageView.ScaleType.FIT_XY
                // scaleX and scaleY are view properties, so the 1.15 enlargement persists after
                // the animations end.
                dice.scaleX = 1.15f
                dice.scaleY = 1.15f

                // The short delays run in the fragment's lifecycleScope, so a pending step is
                // cancelled if the fragment is destroyed.
                lifecycleScope.launch {
                    delay(20L)
                    dice.startAnimation(diceAppear2)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        diceAppear2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                lifecycleScope.launch {
                    delay(20L)
                    dice.startAnimation(diceAppear3)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        dice.startAnimation(diceClick)
    }

    /**
     * The wallpaper roll always goes through the normal variant.
     */
    private fun changeWallPaper() = changeWallPaperVerNormal()

    private fun changeWallPaperVerNormal() {
        // Rerolls until the value differs from the current one, so two rolls in a row never
        // repeat; for example, with current 3, a drawn 3 is rejected and a following 5 is kept.
        val diceNumber = 1..6
        val randomValue = this.randomValue
        while (randomValue == this.randomValue) {
            this.randomValue = diceNumber.random()
        }

        val context = binding.root.context

        val dice = binding.dice
        val diceField = binding.diceField
        // randomValue only ever holds 1..6, so every dice number maps to its own pattern here.
        val qrWallPaper = QRWallPaper.getQRWallPaper(this.randomValue)

        when (qrWallPaper) {
            QRWallPaper.Pattern1 -> {
                Glide.with(context).load(R.drawable.dice_field1).into(diceField)
                Glide.with(context).load(R.drawable.dice1).into(dice)
                // In map mode both the share layout and the contents use the top-radius drawable;
                // displayingBackground is updated so the sheet callback swaps to the matching
                // colour.
                binding.toShareLayout.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color1_top_radius else R.drawable.qrcode_color1)
                binding.contents.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color1_top_radius else R.drawable.qrcode_color1)
                displayingBackground = QrBackgroundImage.QRCODE_COLOR1
            }
            QRWallPaper.Pattern2 -> {
                Glide.with(context).load(R.drawable.dice_field2).into(diceField)
                Glide.with(context).load(R.drawable.dice2).into(dice)
                binding.toShareLayout.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color2_top_radius else R.drawable.qrcode_color2)
                binding.contents.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color2_top_radius else R.drawable.qrcode_color2)
                displayingBackground = QrBackgroundImage.QRCODE_COLOR2
            }
            QRWallPaper.Pattern3 -> {
                Glide.with(context).load(R.drawable.dice_field3).into(diceField)
                Glide.with(context).load(R.drawable.dice3).into(dice)
                binding.toShareLayout.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color3_top_radius else R.drawable.qrcode_color3)
                binding.contents.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color3_top_radius else R.drawable.qrcode_color3)
                displayingBackground = QrBackgroundImage.QRCODE_COLOR3
            }
            QRWallPaper.Pattern4 -> {
                Glide.with(context).load(R.drawable.dice_field4).into(diceField)
                Glide.with(context).load(R.drawable.dice4).into(dice)
                binding.toShareLayout.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color4_top_radius else R.drawable.qrcode_color4)
                binding.contents.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color4_top_radius else R.drawable.qrcode_color4)
                displayingBackground = QrBackgroundImage.QRCODE_COLOR4
            }
            QRWallPaper.Pattern5 -> {
                Glide.with(context).load(R.drawable.dice_field5).into(diceField)
                Glide.with(context).load(R.drawable.dice5).into(dice)
                binding.toShareLayout.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color5_top_radius else R.drawable.qrcode_color5)
                binding.contents.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color5_top_radius else R.drawable.qrcode_color5)
                displayingBackground = QrBackgroundImage.QRCODE_COLOR5
            }
            QRWallPaper.Pattern6 -> {
                Glide.with(context).load(R.drawable.dice_field6).into(diceField)
                Glide.with(context).load(R.drawable.dice6).into(dice)
                binding.toShareLayout.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color6_top_radius else R.drawable.qrcode_color6)
                binding.contents.background = AppCompatResources.getDrawable(context, if (args.from == FROM_MAPS) R.drawable.qrcode_color6_top_radius else R.drawable.qrcode_color6)
                displayingBackground = QrBackgroundImage.QRCODE_COLOR6
            }
        }
    }

    private fun switchScreen() {
        // Map mode hides close, edit, dice and camera, and shows the handle and the Instagram and
        // LINE buttons; other modes keep the layout's own visibility.
        if (args.from == FROM_MAPS) {
            with(binding) {
                qrBottomSheetHandle.root.visibility = View.VISIBLE
                closeButton.visibility = View.GONE
                icPencil.visibility = View.GONE
                diceField.visibility = View.INVISIBLE
                dice.visibility = View.INVISIBLE
                cameraCardView.visibility = View.INVISIBLE
                instaCardView.visibility = View.VISIBLE
                lineCardView.visibility = View.VISIBLE

                instaCardView.setOnSafeClickListener {
                    // Shares a bitmap rendered from the share layout, the same view that
                    // onDownloadClick saves.
                    shareToInstagram(binding.toShareLayout.drawToBitmap())
                    firebaseAnalytics.logEvent("qr_share_instagram", Bundle())
                }
                lineCardView.setOnSafeClickListener {
                    // The LINE share is skipped until a QR URL has loaded, but the event is logged
                    // either way.
                    if (this@QrFragment::myQrCode.isInitialized) shareToLINE(myQrCode)
                    firebaseAnalytics.logEvent("qr_share_line", Bundle())
                }
            }
        }
    }

    private fun campaignLog() {
        // The campaign name is always "default".
        val bundle = Bundle().apply {
            putString("campaign_name", "default")
        }
        firebaseAnalytics.logEvent("tap_qr_share", bundle)
    }

    /**
     * Maps each dice number 1..6 to a wallpaper pattern; getQRWallPaper returns Pattern1 for any
     * other number, for example 0 or 7.
     */
    enum class QRWallPaper(val index: Int) {
        Pattern1(1),
        Pattern2(2),
        Pattern3(3),
        Pattern4(4),
        Pattern5(5),
        Pattern6(6);

        companion object {
            fun getQRWallPaper(index: Int): QRWallPaper {
                for (n in values()) {
                    if (n.index == index) {
                        return n
                    }
                }
                return Pattern1
            }
        }
    }

    /**
     * Each colour pairs the plain drawable used when the map sheet is expanded with the top-radius
     * drawable used in any other sheet state.
     */
    enum class QrBackgroundImage(@DrawableRes val backgroundRes: Int, @DrawableRes val backgroundTopRadiusRes: Int) {
        QRCODE_COLOR1(R.drawable.qrcode_color1, R.drawable.qrcode_color1_top_radius),
        QRCODE_COLOR2(R.drawable.qrcode_color2, R.drawable.qrcode_color2_top_radius),
        QRCODE_COLOR3(R.drawable.qrcode_color3, R.drawable.qrcode_color3_top_radius),
        QRCODE_COLOR4(R.drawable.qrcode_color4, R.drawable.qrcode_color4_top_radius),
        QRCODE_COLOR5(R.drawable.qrcode_color5, R.drawable.qrcode_color5_top_radius),
        QRCODE_COLOR6(R.drawable.qrcode_color6, R.drawable.qrcode_color6_top_radius),
    }
}
