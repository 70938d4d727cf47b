/*
 * Shows a searchable list of friends in a bottom sheet and opens the monitoring spot list for the
 * tapped friend. Text typed in the search field is written to the view model's searchQuery. Each
 * value emitted by targetUsersFlow is handed to the list adapter while the view exists. The view
 * model is built from one lazily resolved store owner shared by the store, extras and factory
 * providers, so all three read the same owner.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSelectMonitoringTargetUserBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet to choose the friend whose spots are monitored.
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SelectMonitoringTargetUserListFragment : Hilt_SelectMonitoringTargetUserListFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentSelectMonitoringTargetUserBinding? = null
    /**
     * Throws IllegalArgumentException when read outside the view's lifetime instead of handing
     * back a stale binding.
     */
    private val binding get() = requireNotNull(_binding)

    private val viewModel: SelectMonitoringTargetUserListViewModel by run {
        // With NONE no lock is taken, so this lazy expects its first read on one thread. The
        // single lazy is given to all three providers, so the view model store and its default
        // factory come from the same owner.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))
        createViewModelLazy(
            SelectMonitoringTargetUserListViewModel::class,
            ViewModelStoreProvider(owner),
            CreationExtrasProvider(null, owner),
            SelectMonitoringTargetUserListFactoryProvider(this, owner),
        )
    }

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
        _binding = FragmentSelectMonitoringTargetUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pageClose.setOnSafeClickListener { dismiss() }
        // A tapped row navigates to the monitoring spot list with that user's id.
        val adapter = MonitoringTargetUserListAdapter(
            object : DiffUtil.ItemCallback<SelectMonitoringTargetUserListViewModel.ListItem>() {
                // Both callbacks use full equality, so a row whose fields change is treated by
                // DiffUtil as removed and inserted rather than updated in place.
                override fun areItemsTheSame(
                    oldItem: SelectMonitoringTargetUserListViewModel.ListItem,
                    newItem: SelectMonitoringTargetUserListViewModel.ListItem,
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: SelectMonitoringTargetUserListViewModel.ListItem,
                    newItem: SelectMonitoringTargetUserListViewModel.ListItem,
                ) = oldItem == newItem
            }
        ) { user ->
            navigate(SelectMonitoringTargetUserListFragmentDirections.actionToMonitoringSpotList(user.id))
        }
        binding.recyclerView.adapter = adapter
        // A null Editable becomes an empty query through orEmpty, so searchQuery never receives
        // null.
        binding.editText.doAfterTextChanged { viewModel.searchQuery.value = it?.toString().orEmpty() }
        // Collection runs in the view's lifecycle scope and ends when the view is destroyed, so
        // the adapter built for this view is not fed after onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.targetUsersFlow.collect { adapter.submitData(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any read of binding throws until the next onCreateView.
        _binding = null
    }
}
