/*
 * Shows today's viewer count and viewers' pictures, and lets the user open the viewer list or
 * share the result. The layout is data-bound to the view model with the view's lifecycle owner.
 * Each emission of watchUser rebuilds the pictures in the physics layout from scratch.
 * setCurrentClassName and setPreClassName report this page to FragmentPageRepository.
 */
package app.whoo.ui.mypage.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.FragmentBrowsedTodayBinding
import app.whoo.extensions.convertDpToPx
import app.whoo.extensions.navigate
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.shareToInstagram
import app.whoo.extensions.shareToX
import app.whoo.repository.FragmentPageRepository
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen of who viewed the user's page today (args: whooId).
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperDialogFragment::class)
class BrowsedTodayFragment : Hilt_BrowsedTodayFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentBrowsedTodayBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read outside the view's lifetime.
     */
    private val binding get() = requireNotNull(_binding)

    private val viewModel: BrowsedTodayViewModel by viewModels()
    /**
     * Read from the navigation arguments; whooId goes into the share text.
     */
    private val args: BrowsedTodayFragmentArgs by navArgs()

    override fun setCurrentClassName() {
        // Records this screen's simple class name, with null as the second argument.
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
        _binding = FragmentBrowsedTodayBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, the bound views would not update when the view model's
        // observable values change.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeView.setOnSafeClickListener { dismiss() }
        // The counts open the list of who viewed.
        binding.parentView.setOnSafeClickListener {
            navigate(BrowsedTodayFragmentDirections.actionBrowsedTodayToBrowsedTodayUserList())
        }
        // drawToBitmap copies parentView as currently drawn; it needs the view laid out, which it
        // is by the time the button can be tapped.
        binding.instagram.setOnSafeClickListener { shareToInstagram(binding.parentView.drawToBitmap()) }
        binding.appX.setOnSafeClickListener {
            // The share text is built from the current browsedCount value and the whooId argument.
            shareToX(getString(R.string.browsed_today_share_text, viewModel.browsedCount.value, args.whooId))
        }
        // Each viewer's picture drops into the physics layout.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected for the whole view lifetime in lifecycleScope, not only while started.
            viewModel.watchUser.collect { users ->
                binding.physicsLayout.removeAllViews()
                // 48 dp converted to pixels, used for both the width and the height of each
                // picture.
                val size = convertDpToPx(48)
                users.forEach { user ->
                    val image = ImageView(requireContext())
                    // The default icon is set as the background, so it shows behind the picture
                    // Glide loads.
                    image.setBackgroundResource(R.drawable.default_profile_icon)
                    binding.physicsLayout.addView(image, FrameLayout.LayoutParams(size, size))
                    // Glide.with(image) ties the load to the image view, so a pending load stops
                    // with that view.
                    Glide.with(image).load(user.profileImage).into(image)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
