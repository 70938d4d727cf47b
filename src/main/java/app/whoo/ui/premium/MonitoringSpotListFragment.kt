/*
 * Lists one friend's monitoring spots in a bottom sheet and lets the user toggle a spot, open a
 * custom spot, or add one. The view model is created through provider objects that share one
 * lazily resolved owner. Two collectors run for the view's lifetime: one feeds the spot list to
 * the adapter, and the other moves to the done screen. The fetch runs only after both collectors
 * have started.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentMonitoringSpotListBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet of one friend's monitoring spots (args: userId).
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class MonitoringSpotListFragment : Hilt_MonitoringSpotListFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentMonitoringSpotListBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read outside the view's lifetime.
     */
    private val binding get() = requireNotNull(_binding)

    private val viewModel: MonitoringSpotListViewModel by run {
        // The owner is resolved once, on first use, and shared by the store, extras and factory
        // providers, so all three see the same owner. NONE skips locking, so this must only be
        // touched from one thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))
        createViewModelLazy(
            MonitoringSpotListViewModel::class,
            ViewModelStoreProvider(owner),
            CreationExtrasProvider(null, owner),
            MonitoringSpotListFactoryProvider(this, owner),
        )
    }

    /**
     * userId is passed to every navigation to the spot setting screen.
     */
    private val args: MonitoringSpotListFragmentArgs by navArgs()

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
        _binding = FragmentMonitoringSpotListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pageClose.setOnSafeClickListener { dismiss() }
        // Toggling a spot sends the new availability and the spot id to the view model. Custom and
        // add both open the setting screen, with the converted spot or with null.
        val adapter = MonitoringSpotItemAdapter(
            onClickSpot = { available, spot -> viewModel.updateMonitoringAvailability(available, spot.id) },
            onClickSpotOff = {},
            onClickCustomSpot = {
                navigate(MonitoringSpotListFragmentDirections.actionToSettingMonitoringSpot(it.toCustomSpot(), args.userId))
            },
            onClickAddMonitoringSpot = {
                navigate(MonitoringSpotListFragmentDirections.actionToSettingMonitoringSpot(null, args.userId))
            },
        )
        binding.recyclerView.adapter = adapter
        // The callback runs once the diff is committed, so the forced rebind sees the new list.
        viewLifecycleOwner.lifecycleScope.launch {
            // A list resent after a failed toggle equals the shown one, so the diff alone would
            // not rebind; rebinding resets each check to the stored state.
            viewModel.monitoringSpots.collect { adapter.submitList(it) { adapter.notifyDataSetChanged() } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every emission navigates to the done screen.
            viewModel.completeMonitoringSpotOn.collect { navigate(MonitoringSpotListFragmentDirections.actionToDone()) }
        }
        // lifecycleScope uses the main dispatcher's immediate mode, so both collectors are already
        // collecting when this fetch starts.
        viewModel.fetchMonitoringSpots()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the destroyed view hierarchy is not kept alive.
        _binding = null
    }
}
