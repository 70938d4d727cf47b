/*
 * Lists the premium notification settings in a bottom sheet and writes toggles back to the view
 * model. Each emission of notificationSettings builds a fresh SettingNotificationListAdapter and
 * sets it on the RecyclerView. The adapter's callback passes the item and its new checked state to
 * updateNotificationSetting.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSettingNotificationBinding
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet of the premium notification settings.
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingNotificationFragment : Hilt_SettingNotificationFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentSettingNotificationBinding? = null
    private val binding get() = requireNotNull(_binding)

    private val viewModel: SettingNotificationViewModel by viewModels()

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
        _binding = FragmentSettingNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnSafeClickListener { dismiss() }
        // Collection ends with the view, so binding is not read after onDestroyView clears it.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission replaces the adapter rather than diffing, so the whole list is rebound
            // from the new items.
            viewModel.notificationSettings.collect { items ->
                binding.recyclerView.adapter = SettingNotificationListAdapter(items) { item, isChecked ->
                    viewModel.updateNotificationSetting(item, isChecked)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
