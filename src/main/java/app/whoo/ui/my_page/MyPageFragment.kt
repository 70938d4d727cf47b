/*
 * Shows the user's own page as a bottom sheet over the map, with a pink backdrop whose alpha
 * follows the sheet's slide. The sheet starts hidden in onCreateView, and onViewCreated collapses
 * it at once. Hiding it by back press, the activity's home-button event or a swipe switches the
 * launcher to Map and drops the back callback. Each time navigation arrives at this destination,
 * the user detail is reloaded and the back callback is registered again. The callback is removed
 * in onPause, on hide and when another destination becomes current.
 */
package app.whoo.ui.my_page

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController

import app.whoo.DateTimeHelper
import app.whoo.MainActivityFunctions
import app.whoo.MainActivityViewModel
import app.whoo.R
import app.whoo.databinding.FragmentMyPageBinding
import app.whoo.extensions.getAlphaRGB
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import app.whoo.ui.LauncherMode

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class MyPageFragment: Hilt_MyPageFragment(), NavController.OnDestinationChangedListener {
    /**
     * Set in onCreateView and never cleared here, so binding throws only before the first inflate.
     */
    private var _binding: FragmentMyPageBinding? = null
    private val binding get() = _binding!!
    private val viewModel: MyPageViewModel by viewModels()
    internal val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * Set only when the hosting activity implements MainActivityFunctions, and reset to null in
     * onDetach.
     */
    private var mainActivityFunctions: MainActivityFunctions? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val activity = requireActivity()
        if (activity is MainActivityFunctions) {
            this.mainActivityFunctions = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        mainActivityFunctions = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyPageBinding.inflate(inflater, container, false)

        val layoutParams = binding.indicator.layoutParams
        // Makes the loading indicator as tall as the screen, so it covers the whole sheet while
        // loading.
        layoutParams.height = resources.displayMetrics.heightPixels
        binding.indicator.layoutParams = layoutParams

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.contents)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // Collapsed height is 95% of the screen, for example 1900 px on a 2000 px tall display.
        bottomSheetBehavior.peekHeight = (resources.displayMetrics.heightPixels * 0.95).toInt()
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Back to the map once the sheet has been hidden.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mainActivityViewModel.setLauncherMode(LauncherMode.Map)
                    // Once the sheet is hidden, back presses are no longer captured and go to the
                    // rest of the back stack.
                    onBackPressedCallback.remove()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The backdrop alpha when collapsed is the share of the root taken by the peek
                // height, for example 1900 / 2000 = 0.95.
                val defaultAlpha = bottomSheetBehavior.peekHeight.toFloat() / binding.root.height

                // For BottomSheetBehavior the offset runs from -1 (hidden) through 0 (collapsed)
                // to 1 (expanded). An offset of -0.5 gives 0.95 × 0.5 = 0.475, and 0.5 gives 0.95
                // + 0.05 × 0.5 = 0.975, so the backdrop fades out toward hidden and becomes fully
                // opaque when expanded.
                val alpha = if (slideOffset < 0) {
                    defaultAlpha * (1 + slideOffset)
                } else {
                    defaultAlpha + (1 - defaultAlpha) * slideOffset
                }

                val color = this@MyPageFragment.resources.getColor(
                    R.color.pink,
                    this@MyPageFragment.requireContext().theme
                )

                binding.root.background = ColorDrawable(this@MyPageFragment.getAlphaRGB(color, alpha))
            }
        })
        // Registered on every view creation and removed in onDestroyView, so a recreated view does
        // not stack up listeners.
        findNavController().addOnDestinationChangedListener(this)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Timber.v("onResume")

        // On resume, MyPage mode is claimed again only while the sheet is showing; a hidden sheet
        // leaves the launcher in Map mode.
        if (BottomSheetBehavior.from(binding.contents).state != BottomSheetBehavior.STATE_HIDDEN) {
            mainActivityViewModel.setLauncherMode(LauncherMode.MyPage)
        }
    }

    override fun onDestroyView() {
        findNavController().removeOnDestinationChangedListener(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collapsing here moves the sheet out of the hidden state that onCreateView set. The
        // backdrop is painted directly because onSlide only runs once the sheet moves.
        show()

        viewModel.loadState.observe(viewLifecycleOwner) {
            when(it) {
                is LoadState.Loading -> {
                    binding.indicator.visibility = View.VISIBLE
                    binding.loadedLayout.visibility = View.GONE
                }
                is LoadState.Loaded -> {
                    // INVISIBLE keeps the indicator's full-screen space in the layout, whereas the
                    // loaded layout is removed from it only while loading or after an error.
                    binding.indicator.visibility = View.INVISIBLE
                    binding.loadedLayout.visibility = View.VISIBLE
                }
                is LoadState.Error -> {
                    binding.indicator.visibility = View.INVISIBLE
                    binding.loadedLayout.visibility = View.GONE

                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.unexpected_error_msg)
                        .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                        .show()
                }
            }
        }

        viewModel.userDetail.observe(viewLifecycleOwner) {
            // Skips the update while the detail, its user or the creation date is still missing.
            val createdAt = it?.user?.createdAt ?: return@observe

            try {
                // Any RuntimeException from parsing or from the time difference blanks the footer
                // instead of crashing. On success the text gets the join year, the join month and
                // the whole days elapsed since then.
                val parsedDate = DateTimeHelper.formatRawDate(createdAt)
                val diff = DateTimeHelper.currentTimeDiff(parsedDate)
                binding.bottomTextView.text = getString(
                    R.string.my_page_bottom_message,
                    parsedDate.year,
                    parsedDate.monthValue,
                    diff.toDays()
                )
            } catch (e: RuntimeException) {
                binding.bottomTextView.text = ""
            }
        }

        binding.settingsButton.setOnClickListener {
            // Taps are ignored until the user detail has loaded, because the destination needs it
            // as an argument.
            val userDetail = viewModel.userDetail.value ?: return@setOnClickListener
            val action = MyPageFragmentDirections.moveToSettings(userDetail)
            navigate(action)
        }

        binding.ghostButton.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_not_released)
                .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                .show()
        }

        binding.userImageView.setOnClickListener {
            val userDetail = viewModel.userDetail.value ?: return@setOnClickListener
            val action = MyPageFragmentDirections.moveToProfileEdit(userDetail)
            navigate(action)
        }

        binding.myQrButton.setOnClickListener {
            val action = MyPageFragmentDirections.moveToShareQrCode()
            navigate(action)
        }

        binding.statusCardView.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.dialog_title_not_released)
                .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                .show()
        }

        binding.friendCardView.setOnClickListener {
            val userDetail = viewModel.userDetail.value ?: return@setOnClickListener
            val action = MyPageFragmentDirections.moveToFriendList(userDetail)
            navigate(action)
        }

        binding.friendCountButton.setOnClickListener {
            val userDetail = viewModel.userDetail.value ?: return@setOnClickListener
            val action = MyPageFragmentDirections.moveToFriendList(userDetail)
            navigate(action)
        }

        binding.addFriendCardView.setOnClickListener {
            val userDetail = viewModel.userDetail.value ?: return@setOnClickListener
            val action = MyPageFragmentDirections.moveToSearchFriend(userDetail)
            navigate(action)
        }

        // Receive events from Activity: When home button is tapped -> hide this
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects home-button events only while the view is at least STARTED; each event
            // hides the sheet, which then hands control back to the map.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainActivityViewModel.eventHomeButtonTapped.collect {
                    hide()
                }
            }
        }
    }

    /**
     * Created enabled. It is added only when this destination becomes current, and removed on
     * hide, pause or a move to another destination.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            hide()
        }
    }

    private fun show() {
        BottomSheetBehavior.from(binding.contents).state = BottomSheetBehavior.STATE_COLLAPSED

        binding.root.background = ColorDrawable(
            getAlphaRGB(
                resources.getColor(
                    R.color.pink,
                    requireContext().theme
                ),
                0.95f
            )
        )
    }

    internal fun hide() {
        BottomSheetBehavior.from(binding.contents).state =
            BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        Timber.d("onDestinationChanged: $destination")

        if (destination.id == R.id.my_page_fragment) {
            // Runs every time navigation lands here, including on return from settings or profile
            // edit, so edits made there show up.
            viewModel.loadUserDetail()

            try {
                // requireActivity throws IllegalStateException when the fragment is not attached;
                // the failure is only logged, and back presses are then not captured.
                requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
            } catch (e: IllegalStateException) {
                Timber.e("not attached to an activity.")
            }
        } else {
            onBackPressedCallback.remove()
        }
    }

    override fun onPause() {
        Timber.v("onPause")
        super.onPause()

        // Removed after super.onPause so another screen shown over this one gets the back presses.
        onBackPressedCallback.remove()
    }
}
