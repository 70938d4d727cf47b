/*
 * Shows a spot from the fragment arguments as a bottom sheet: its spot type sets the title, and
 * the spot goes to a one-column list adapter. The adapter reports taps through an
 * OnItemClickInSpotListener, which closes the sheet and passes the tap to the parent fragment. The
 * two page-name overrides report this screen to FragmentPageRepository.
 */
package app.whoo.ui.maps.myspot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSpotGroupBinding
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.maps.marker.MarkerItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The sheet that lists a spot and the users staying in it; the spot comes in the arguments under
 * KEY_SPOT_MARKER. A tap on a row closes it and hands the row to the map when the map listens.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class MySpotGroupFragment : Hilt_MySpotGroupFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Set in onCreateView, so reading it earlier throws, because the property is lateinit.
     */
    lateinit var binding: FragmentSpotGroupBinding

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        // Calls setCurrentPage with no arguments, unlike setCurrentClassName, which passes the
        // class's simple name and null.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when there are no arguments. checkNotNull throws
        // IllegalStateException when nothing of type Spot is stored under KEY_SPOT_MARKER.
        val spot = checkNotNull(
            BundleCompat.getParcelable(requireArguments(), KEY_SPOT_MARKER, MarkerItem.Stayable.Spot::class.java)
        )
        // A null spotType sets the title text to null, so the title shows empty.
        binding.friendGroupTitle.text = spot.spotType?.let { getString(it.typeTextRes) }
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = MySpotGroupListRecyclerViewAdapter(spot, object : OnItemClickInSpotListener {
            override fun onUserMarkerClickInSpot(spot: MarkerItem.Stayable.Spot, user: MarkerItem.User) {
                // Closes the sheet before forwarding the tap. When the parent fragment does not
                // implement the listener, the tap only closes the sheet.
                dismiss()
                (parentFragment as? OnItemClickInSpotListener)?.onUserMarkerClickInSpot(spot, user)
            }

            override fun onSpotMarkerClickInSpot(spot: MarkerItem.Stayable.Spot) {
                dismiss()
                (parentFragment as? OnItemClickInSpotListener)?.onSpotMarkerClickInSpot(spot)
            }
        })
    }

    companion object {
        /**
         * Callers must store the Spot parcelable under this key, or onViewCreated fails.
         */
        const val KEY_SPOT_MARKER = "KEY_SPOT_MARKER"
    }

    interface OnItemClickInSpotListener {
        fun onUserMarkerClickInSpot(spot: MarkerItem.Stayable.Spot, user: MarkerItem.User)
        fun onSpotMarkerClickInSpot(spot: MarkerItem.Stayable.Spot)
    }
}
