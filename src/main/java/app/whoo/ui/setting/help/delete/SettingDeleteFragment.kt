/*
 * Shows a half-modal sheet that confirms account deletion. Tapping delete collects the view
 * model's delete flow and reacts to each load state, while cancel only dismisses the sheet. A
 * full-screen indicator stays hidden until a state other than Error or Loaded arrives. An error
 * hides the indicator again and shows a dialog. Success clears local data, resets device info and
 * stops the location service, then navigates to the top destination.
 */
package app.whoo.ui.setting.help.delete

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSettingDeleteBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.model.DeviceInfo
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.service.location.LocationService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingDeleteFragment : Hilt_SettingDeleteFragment() {

    /**
     * Set by Hilt injection; lateinit throws if it is read before injection has run.
     */
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Records this class's simple name, with a null second argument, as the current page.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this.javaClass.simpleName, null)
    }

    /**
     * Calls setCurrentPage with no arguments, so its defaults decide what is recorded.
     */
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    private val viewModel by viewModels<SettingDeleteViewModel>()
    /**
     * Gives the base class the same contents view that onCreateView passes to
     * openNavigationHalfModal.
     */
    override fun getContent(): View {
        return binding.contents
    }

    private var _binding: FragmentSettingDeleteBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView sets the backing field.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingDeleteBinding.inflate(inflater, container, false)
        // Stretches the indicator to the full display height, for example 2400 px on a screen 2400
        // pixels tall, and reassigns the params so the change takes effect.
        binding.indicator.layoutParams.apply {
            height = resources.displayMetrics.heightPixels
        }.also {
            binding.indicator.layoutParams = it
        }
        binding.indicator.visibility = View.INVISIBLE
        val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        binding.apply {
            openNavigationHalfModal(
                contents = contents,
                background = backgroundDrawable,
                heightRatio = 0.9f,
                maxHeightRatio = 1.0f,
                handle = halfModalBottomSheetHandle,
                backgroundScheme = BackgroundScheme.WhooColor
            )

        }
        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swaps in neon button backgrounds only when runIfNeon runs its block for the current
        // color.
        currentWhooColor.runIfNeon {
            binding.apply {
                delete.setBackgroundResource(R.drawable.background_neon_red)
                cancel.setBackgroundResource(R.drawable.background_neon_purple)
            }
        }
        binding.delete.setOnClickListener {
            // Each tap reads deleteAccountFlow afresh and launches its own collection in the
            // fragment's lifecycle scope.
            lifecycleScope.launch {
                viewModel.deleteAccountFlow.collectLatest { loadState ->
                    when(loadState) {
                        is LoadState.Error -> {
                            binding.indicator.visibility = View.INVISIBLE
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.unexpected_error_msg)
                                .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                                .show()
                        }
                        is LoadState.Loaded -> {
                            // Cleanup runs while the fragment is still attached, because
                            // requireContext and requireActivity throw once it is detached, so
                            // navigation comes last.
                            viewModel.clearLocalData()
                            DeviceInfo.reset(requireContext())
                            requireActivity().stopService(Intent(requireActivity(), LocationService::class.java))
                            navigate(SettingDeleteFragmentDirections.actionToTop())
                        }
                        else -> {
                            // Catches LoadState.Loading, which the flow emits first as its initial
                            // value, so the indicator appears as soon as collection starts.
                            binding.indicator.visibility = View.VISIBLE
                        }
                    }

                }
            }
        }
        // Dismisses without touching the view model, so no delete request is made.
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
