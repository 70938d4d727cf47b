/*
 * Shows a half-height sheet that asks what to do with an automatic check-in, and picks its labels
 * and click actions from whether the checkInCategoryType argument is STAY_CHECK_IN. For a stay,
 * the first row confirms and registers the spot as a house, another row asks for location
 * adjustment, and the third deletes the check-in. Otherwise the first row confirms a deletion and
 * the third only closes the sheet. Clicks call suspend methods on the view model. setupFlow
 * collects that view model's action flow and turns each action into a fragment result on the
 * request keys below, then closes the sheet.
 */
package app.whoo.ui.checkin.accommodation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.api.response.SpotType
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentAutoCheckInAccommodationSpotBinding
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.checkin.CheckInCategoryType
import app.whoo.ui.dialog.GradientMessageDialogFragment
import app.whoo.ui.userpage.MainActivityFunctions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 宿泊施設選択ページの表示
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class AutoCheckInAccommodationSpotFragment : Hilt_AutoCheckInAccommodationSpotFragment() {

    /**
     * Request keys name the channel a listener registers for, and result keys name the single
     * entry inside each bundle. For example, a deletion arrives on CHECK_IN_REQUEST_DELETED_KEY
     * with the id stored under CHECK_IN_RESULT_DELETED_KEY.
     */
    companion object {
        const val CHECK_IN_REQUEST_TO_MYSPOT_KEY = "CHECK_IN_REQUEST_TO_MYSPOT_KEY"
        const val CHECK_IN_REQUEST_DELETED_KEY = "CHECK_IN_REQUEST_DELETED_KEY"
        const val CHECK_IN_REQUEST_ADJUST_LOCATION_KEY = "CHECK_IN_REQUEST_ADJUST_LOCATION_KEY"

        const val CHECK_IN_RESULT_DELETED_KEY = "CHECK_IN_RESULT_DELETED_KEY"
        const val CHECK_IN_RESULT_MYSPOT_KEY = "CHECK_IN_RESULT_MYSPOT_KEY"
        const val CHECK_IN_RESULT_ADJUST_LOCATION_KEY = "CHECK_IN_RESULT_ADJUST_LOCATION_KEY"
        const val CHECK_IN_RESULT_CHECK_IN_KEY = "CHECK_IN_RESULT_CHECK_IN_KEY"
    }

    private val viewModel: AutoCheckInAccommodationSpotViewModel by viewModels()

    private val args: AutoCheckInAccommodationSpotFragmentArgs by navArgs()

    /**
     * Set only when the host activity implements MainActivityFunctions. It is cleared in onDetach
     * so the activity is not referenced after detachment.
     */
    private var mainActivityFunctions: MainActivityFunctions? = null

    private var _binding: FragmentAutoCheckInAccommodationSpotBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has inflated the layout.
     */
    private val binding get() = checkNotNull(_binding)

    override fun setCurrentClassName() {
        val className = this::class.java.simpleName
        // Records this class's simple name as the current page, with null as the second argument.
        fragmentPageRepository.setCurrentPage(className, null)
    }
    override fun setPreClassName() {
        // Calls setCurrentPage with no arguments, so it relies on that method's defaults.
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View {
        // Gives the base class the inner contents view, the same view that openNavigationHalfModal
        // sizes.
        return binding.contents
    }


    /**
     * Hilt fills this field during super.onAttach.
     */
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository



    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity =requireActivity()
        if (activity is MainActivityFunctions) {
            this.mainActivityFunctions = activity
        }
    }

    // Viewのセットアップ
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root itself and the framework
        // attaches it.
        _binding = FragmentAutoCheckInAccommodationSpotBinding.inflate(inflater, container, false)
        val context = binding.root.context

        // A stay swaps both row images for their stayed-check-in variants. Other categories hide
        // the adjust-location row, so only the delete and close rows remain.
        if (CheckInCategoryType.getType(args.checkInCategoryType) == CheckInCategoryType.STAY_CHECK_IN) {
            binding.autoCheckInAccommodationSpotTitle.text =
                context.getString(R.string.check_in_auto_is_not_here_lodging_spot)
            binding.autoCheckInAccommodationSpotSelectFirstText.text =
                context.getString(R.string.check_in_auto_here_is_my_house)
            binding.autoCheckInAccommodationSpotSelectFirstImage.visibility = View.GONE
            binding.autoCheckInAccommodationSpotSelectFirstImageFromStayedCheckIn.visibility =
                View.VISIBLE
            binding.autoCheckInAccommodationSpotSelectSecondText.text =
                context.getString(R.string.check_in_auto_do_not_show_in_my_map)
            binding.autoCheckInAccommodationSpotSelectSecondImage.visibility = View.GONE
            binding.autoCheckInAccommodationSpotSelectSecondImageFromStayedCheckIn.visibility =
                View.VISIBLE
        } else {
            binding.autoCheckInAccommodationAdjustLocationArea.isVisible = false
            // The title is the check-in name followed by a question mark, so "Hotel A" shows as
            // "Hotel A?".
            binding.autoCheckInAccommodationSpotTitle.text = "${args.checkInName}?"
            binding.autoCheckInAccommodationSpotSelectFirstText.text =
                context.getString(R.string.dialog_button_delete)
            binding.autoCheckInAccommodationSpotSelectSecondText.text =
                context.getString(R.string.dialog_button_close)
        }

        // Collection runs in the fragment's lifecycleScope, not the view's. It starts only after
        // inflation because the action handlers touch binding.
        setupFlow()

        // Opens the contents at 40% of the available height. The maximum uses the same ratio, so
        // the sheet cannot grow, and both listeners do nothing.
        openNavigationHalfModal(
            contents = binding.contents,
            heightRatio = 0.4f,
            maxHeightRatio = 0.4f,
            openListener = {},
            closeListener = {}
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = binding.root.context

        // Both values are captured once here and reused by every click handler below.
        val checkInCategoryType = CheckInCategoryType.getType(args.checkInCategoryType)
        val checkInId = args.checkInId

        Timber.d("args.checkInId: $checkInId")

        if (checkInCategoryType == CheckInCategoryType.STAY_CHECK_IN) {

            val alertTitle = context.getString(R.string.check_in_auto_here_is_my_house)
            val alertMessage = context.getString(R.string.check_in_auto_exchange_spot_is_it_your_house)
            val alertPositiveButtonText = context.getString(R.string.check_in_auto_exchange_spot_is_it_your_spot_confirm)

            // Registering the spot as a house goes through a confirmation dialog first. Only its
            // positive button starts the request.
            binding.autoCheckInAccommodationSpotSelectArea.setOnClickListener {

                GradientMessageDialogFragment.newInstance(
                    title = alertTitle,
                    titleTextSize = 22,
                    message = alertMessage,
                    positiveButton = alertPositiveButtonText,
                    positiveButtonClickListener = {

                        lifecycleScope.launch {
                            // The result does not come back here. The view model reports success
                            // or failure through viewModel.action, which setupFlow handles.
                            viewModel.postSpots(checkInId.toLong(), SpotType.HOUSE.typeName)
                        }
                    }

                ).show(parentFragmentManager, "check_in_accommodation_spot_select_area2")
            }

            binding.autoCheckInAccommodationAdjustLocationArea.setOnClickListener {
                adjustLocation()
            }

            // In the stay layout this row deletes the check-in right away, with no confirmation,
            // unlike the delete row in the other branch.
            binding.autoCheckInAccommodationSpotSelectArea3.setOnClickListener {
                lifecycleScope.launch {
                    viewModel.deleteCheckIn(checkInId.toLong())
                }
            }
        } else {

            val alertTitle = context.getString(R.string.check_in_auto_delete_this_place_from_map)
            val alertMessage = context.getString(R.string.check_in_auto_delete_confirm)
            val alertPositiveButtonText = context.getString(R.string.settings_delete_dialog_positive)

            // In the non-stay layout the first row is the delete action, guarded by a confirmation
            // dialog.
            binding.autoCheckInAccommodationSpotSelectArea.setOnClickListener {

                GradientMessageDialogFragment.newInstance(
                    title = alertTitle,
                    titleTextSize = 22,
                    message = alertMessage,
                    positiveButton = alertPositiveButtonText,
                    positiveButtonClickListener = {

                        lifecycleScope.launch {
                            viewModel.deleteCheckIn(checkInId.toLong())
                        }
                    }

                ).show(parentFragmentManager, "check_in_accommodation_spot_select_area2")
            }

            // Here the third row only closes the sheet and sends no fragment result.
            binding.autoCheckInAccommodationSpotSelectArea3.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.mainActivityFunctions = null
    }

    private fun setupFlow() {

        lifecycleScope.launch {
            // LOADING shows the indicator. TOMYSPOT and DELETED each publish one fragment result,
            // hide the indicator and close the sheet. ERROR opens an alert.
            viewModel.action.collect { action ->
                when (action) {
                    is CheckInAction.LOADING -> showProgressDialog()

                    is CheckInAction.TOMYSPOT -> {

                        // The bundle carries action.checkInSpot under CHECK_IN_RESULT_MYSPOT_KEY,
                        // so a listener reads the spot back with that key.
                        setFragmentResult(
                            CHECK_IN_REQUEST_TO_MYSPOT_KEY,
                            bundleOf(
                                CHECK_IN_RESULT_MYSPOT_KEY to action.checkInSpot
                            )
                        )
                        closeProgressDialog()

                        // The action can arrive while the screen is stopped and its state is
                        // saved, where dismiss() would throw.
                        dismissAllowingStateLoss()
                    }

                    is CheckInAction.DELETED -> {

                        // The id is converted to Int before it goes into the bundle, so a listener
                        // must read it as an Int; an id of 42L arrives as 42.
                        setFragmentResult(
                            CHECK_IN_REQUEST_DELETED_KEY,
                            bundleOf(
                                CHECK_IN_RESULT_DELETED_KEY to action.checkInId.toInt()
                            )
                        )
                        closeProgressDialog()

                        // The action can arrive while the screen is stopped and its state is
                        // saved, where dismiss() would throw.
                        dismissAllowingStateLoss()
                    }

                    is CheckInAction.ERROR -> {
                        showErrorDialog()
                    }
                }
            }
        }
    }

    private fun showProgressDialog() {
        binding.indicator.isVisible = true
    }

    private fun closeProgressDialog() {
        // INVISIBLE keeps the indicator's layout space, unlike GONE, so surrounding views do not
        // shift when it hides.
        binding.indicator.visibility = View.INVISIBLE
    }

    private fun showErrorDialog() {
        // The positive button has a null listener, so pressing it only closes the alert.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.unexpected_error_msg)
            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
            .show()
    }

    private fun adjustLocation() {

        // The bundle holds only the flag true; the listener on
        // CHECK_IN_REQUEST_ADJUST_LOCATION_KEY decides what adjustment follows.
        setFragmentResult(
            CHECK_IN_REQUEST_ADJUST_LOCATION_KEY,
            bundleOf(
                CHECK_IN_RESULT_ADJUST_LOCATION_KEY to true
            )
        )

        // Plain dismiss is used here because this runs from a click while the sheet is on screen.
        dismiss()
    }

}
