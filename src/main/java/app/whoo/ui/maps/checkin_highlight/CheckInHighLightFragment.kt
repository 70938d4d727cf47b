/*
 * Shows the user's check-in histories as a horizontal list inside a parent maps fragment and
 * passes item taps and create taps up to that parent's MapsViewModel. On every resume it asks its
 * own view model to reload histories. Each LiveData emission rebuilds the adapter from a filtered,
 * sorted list. Taps go through CheckInHighLightViewModel's flow, which is collected only while the
 * view exists, and are relayed to the shared MapsViewModel.
 */
package app.whoo.ui.maps.checkin_highlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentCheckInHighLightBinding
import app.whoo.extensions.convertDpToPx
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.component.MarginItemDecoration
import app.whoo.ui.checkin.CheckInCategoryType
import app.whoo.ui.maps.MapsViewModel
import app.whoo.ui.maps.marker.MarkerItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperFragment::class)
class CheckInHighLightFragment : Hilt_CheckInHighLightFragment() {

    private var _binding: FragmentCheckInHighLightBinding? = null

    @Inject lateinit var fragmentPageRepository: FragmentPageRepository

    internal val viewModel: CheckInHighLightViewModel by viewModels()

    /**
     * Scoped to the parent fragment, so this instance is shared with the parent;
     * requireParentFragment throws if this fragment is not nested.
     */
    internal val mapsViewModel: MapsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws outside that window.
     */
    private val binding get() = checkNotNull(_binding)

    override fun setCurrentClassName() {
        // The page is recorded only while the fragment is visible.
        if (isVisible) {
            fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
        }
    }

    override fun setPreClassName() {
        if (isVisible) {
            fragmentPageRepository.setCurrentPage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckInHighLightBinding.inflate(inflater, container, false)
        // Hidden until the first emission shows there is at least one history.
        binding.separator.visibility = View.GONE
        binding.historiesRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                MarginItemDecoration(
                    convertDpToPx(0),
                    convertDpToPx(0),
                    convertDpToPx(6),
                    convertDpToPx(0)
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.checkInHistories.observe(viewLifecycleOwner) { checkInList ->
            binding.separator.visibility = if (checkInList.isEmpty()) View.GONE else View.VISIBLE
            // Drops UNKNOWN and CHECKINED categories and my-spot recommendations. The `!= true`
            // check keeps items whose flag is null. Items are sorted ascending by stayedAt.
            val filterList = checkInList.filter { checkInHistory ->
                CheckInCategoryType.getType(checkInHistory.checkIn.spotCategory.value) != CheckInCategoryType.UNKNOWN
                        && CheckInCategoryType.getType(checkInHistory.checkIn.spotCategory.value) != CheckInCategoryType.CHECKINED
                        && checkInHistory.checkIn.isMyspotRecommend != true
            }.sortedBy { it.stayedAt }
            val onItemClickInListener = object : OnItemClickInListener {
                override fun onCheckInMarkerClick(marker: MarkerItem.CheckIn) {
                    viewModel.setOnClickCheckInHighlightItem(marker)
                }
            }
            // A new adapter replaces the old one on every emission instead of updating it in
            // place.
            val checkInHighLightItemAdapter =
                CheckInHighLightItemAdapter(
                    filterList,
                    onItemClickInListener
                )
            binding.historiesRecyclerView.apply {
                adapter = checkInHighLightItemAdapter
                // Jumps to the last item, the one with the largest stayedAt.
                scrollToPosition(filterList.size - 1)
            }
        }
        // Tied to the view lifecycle, so collection stops in onDestroyView and starts again with
        // the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onClickCheckInHighlightItem.collect {
                // The highlight flag is set before the tapped item is handed to the parent.
                mapsViewModel.showCheckInHighLight.value = true
                mapsViewModel.setOnClickCheckInHighlightItem(it)
            }
        }
        binding.createCardView.setOnClickListener {
            mapsViewModel.triggerEventCheckIn()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the user comes back to the screen.
        viewModel.getCheckInHiLights()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }
}
