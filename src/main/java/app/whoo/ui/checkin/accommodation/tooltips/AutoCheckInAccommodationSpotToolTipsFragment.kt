/*
 * Shows a check-in marker's place as a full-screen, transparent, undimmed tooltip dialog and
 * reports back how it was closed. Before the dialog is built, the caller sets checkInMarker and
 * lambda. onCreateDialog fills the labels from the marker and registers three result listeners on
 * the parent fragment. Each listener records a state string in dialogState and dismisses the
 * dialog. onDismiss turns that state into one fragment result. onDestroyView removes the listeners
 * again.
 */
package app.whoo.ui.checkin.accommodation.tooltips

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.whoo.R
import app.whoo.api.response.CheckInSpot
import app.whoo.api.response.SpotType
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.FragmentAutoCheckInAccommodationSpotToolTiopsBinding
import app.whoo.extensions.getParcel
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.checkin.CheckInCategoryType
import app.whoo.ui.maps.MapsFragmentDirections
import app.whoo.ui.maps.marker.MarkerItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Hilt plugin generates the Hilt_ base class, which extends GatekeeperDialogFragment.
 */
@AndroidEntryPoint(GatekeeperDialogFragment::class)
class AutoCheckInAccommodationSpotToolTipsFragment : Hilt_AutoCheckInAccommodationSpotToolTipsFragment() {

    /**
     * Keys for the result sent when the dialog closes without any recorded result.
     */
    companion object {
        const val CHECK_IN_MY_SPOT = "CHECK_IN_MY_SPOT"
        const val CHECK_IN_ID = "CHECK_IN_ID"
        const val CHECK_IN_TOOL_TIPS_CLOSE = "CHECK_IN_TOOL_TIPS_CLOSE"
    }

    /**
     * Records this dialog's simple class name as the current page.
     */
    override fun setCurrentClassName() {
        val className = this.javaClass.simpleName
        fragmentPageRepository.setCurrentPage(className, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    private var _binding: FragmentAutoCheckInAccommodationSpotToolTiopsBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateDialog inflates the layout or once
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)
    /**
     * -1 means no deletion id has arrived.
     */
    private var checkInId = -1
    /**
     * Set only by the result listeners; while empty, onDismiss sends the default close result.
     */
    private var dialogState = ""

    private val viewModel: AutoCheckInAccommodationSpotToolTipsViewModel by viewModels()

    /**
     * Read once in onCreateDialog; if null there, the labels stay as inflated and the place image
     * gets no click handler.
     */
    var checkInMarker: MarkerItem.CheckIn? = null
    /**
     * Runs on every onStart, after the window is configured.
     */
    var lambda: () -> Unit = {}

    private var checkInSpot: CheckInSpot? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = Dialog(requireContext(), R.style.BaseBottomSheetDialog)

        _binding = FragmentAutoCheckInAccommodationSpotToolTiopsBinding.inflate(requireActivity().layoutInflater)

        val context = binding.root.context

        dialog.setCanceledOnTouchOutside(true)
        // Any touch on the root dismisses the dialog. Returning false leaves the event unconsumed.
        binding.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dialog.dismiss()
                }
                MotionEvent.ACTION_UP -> {
                    dialog.dismiss()
                }
                else -> {
                    dialog.dismiss()
                }
            }

            return@setOnTouchListener false
        }

        checkInMarker?.let {
            // Without a spot type, a stay check-in shows the lodging label with its stay count.
            // Any other category shows the marker name with its visit count. A null count prints
            // 0.
            if (it.spotType == null) {

                if (CheckInCategoryType.getType(it.userCheckIn.spotCategory.value) == CheckInCategoryType.STAY_CHECK_IN) {
                    binding.autoCheckInAccommodationMapPlace.text =  context.getString(R.string.check_in_auto_lodging_spot)
                    binding.autoCheckInAccommodationMapStayText.text = context.getString(R.string.check_in_auto_i_am_stayed_here, it.userCheckIn.stayCheckInCount ?: 0)
                } else {
                    binding.autoCheckInAccommodationMapPlace.text = it.name
                    binding.autoCheckInAccommodationMapStayText.text = context.getString(R.string.check_in_auto_i_am_visited_here, it.userCheckIn.checkinCount ?: 0)
                }
            } else {

                // A spot type outside the three listed gives an empty place label. The stay/visit
                // text is not set in this branch.
                binding.autoCheckInAccommodationMapPlace.text = when (it.spotType) {
                    SpotType.HOUSE -> context.getString(R.string.check_in_auto_house)
                    SpotType.SCHOOL -> context.getString(R.string.check_in_auto_school)
                    SpotType.OFFICE -> context.getString(R.string.check_in_auto_office)
                    else -> ""
                }

            }

            // Opens the auto-spot screen with the marker's id, category identifier and name.
            binding.autoCheckInAccommodationMapPlaceImage.setOnClickListener { _ ->
                findNavController().navigate(
                    MapsFragmentDirections.actionMapsToCheckinAutoSpot(
                        it.id,
                        it.category.identifier,
                        it.name
                    )
                )
            }

        }

        // getBoolean returns false for a missing key, so the image is hidden only when
        // FROM_YOUR_WORLD is true.
        arguments?.getBoolean("FROM_YOUR_WORLD")?.let {
            if (it) binding.autoCheckInAccommodationMapPlaceImage.visibility = View.GONE
        }

        // The three listeners share dialogState, so whichever fires last before dismissal decides
        // what onDismiss sends.
        parentFragment?.setFragmentResultListener(
            "CHECK_IN_REQUEST_DELETED_KEY"
        ) { _, bundle ->
            checkInId = bundle.getInt("CHECK_IN_RESULT_DELETED_KEY")

            // A bundle without the key yields 0, which is not -1, so it still dismisses.
            if (checkInId != -1) {
                dialogState = "CHECK_IN_RESULT_DELETED_KEY"
                dialog.dismiss()
            }

        }


        parentFragment?.setFragmentResultListener(
            "CHECK_IN_REQUEST_TO_MYSPOT_KEY"
        ) { _, bundle ->

            checkInSpot = bundle.getParcel("CHECK_IN_RESULT_MYSPOT_KEY", CheckInSpot::class.java)

            // Dismisses when the spot is missing or its id is anything but -1. A spot with id -1
            // keeps the dialog open.
            if (checkInSpot == null || checkInSpot?.id != -1L) {
                dialogState = "CHECK_IN_RESULT_CHECK_IN_KEY"
                dialog.dismiss()
            }

        }

        parentFragment?.setFragmentResultListener(
            "CHECK_IN_REQUEST_ADJUST_LOCATION_KEY"
        ) { _, bundle ->

            val isAdjust = bundle.getBoolean("CHECK_IN_RESULT_ADJUST_LOCATION_KEY")

            if (isAdjust) {
                dialogState = "CHECK_IN_RESULT_ADJUST_LOCATION_KEY"
                dialog.dismiss()
            }

        }
        

        dialog.setContentView(binding.root)

        return dialog
    }

    override fun onStart() {
        super.onStart()

        // Fills the screen with a transparent window and no dim. NOT_TOUCH_MODAL lets touches
        // outside the window reach what lies behind it.
        dialog?.window?.run {

            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setDimAmount(0f)
        }


        lambda()
    }

    /**
     * Removing the listeners keeps them from firing into this dialog after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        parentFragment?.clearFragmentResultListener("CHECK_IN_REQUEST_DELETED_KEY")
        parentFragment?.clearFragmentResultListener("CHECK_IN_REQUEST_TO_MYSPOT_KEY")
        parentFragment?.clearFragmentResultListener("CHECK_IN_REQUEST_ADJUST_LOCATION_KEY")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Falls back to 0 when no marker is set.
        val id = checkInMarker?.id ?: 0

        // The first three states send a result under the same request key that triggered them,
        // adding the marker id. Any other state sends CHECK_IN_MY_SPOT with the close flag.
        when (dialogState) {
            "CHECK_IN_RESULT_DELETED_KEY" -> {
                setFragmentResult(
                    "CHECK_IN_REQUEST_DELETED_KEY",
                    bundleOf(
                        "CHECK_IN_RESULT_DELETED_KEY" to checkInId
                    )
                )
            }

            "CHECK_IN_RESULT_CHECK_IN_KEY" -> {
                setFragmentResult(
                    "CHECK_IN_REQUEST_TO_MYSPOT_KEY",
                    bundleOf(
                        "CHECK_IN_RESULT_MYSPOT_KEY" to checkInSpot,
                        "CHECK_IN_RESULT_CHECK_IN_KEY" to id
                    )
                )
            }

            "CHECK_IN_RESULT_ADJUST_LOCATION_KEY" -> {

                setFragmentResult(
                    "CHECK_IN_REQUEST_ADJUST_LOCATION_KEY",
                    bundleOf(
                        "CHECK_IN_RESULT_ADJUST_LOCATION_KEY" to id
                    )
                )

            }

            else -> {
                setFragmentResult(
                    CHECK_IN_MY_SPOT,
                    bundleOf(
                        CHECK_IN_ID to id,
                        CHECK_IN_TOOL_TIPS_CLOSE to true
                    )
                )
            }
        }
    }
}
