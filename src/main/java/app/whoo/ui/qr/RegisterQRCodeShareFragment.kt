/*
 * Shows the user's own QR code after registration and lets them share it or finish. Once the view
 * exists, a random wallpaper is set and the view model's uiState flow is collected, and each
 * emission redraws the QR bitmap from shareUrl along with the name, id and icon. Instagram shares
 * a snapshot of the card, LINE shares the view model's URL, and Done navigates onward with
 * From.NewRegister. Every tap logs an analytics event first.
 */
package app.whoo.ui.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentRegisterQrCodeShareBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.shareToInstagram
import app.whoo.extensions.shareToLINE
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.top.permission.always.From
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperFragment::class)
class RegisterQRCodeShareFragment : Hilt_RegisterQRCodeShareFragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRegisterQrCodeShareBinding

    private val viewModel: RegisterQRCodeShareViewModel by viewModels()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Lazy because requireContext() throws while the fragment is detached; the first tap creates
     * it.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * Records this class's simple name as the current page, with null as the second argument.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentRegisterQrCodeShareBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The wallpaper is picked once per view creation, so it can change each time the view is
        // recreated.
        changeWallPaperVerNormal()
        initializeFlow()

        binding.instagramButton.setOnSafeClickListener {
            firebaseAnalytics.logEvent(
                "tap_my_qr_code_share_with_instagram",
                Bundle()
            )
            // Snapshots the whole qrRoot view, so the shared image includes whatever QR, name and
            // icon were last rendered; drawToBitmap needs the view to be laid out, which it is by
            // tap time.
            shareToInstagram(binding.qrRoot.drawToBitmap())
        }

        binding.lineButton.setOnSafeClickListener {
            firebaseAnalytics.logEvent(
                "tap_my_qr_code_share_with_line",
                Bundle()
            )
            // If there is no share URL yet, the tap only logs the event and shares nothing.
            viewModel.getShareUrl()?.let { shareUrl ->
                shareToLINE(shareUrl)
            }
        }

        binding.btnDone.setOnSafeClickListener {
            actionToDone()
        }

        // The callback is tied to the fragment's lifecycle but registered disabled, so back
        // presses route through actionToDone only while something enables it.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            actionToDone()
        }
    }

    private fun changeWallPaperVerNormal() {
        // 背景ランダム
        binding.qrBackground.setImageResource(QRWallPaper.random().drawableRes)
    }

    private fun actionToDone() {
        firebaseAnalytics.logEvent(
            "tap_my_qr_code_share_done",
            Bundle()
        )
        navigate(
            RegisterQRCodeShareFragmentDirections.actionToDone(From.NewRegister)
        )
    }

    private fun initializeFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The view-lifecycle scope stops collection when the view is destroyed, so binding is
            // not touched afterwards.
            viewModel.uiState.collect { uiState ->
                val barcodeEncoder = BarcodeEncoder()
                // The code is re-encoded at 600x600 pixels on every emission, even when only the
                // name or icon changed.
                val bitmap = barcodeEncoder.encodeBitmap(
                    uiState.shareUrl, BarcodeFormat.QR_CODE, 600, 600
                )
                binding.qrView.setImageBitmap(bitmap)

                binding.userName.text = uiState.displayName
                binding.userId.text = uiState.usernameTextWithTitle

                // ユーザーアイコン
                Glide
                    .with(requireContext())
                    .load(uiState.myImageUrl)
                    .transform(RoundedCorners(1))
                    .into(binding.userIcon)
            }
        }
    }
}
