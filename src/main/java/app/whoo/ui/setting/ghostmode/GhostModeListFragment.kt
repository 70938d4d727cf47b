/*
 * Shows a bottom-sheet list of users and lets the person select some of them and switch their mode
 * to precise, ambiguous or frozen. Row and select-all taps from GhostModeListRecyclerViewAdapter
 * are forwarded to the view model, which holds the selection. The mode buttons then ask it to
 * apply a mode to the selected users; freezing first asks for a duration from LimitTime. The view
 * model's state flow drives the sheet: loaded data refreshes the list and visibilities, and errors
 * open a dialog. show() must run after the view exists, since it reads the binding and the view
 * lifecycle owner.
 */
package app.whoo.ui.setting.ghostmode

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentGhostModeListBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.userpage.ghostmode.GhostModeUser
import app.whoo.ui.userpage.ghostmode.Mode
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class GhostModeListFragment : Hilt_GhostModeListFragment(), GhostModeListRecyclerViewAdapter.UserActionListener {

    /**
     * Durations offered when freezing. Declaration order matters: getLimitTime maps a picker
     * position to an ordinal, and getAllHour builds the labels in the same order, so position 1 is
     * both the second label and EIGHT_HOUR. NO_LIMIT carries hour 0.
     */
    enum class LimitTime(@StringRes val stringRes: Int, val hour: Int) {
        TWO_HOUR(stringRes = R.string.ghost_mode_hour, hour = 2),
        EIGHT_HOUR(stringRes = R.string.ghost_mode_hour, hour = 8),
        ONE_DAY(stringRes = R.string.ghost_mode_hour, hour = 24),
        NO_LIMIT(stringRes = R.string.ghost_mode_no_limit, hour = 0),
        ;

        companion object {
            fun getLimitTime(position: Int): LimitTime {
                // A position outside 0..3, such as -1 or 4, falls back to NO_LIMIT instead of
                // throwing.
                return values().firstOrNull { it.ordinal == position } ?: NO_LIMIT
            }

            fun getAllHour(context: Context): Array<String> {
                return values().map {
                    // Timed entries put their hour count into the string resource; NO_LIMIT's
                    // resource is read with no argument.
                    if (it != NO_LIMIT) {
                        context.getString(it.stringRes, it.hour)
                    } else {
                        context.getString(it.stringRes)
                    }
                }.toTypedArray()
            }
        }
    }


    private var _binding: FragmentGhostModeListBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private val viewModel: GhostModeListViewModel by viewModels()

    /**
     * Enabled from creation but registered only in show(). Once registered, a back press hides the
     * sheet and consumes the event.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.contents)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun setCurrentClassName() {
        // Records this class's simple name as the current page with a null second argument;
        // setPreClassName uses the no-argument form.
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View {
        return binding.contents
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentGhostModeListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerview.run {
            layoutManager = LinearLayoutManager(this@GhostModeListFragment.context)
            // The adapter starts empty and gets its rows later from Loaded states. The fragment
            // itself is the listener for row and select-all taps.
            adapter = GhostModeListRecyclerViewAdapter(
                ArrayList(),
                this@GhostModeListFragment,
            )
        }

        // Applies the mode to the users the view model currently holds as selected; precise and
        // ambiguous take no duration.
        binding.accurateArea.setOnClickListener {
            viewModel.makeSelectedUsersAs(
                Mode.PRECISE
            )
        }

        binding.ambiguousArea.setOnClickListener {
            viewModel.makeSelectedUsersAs(
                Mode.AMBIGUOUS
            )
        }

        binding.freezeArea.setOnClickListener {
            // Freezing needs a duration, so it goes through the picker dialog first.
            showConfirmDialog()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Inside the block passed to runIfNeon, the mode icons get the neon background and tint;
        // other schemes keep the layout's styling.
        currentWhooColor.runIfNeon {
            listOf(binding.icPrecise, binding.icFreeze).forEach {
                it.setCardBackgroundColor(requireContext().getColor(R.color.transparent))
                it.setBackgroundResource(R.drawable.background_neon_purple)
            }
            listOf(binding.icPreciseIcon, binding.icFreezeIcon).forEach {
                it.imageTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.green_AFFF75))
            }
            binding.icAmbiguous.scaleType = ImageView.ScaleType.CENTER
            binding.icAmbiguous.setImageResource(R.drawable.ic_location_ambiguous_neon)
            binding.icAmbiguous.setBackgroundResource(R.drawable.background_neon_purple)
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                when (it) {
                    is LoadState.Error -> {
                        // The appcompat builder is fully qualified because android.app.AlertDialog
                        // is imported for the freeze picker. A new dialog appears for every Error
                        // value emitted.
                        androidx.appcompat.app.AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                            .show()
                    }
                    is LoadState.Loaded -> {
                        // A Loaded state sets the visibility of the settings area and header, then
                        // replaces the adapter's rows. The adapter cast holds because
                        // onViewCreated installs a GhostModeListRecyclerViewAdapter above.
                        binding.settingGhostModeArea.visibility = it.value.ghostModeSettingViewVisibility
                        binding.header.visibility = it.value.headerVisibility
                        (binding.recyclerview.adapter as GhostModeListRecyclerViewAdapter).update(it.value.list)
                    }
                    is LoadState.Loading -> {

                    }
                }
            }
        }

        openNavigationHalfModal(
            contents = binding.contents,
            background = ColorDrawable(Color.TRANSPARENT),
            heightRatio = 0.9f,
            maxHeightRatio = 1.0f,
            closeButton = binding.closeButton,
            handle = binding.bottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor
        )
    }

    override fun onPause() {
        super.onPause()
        // Posts an empty bundle under SETTINGS_NAVIGATION on every pause, so any listener
        // registered on that key is notified each time.
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
    }

    fun show() {
        // Moves the sheet to its collapsed state. The back callback is tied to the view lifecycle
        // owner, so it is removed when the view is destroyed.
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.contents)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    override fun onClickItem(user: GhostModeUser) {
        // Selection toggles go to the view model, which is where makeSelectedUsersAs reads the
        // selection.
        viewModel.markUserAsChecked(user)
    }

    override fun onClickAll(mode: Mode, checked: Boolean) {
        // Select-all for the given mode is forwarded along with its checked flag.
        viewModel.markAllUserAsChecked(mode, checked)
    }

    private fun showConfirmDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(requireContext().getString(R.string.ghost_mode_setting_time))
            .setItems(LimitTime.getAllHour(requireContext())) { dialog, which ->
                val limitTime = LimitTime.getLimitTime(which)
                // Hours are converted to milliseconds. TWO_HOUR gives 2 * 3600000 = 7,200,000 and
                // ONE_DAY gives 86,400,000, which still fits in an Int. NO_LIMIT gives 0.
                viewModel.makeSelectedUsersAs(
                    Mode.FROZEN,
                    limitTime.hour * 60 * 60 * 1000
                )
                // Closes the picker once the choice has been handed to the view model.
                dialog?.dismiss()
            }
            .show()
    }
}
