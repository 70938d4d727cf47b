/*
 * Shows a full-screen card that pairs the user's and a friend's names and circular profile photos,
 * all taken from navigation arguments, and lets the user share it. onCreateView inflates the
 * binding, registers a back callback and applies fullScreen. onViewCreated then loads both
 * thumbnails through Glide, builds the title from shortened names and wires the share buttons.
 * Instagram receives a bitmap drawn from the target view, while the other services receive a link
 * built from whooId.
 */
package app.whoo.ui.mypage.bestfriend

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.whoo.databinding.FragmentBestFriendBinding
import app.whoo.extensions.fullScreen
import app.whoo.extensions.shareToFacebook
import app.whoo.extensions.shareToInstagram
import app.whoo.extensions.shareToLINE
import app.whoo.extensions.shareToWhatApp
import app.whoo.extensions.shareToX
import app.whoo.repository.FragmentPageRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class BestFriendFragment :
    Hilt_BestFriendFragment() {

    // Core dependencies
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    // UI components
    private var _binding: FragmentBestFriendBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, so it is usable only once
     * onCreateView has run.
     */
    private val binding get() = checkNotNull(_binding)

    // ViewModels
    private val viewModel: BestFriendViewModel by viewModels()

    // Navigation arguments
    private val args: BestFriendFragmentArgs by navArgs()

    override fun setCurrentClassName() {
        // Records this class's simple name as the current page, with null as the second argument.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View {
        // The same view is rendered to a bitmap for the Instagram share, so it is what the shared
        // image shows.
        return binding.target
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentBestFriendBinding.inflate(inflater, container, false)
        // The callback is registered as disabled, so it does not intercept back presses until
        // something enables it; passing this ties its removal to the fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, false) {
            findNavController().popBackStack()
        }

        // ColorDrawable(0) is fully transparent, and the lambda ignores its view and int
        // arguments.
        fullScreen(ColorDrawable(0), 1.0f, 1.0f, { _: View, _: Int -> })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeView.setOnClickListener{
            findNavController().popBackStack()
        }
        val context = binding.root.context
        if (context != null) {
            loadUserProfileImage(args.myThumbUrl, binding.myThumbnail)
            loadUserProfileImage(args.friendThumbUrl, binding.friendThumbnail)
        }

        val myName = trimString(args.myName)
        val friendName = trimString(args.friendName)
        // The friend's name comes first in the title.
        binding.nameTextView.text = "$friendName × $myName"

        initializeClickListener()
    }

    /**
     * Any text of maxLength characters or more is cut to maxLength - 1 characters plus an
     * ellipsis. With the default of 25, a 30-character name becomes 24 characters plus "…" (25 in
     * total), while a 24-character name is kept as it is.
     */
    private fun trimString(text: String, maxLength: Int = 25): String {
        return if (text.length > maxLength - 1) {
            text.take(maxLength - 1) + "…"
        } else {
            text
        }
    }


    private fun loadUserProfileImage(url: String, imageView: ImageView) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : BitmapImageViewTarget(imageView) {
                // Replaces the target's default handling by wrapping the loaded bitmap in a
                // circular drawable before it is shown.
                override fun setResource(resource: Bitmap?) {
                    val circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(requireContext().resources, resource)
                    circularBitmapDrawable.isCircular = true
                    imageView.setImageDrawable(circularBitmapDrawable)
                }
            })
    }

    private fun initializeClickListener() {
        // X, LINE, Facebook and WhatsApp all share this one link.
        val text = "https://www.share.example/users/${args.whooId}?type=status"
        with(binding) {
            // The bitmap is drawn at click time, so it captures whatever the target view shows at
            // that moment.
            instagramButton.setOnClickListener { shareToInstagram(target.drawToBitmap()) }
            xButton.setOnClickListener { shareToX(text) }
            lineButton.setOnClickListener { shareToLINE(text) }
            facebookButton.setOnClickListener { shareToFacebook(text) }
            whatsAppButton.setOnClickListener { shareToWhatApp(text) }
        }

    }


}
