package app.whoo.ui.maps.myspot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSpotGroupBinding
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.maps.marker.MarkerItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The sheet that lists a spot and the users staying in it.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class MySpotGroupFragment : Hilt_MySpotGroupFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    lateinit var binding: FragmentSpotGroupBinding

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpotGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    interface OnItemClickInSpotListener {
        fun onUserMarkerClickInSpot(spot: MarkerItem.Stayable.Spot, user: MarkerItem.User)
        fun onSpotMarkerClickInSpot(spot: MarkerItem.Stayable.Spot)
    }
}
