/*
 * Shows the help settings as a half-modal bottom sheet listing every SettingHelpPage entry, and
 * turns values from the view model's listItem flow into navigation or a logout confirmation.
 * onCreateView builds the list, sets up the modal and starts that collection. Confirming logout
 * collects the view model's logout state, showing an indicator while it runs; on success it clears
 * local data, resets device info, stops the location service and returns to the top destination.
 * Each pause posts an empty "SETTINGS_NAVIGATION" fragment result.
 */
package app.whoo.ui.setting.help

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSettingsHelpBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.DeviceInfo
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.service.location.LocationService
import app.whoo.ui.component.MarginItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingHelpFragment : Hilt_SettingHelpFragment() {

    private val viewModel: SettingHelpViewModel by viewModels()
    private var _binding: FragmentSettingsHelpBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView assigns _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private var logoutConfirmDialog: AlertDialog? = null

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        // Records this class's simple name as the current page; setPreClassName calls the
        // repository with no arguments.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * This is the same view handed to openNavigationHalfModal as the modal's content.
     */
    override fun getContent(): View {
        return binding.contents
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsHelpBinding.inflate(inflater, container, false)
        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(context)
            // The adapter receives all pages in declaration order, plus the view model.
            it.adapter = SettingHelpListAdapter(SettingHelpPage.values().toList(), viewModel)
            // 16 dp is converted to pixels for the first margin argument; the other three margins
            // are zero.
            it.addItemDecoration(MarginItemDecoration(16.fromDpToPx(requireContext()), 0, 0, 0))
        }
        openNavigationHalfModal(
            binding.contents,
            ColorDrawable(Color.TRANSPARENT),
            0.9f, 1.0f,
            binding.closeButton, binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor
        )
        // Runs here rather than in onViewCreated, so collection starts as soon as the binding
        // exists.
        setupFlow()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onPause() {
        super.onPause()
        // An empty bundle is posted on every pause, so a listener on this key is notified whenever
        // the sheet stops being in front.
        setFragmentResult(
            "SETTINGS_NAVIGATION",
            bundleOf()
        )
    }

    private fun setupFlow() {
        onClickListFlow()
    }

    private fun onClickListFlow() {
        // Tied to the view lifecycle, so collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listItem.collect {
                // Values are matched against enum ordinals: a value equal to
                // SETTINGS_HELP_LOGOUT_ACCOUNT.ordinal opens the dialog, while any value not
                // matching the three listed ordinals is passed on as the detail destination's
                // argument.
                when (it) {
                    SettingHelpPage.SETTINGS_HELP_CONFIRM_REGISTRATION.ordinal -> {
                        navigate(SettingHelpFragmentDirections.actionSettingAboutToAuthInfoConfirm())
                    }
                    SettingHelpPage.SETTINGS_HELP_DELETE_ACCOUNT.ordinal -> {
                        navigate(SettingHelpFragmentDirections.actionSettingAboutToSettingDelete())
                    }
                    SettingHelpPage.SETTINGS_HELP_LOGOUT_ACCOUNT.ordinal -> {
                        showLogoutConfirmDialog()
                    }
                    else -> {
                        navigate(SettingHelpFragmentDirections.actionSettingAboutToSettingHelpDetail(it))
                    }
                }
            }
        }
    }

    private fun showLogoutConfirmDialog() {
        // While a dialog is held, the elvis keeps it and neither builds nor shows another, so
        // repeated taps never stack dialogs; the dismiss listener clears the reference so the next
        // tap builds a fresh one.
        logoutConfirmDialog = logoutConfirmDialog ?: AlertDialog.Builder(requireContext())
            .setTitle(R.string.settings_logout_dialog_title)
            .setMessage(R.string.dialog_message_logout)
            .setNegativeButton(R.string.dialog_button_close, null)
            .setPositiveButton(R.string.settings_logout_dialog_positive) { _, _ ->
                lifecycleScope.launch {
                    // Collection starts only after the positive button is pressed and runs in the
                    // fragment's lifecycleScope, not the view's.
                    viewModel.logoutAccountFlow.collectLatest {
                        if (it is LoadState.Loaded) {
                            // On success, local data, device info and the location service are
                            // cleared before navigating to the top destination.
                            viewModel.clearLocalData()
                            DeviceInfo.reset(requireContext())
                            requireActivity().stopService(
                                Intent(requireActivity(), LocationService::class.java)
                            )
                            navigate(SettingHelpFragmentDirections.actionToTop())
                        } else if (it is LoadState.Error) {
                            // On error the indicator is hidden and a separate error dialog is
                            // shown; collection continues.
                            binding.indicator.visibility = View.INVISIBLE
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.unexpected_error_msg)
                                .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                                .show()
                        } else {
                            // Any state other than Loaded or Error shows the indicator.
                            binding.indicator.visibility = View.VISIBLE
                        }
                    }
                }
            }
            .setOnDismissListener { logoutConfirmDialog = null }
            .show()
    }
}
