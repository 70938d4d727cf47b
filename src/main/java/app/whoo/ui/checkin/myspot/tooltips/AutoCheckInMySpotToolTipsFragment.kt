/*
 * Shows a transparent fullscreen dialog with a spot marker's type and check-in count. Any touch on
 * its content closes it, and tapping the place image opens the my-spot check-in screen, but only
 * from the maps screen. While it is shown, it listens through its parent fragment for update,
 * delete and adjust-location results. For each result it stores the payload and the kind in
 * dialogState, then dismisses itself. onDismiss then sends a matching result from this fragment,
 * or a close result with the marker id if no such result arrived.
 */
package app.whoo.ui.checkin.myspot.tooltips

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import app.whoo.R
import app.whoo.api.response.UserSpot
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.FragmentAutoCheckInMySpotToolTipsBinding
import app.whoo.extensions.getParcel
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.maps.MapsFragment
import app.whoo.ui.maps.MapsFragmentDirections
import app.whoo.ui.maps.marker.MarkerItem
import app.whoo.ui.maps.marker.toUserSpot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A fullscreen tooltip dialog shown for a my spot marker
 */
@AndroidEntryPoint(GatekeeperDialogFragment::class)
class AutoCheckInMySpotToolTipsFragment : Hilt_AutoCheckInMySpotToolTipsFragment() {
    private val viewModel: AutoCheckInMySpotToolTipsViewModel by viewModels()

    /**
     * Throws IllegalStateException if read before onCreateDialog inflates the layout.
     */
    private val binding get() = checkNotNull(_binding)
    private var _binding: FragmentAutoCheckInMySpotToolTipsBinding? = null

    private var userSpot: UserSpot? = null
    private var checkInId: Long = 0
    private var spotId: Long = 0
    /**
     * Empty until a result listener fires; onDismiss branches on it, and empty selects the close
     * branch.
     */
    private var dialogState: String = ""
    /**
     * Supplies the type, count and id used by the views and results; when null, the place text
     * stays empty and no close result is sent.
     */
    var spotMarker: MarkerItem.Stayable.Spot? = null

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    /**
     * Records this class's simple name as the current page in the repository.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BaseBottomSheetDialog)

        // Inflated without a parent because the root becomes the dialog's whole content view
        // below.
        _binding = FragmentAutoCheckInMySpotToolTipsBinding.inflate(requireActivity().layoutInflater)

        val context = binding.root.context

        dialog.setCanceledOnTouchOutside(true)

        // Dismiss on any touch on the root view
        binding.root.setOnTouchListener { _, event ->
            when (event.action) {
                // Every action dismisses, so the first event that reaches the root closes the
                // dialog; returning false leaves it unconsumed.
                MotionEvent.ACTION_DOWN -> dialog.dismiss()
                MotionEvent.ACTION_UP -> dialog.dismiss()
                else -> dialog.dismiss()
            }
            false
        }

        // Null when the marker or its spot type is missing, which leaves the view blank.
        binding.autoCheckInMySpotMapPlace.text = spotMarker?.spotType?.let { getString(it.typeTextRes) }

        if (spotMarker?.spotType != null) {
            // The count is written only when a spot type exists, and a null checkinCount is
            // formatted as 0.
            binding.autoCheckInMySpotMapStayText.text = context.getString(R.string.check_in_auto_i_am_stayed_here, spotMarker?.checkinCount ?: 0)
        }

        binding.autoCheckInMySpotMapPlaceImage.setOnClickListener {
            val action = MapsFragmentDirections.actionMapsToCheckinMySpot(-1, spotMarker?.toUserSpot(), false)
            // The destination may be a plain fragment or a dialog, so both destination types are
            // checked for the class name.
            val currentFragmentName =
                (findNavController().currentDestination as? FragmentNavigator.Destination)?.className
                    ?: ((findNavController().currentDestination as? DialogFragmentNavigator.Destination)?.className)

            // The action comes from the maps directions, so the tap is ignored on any other
            // destination.
            if (currentFragmentName == MapsFragment::class.java.name) {
                findNavController().navigate(action)
            }
        }

        // Handle update my spot result
        parentFragment?.let {
            // A null UserSpot is ignored and leaves the dialog open; a non-null one is kept so
            // onDismiss can forward it.
            it.setFragmentResultListener("MY_SPOT_REQUEST_UPDATED_KEY") { _, bundle ->
                val result = bundle.getParcel("MY_SPOT_RESULT_UPDATED_KEY", UserSpot::class.java)
                if (result != null) {
                    userSpot = result
                    dialogState = "MY_SPOT_RESULT_UPDATED_KEY"
                    dialog.dismiss()
                }
            }
        }

        // Handle delete myspot and checkins
        parentFragment?.let {
            // Each id equal to -1 is skipped. If both differ from -1, the spot branch runs second,
            // so dialogState ends as the deleted-spot case and only spotId is forwarded. For
            // example, checkInId 5 and spotId -1 forward check-in 5.
            it.setFragmentResultListener("MY_SPOT_REQUEST_DELETED_KEY") { _, bundle ->

                // Update checkin id after delete check-in
                checkInId = bundle.getLong("MY_SPOT_RESULT_DELETED_CHECK_IN_KEY")
                if (checkInId != -1L) {
                    userSpot = null
                    dialogState = "MY_SPOT_RESULT_DELETED_CHECK_IN_KEY"
                    dialog.dismiss()
                }

                // Update spot id after delete my spot
                spotId = bundle.getLong("MY_SPOT_RESULT_DELETED_MY_SPOT_KEY")
                if (spotId != -1L) {
                    userSpot = null
                    dialogState = "MY_SPOT_RESULT_DELETED_MY_SPOT_KEY"
                    dialog.dismiss()
                }
            }
        }

        // Handle get my spot adjust location result
        parentFragment?.let {
            it.setFragmentResultListener("MY_SPOT_REQUEST_ADJUST_LOCATION_KEY") { _, bundle ->
                val result = bundle.getBoolean("MY_SPOT_RESULT_ADJUST_LOCATION_KEY")
                // Only true triggers dismissal; false leaves the dialog open.
                if (result) {
                    dialogState = "MY_SPOT_RESULT_ADJUST_LOCATION_KEY"
                    dialog.dismiss()
                }
            }
        }

        dialog.setContentView(binding.root)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, after the dialog exists, so the window flags apply to the live
        // window.
        dialog?.window?.let { window ->
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Make us non-modal, so that others can receive touch events
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            // Together with setCanceledOnTouchOutside, an outside touch produces ACTION_OUTSIDE
            // and cancels the dialog, while non-modal mode still lets that touch reach the window
            // behind.
            window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // No dim and a transparent background keep the screen behind fully visible.
            window.setDimAmount(0f)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listeners registered through the parent, so later results no longer reach
        // this dialog's lambdas.
        parentFragment?.clearFragmentResultListener("MY_SPOT_REQUEST_UPDATED_KEY")
        parentFragment?.clearFragmentResultListener("MY_SPOT_REQUEST_DELETED_KEY")
        parentFragment?.clearFragmentResultListener("MY_SPOT_REQUEST_ADJUST_LOCATION_KEY")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Each branch forwards only the payload its listener stored, under the same request key it
        // arrived on.
        when (dialogState) {
            "MY_SPOT_RESULT_UPDATED_KEY" -> {
                // Send result with the updated my spot
                setFragmentResult(
                    "MY_SPOT_REQUEST_UPDATED_KEY",
                    bundleOf("MY_SPOT_RESULT_UPDATED_KEY" to userSpot)
                )
            }
            "MY_SPOT_RESULT_DELETED_CHECK_IN_KEY" -> {
                // Send result with the deleted check-in id
                setFragmentResult(
                    "MY_SPOT_REQUEST_DELETED_KEY",
                    bundleOf("MY_SPOT_RESULT_DELETED_CHECK_IN_KEY" to checkInId)
                )
            }
            "MY_SPOT_RESULT_DELETED_MY_SPOT_KEY" -> {
                // Send result with the deleted myspot id
                setFragmentResult(
                    "MY_SPOT_REQUEST_DELETED_KEY",
                    bundleOf("MY_SPOT_RESULT_DELETED_MY_SPOT_KEY" to spotId)
                )
            }
            "MY_SPOT_RESULT_ADJUST_LOCATION_KEY" -> {
                // Send result to adjust the location of the spot
                setFragmentResult(
                    "MY_SPOT_REQUEST_ADJUST_LOCATION_KEY",
                    bundleOf("MY_SPOT_RESULT_ADJUST_LOCATION_KEY" to spotMarker?.id)
                )
            }
            else -> {
                // close tooltips
                spotMarker?.let {
                    // Reports which marker's tooltip closed without another result; it is skipped
                    // when spotMarker is null.
                    setFragmentResult(
                        MY_SPOT_TOOL_TIPS,
                        bundleOf(MY_SPOT_TOOL_TIPS_CLOSE_FROM_MY_SPOT to it.id)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The request key and bundle key the caller listens on for the plain close result.
         */
        const val MY_SPOT_TOOL_TIPS = "MY_SPOT_TOOL_TIPS"
        const val MY_SPOT_TOOL_TIPS_CLOSE_FROM_MY_SPOT = "MY_SPOT_TOOL_TIPS_CLOSE_FROM_MY_SPOT"
    }
}
