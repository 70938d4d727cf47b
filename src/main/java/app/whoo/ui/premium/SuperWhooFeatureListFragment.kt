/*
 * Presents the premium feature menu as a bottom sheet. Its buttons navigate to the What's up
 * history, the monitoring target list, the notification settings and the colour change screen.
 * While the view exists, the date from superWhooStartsAt is shown in yyyy/MM/dd form. The premium
 * badge switch is first set from the fetched settings and only then wired to
 * updateDisplayPremiumBadge.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSuperWhooFeatureListBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.whoocolor.WhooColor
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet listing the premium features.
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SuperWhooFeatureListFragment : Hilt_SuperWhooFeatureListFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentSuperWhooFeatureListBinding? = null
    private val binding get() = requireNotNull(_binding)

    private val viewModel: SuperWhooFeatureListViewModel by viewModels()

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
        _binding = FragmentSuperWhooFeatureListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnSafeClickListener { dismiss() }
        binding.lookBackWhatsUp.setOnSafeClickListener {
            navigate(SuperWhooFeatureListFragmentDirections.actionToWhatsUpHistory())
        }
        binding.monitoringSettings.setOnSafeClickListener {
            navigate(SuperWhooFeatureListFragmentDirections.actionToMonitoringTargetUserList())
        }
        binding.notificationSettings.setOnSafeClickListener {
            navigate(SuperWhooFeatureListFragmentDirections.actionToSettingNotification())
        }
        // Each of the four colour views opens the colour change screen with its own WhooColor;
        // adding a colour needs one more entry here.
        mapOf(
            binding.whooColorStandard to WhooColor.STANDARD,
            binding.whooColorOriginal to WhooColor.ORIGINAL,
            binding.whooColorPop to WhooColor.POP,
            binding.whooColorNeon to WhooColor.NEON,
        ).forEach { (view, whooColor) ->
            view.setOnSafeClickListener {
                navigate(SuperWhooFeatureListFragmentDirections.actionToWhooColorChange(whooColor))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The pattern gives a zero-padded four-digit year, two-digit month and two-digit day,
            // and a new formatter is built for each emission.
            viewModel.superWhooStartsAt.collect {
                binding.startSuperWhooText.text = getString(
                    R.string.superwhoo_started_at, it.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // If fetching fails, the switch keeps its layout default, and the listener below is
            // still attached.
            viewModel.fetchPremiumUserSettings().onSuccess {
                binding.premiumBadgeSwitch.isChecked = it.premiumUserSetting.displayPremiumBadge
            }
            // The listener is attached only after the initial isChecked. Attaching it first would
            // send the fetched value straight back through updateDisplayPremiumBadge.
            binding.premiumBadgeSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateDisplayPremiumBadge(isChecked)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
