/*
 * Presents a bottom sheet for one user where the viewer picks how their location appears to that
 * user: precise, ambiguous, or frozen for a chosen number of hours. The user comes from the
 * arguments set by show(), with navigation args as a fallback. onViewCreated hands the user to
 * GhostModeViewModel, wires each checkbox to a mode change, and collects the view model's uiState.
 * Checkbox ticks are not treated as the real state: each Loaded emission rewrites all three boxes
 * so they match the mode, and the indicator is visible only while Loading.
 */
package app.whoo.ui.userpage.ghostmode

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.databinding.FragmentGhostModeBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.getParcel
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.setting.ghostmode.GhostModeListFragment
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class GhostModeFragment : Hilt_GhostModeFragment() {
    companion object {
        private const val KEY_USER = "KEY_USER"
        /**
         * Passes the user in the arguments under KEY_USER and uses the class's simple name as the
         * fragment tag.
         */
        fun show(fragmentManager: FragmentManager, user: User) {
            val fragment = GhostModeFragment()
            fragment.arguments = bundleOf(KEY_USER to user)
            fragment.show(fragmentManager, GhostModeFragment::class.java.simpleName)
        }
    }

    private var _binding: FragmentGhostModeBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, so it may only be used once
     * onCreateView has run and while the view exists.
     */
    internal val binding get() = checkNotNull(_binding)

    private val viewModel: GhostModeViewModel by viewModels()
    private val args: GhostModeFragmentArgs by navArgs()
    private lateinit var user: User

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Records this fragment's simple name as the current page in the repository, with no extra
     * value.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    /**
     * Calls setCurrentPage with no arguments, so the repository's defaults decide what is
     * recorded.
     */
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGhostModeBinding.inflate(
            inflater,
            container,
            false
        ).also { it.setLifecycleOwner(this) }

        // A user from show() takes priority; otherwise the navigation args must hold one, and the
        // !! throws if they do not.
        user = arguments?.getParcel(KEY_USER, User::class.java) ?: args.user!!

        // Stretches the loading indicator to the full screen height so it covers the sheet; it
        // stays invisible until a Loading state arrives.
        binding.indicator.layoutParams.apply {
            height = resources.displayMetrics.heightPixels
            binding.indicator.layoutParams = this
        }
        binding.indicator.visibility = View.INVISIBLE
        return binding.root
    }

    override fun getContent(): View {
        return binding.contents
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openNavigationHalfModal(
            binding.contents,
            closeButton = binding.closeButton,
            handle = binding.ghostModeBottomSheetHandle,
            heightRatio = 0.9f,
            backgroundScheme = BackgroundScheme.WhooColor
        )
        // The view model gets the user before any click listener is set, since every checkbox
        // click calls makeSelectedUsersAs.
        viewModel.init(user)

        binding.ghostModeUserName.text = user.displayName
        binding.root.context?.let {
            Glide.with(it)
                .load(user.profileImage)
                .into(binding.ghostModeUserIcon)
        }

        // A click toggles the box at once; the checked states are corrected by the next Loaded
        // state from uiState.
        binding.preciseLocationCheckBox.setOnClickListener {
            viewModel.makeSelectedUsersAs(Mode.PRECISE)
        }
        binding.ambiguousLocationCheckBox.setOnClickListener {
            viewModel.makeSelectedUsersAs(Mode.AMBIGUOUS)
        }
        // Frozen needs a duration, so this click only opens the time picker and the mode changes
        // after a time is picked.
        binding.frozenLocationCheckBox.setOnClickListener {
            showConfirmDialog()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        currentWhooColor.runIfNeon {
            listOf(
                binding.preciseCardView,
                binding.ambiguousCardView,
                binding.frozenCardView
            ).forEach { cardView ->
                cardView.setBackgroundResource(R.drawable.background_neon_purple)
            }
        }

        // Runs in the view lifecycle scope, so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is LoadState.Loading -> {
                        binding.indicator.visibility = View.VISIBLE
                    }
                    is LoadState.Error -> {
                        // On error the checkboxes are left as they are, including any tick the
                        // user just made.
                        binding.indicator.visibility = View.INVISIBLE
                    }
                    is LoadState.Loaded -> {
                        binding.indicator.visibility = View.INVISIBLE
                        with(binding) {
                            // All three are set from one mode value, so at most one box ends up
                            // checked.
                            preciseLocationCheckBox.isChecked = state.value.mode == Mode.PRECISE
                            ambiguousLocationCheckBox.isChecked = state.value.mode == Mode.AMBIGUOUS
                            frozenLocationCheckBox.isChecked = state.value.mode == Mode.FROZEN
                        }
                    }
                }
            }
        }
    }

    private fun showConfirmDialog() {
        // The tapped item's index is passed to getLimitTime, so these labels and getLimitTime must
        // list the times in the same order.
        val times = GhostModeListFragment.LimitTime.getAllHour(requireContext())
        AlertDialog.Builder(requireContext())
            .setTitle(requireContext().getString(R.string.ghost_mode_setting_time))
            .setItems(times) { dialog, index ->
                with(GhostModeListFragment.LimitTime.getLimitTime(index)) {
                    // Converts hours to milliseconds: a 3-hour choice gives 3 * 60 * 60 * 1000 =
                    // 10,800,000.
                    viewModel.makeSelectedUsersAs(Mode.FROZEN, hour * 60 * 60 * 1000)
                    dialog?.dismiss()
                }
            }
            .setOnCancelListener {
                // Closed without a choice: re-apply the current mode so the checkboxes reflect the actual state
                (viewModel.uiState.value as? LoadState.Loaded)?.let { state ->
                    viewModel.makeSelectedUsersAs(state.value.mode)
                }
            }
            .show()
    }
}
