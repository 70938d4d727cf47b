/*
 * Shows a half-height bottom sheet where the user can relabel a spot as house, school or office,
 * hide it from the map, or ask to adjust its location. The layout fills three option cards in an
 * order that depends on the spot's current type, and each card opens a confirmation dialog whose
 * positive button calls the view model. When args.checkInId is not -1 the check-in id drives the
 * request; otherwise the request falls back to args.userSpot. The view model's MySpotAction
 * stream, collected in setupFlow, reports each outcome to the caller through fragment results and
 * then closes the sheet.
 */
package app.whoo.ui.checkin.myspot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.api.response.SpotType
import app.whoo.databinding.FragmentAutoCheckInMySpotBinding
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.dialog.GradientMessageDialogFragment
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class AutoCheckInMySpotFragment : Hilt_AutoCheckInMySpotFragment() {

    /**
     * Records this fragment's simple class name, with a null second argument, as the current page
     * in the repository.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    /**
     * Calls the repository's no-argument setCurrentPage overload.
     */
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * Request keys and result keys come in pairs, and a caller must listen on the request key with
     * these exact strings to read the matching bundle entries. The deleted result carries both a
     * spot id and a check-in id because either path can trigger it.
     */
    companion object {
        const val MY_SPOT_REQUEST_CREATED_KEY = "MY_SPOT_REQUEST_CREATED_KEY"
        const val MY_SPOT_RESULT_CREATED_CHECK_IN_KEY = "MY_SPOT_RESULT_CREATED_CHECK_IN_KEY"
        const val MY_SPOT_RESULT_CREATED_MY_SPOT_KEY = "MY_SPOT_RESULT_CREATED_MY_SPOT_KEY"

        const val MY_SPOT_REQUEST_UPDATED_KEY = "MY_SPOT_REQUEST_UPDATED_KEY"
        const val MY_SPOT_RESULT_UPDATED_KEY = "MY_SPOT_RESULT_UPDATED_KEY"

        const val MY_SPOT_REQUEST_DELETED_KEY = "MY_SPOT_REQUEST_DELETED_KEY"
        const val MY_SPOT_RESULT_DELETED_MY_SPOT_KEY = "MY_SPOT_RESULT_DELETED_MY_SPOT_KEY"
        const val MY_SPOT_RESULT_DELETED_CHECK_IN_KEY = "MY_SPOT_RESULT_DELETED_CHECK_IN_KEY"

        const val MY_SPOT_REQUEST_ADJUST_LOCATION_KEY = "MY_SPOT_REQUEST_ADJUST_LOCATION_KEY"
        const val MY_SPOT_RESULT_ADJUST_LOCATION_KEY = "MY_SPOT_RESULT_ADJUST_LOCATION_KEY"
    }

    /**
     * Holds the inflated view binding, assigned in onCreateView.
     */
    private var _binding: FragmentAutoCheckInMySpotBinding? = null

    /**
     * Throws IllegalStateException if it is read before onCreateView has set _binding.
     */
    private val binding: FragmentAutoCheckInMySpotBinding
        get() = checkNotNull(_binding)

    private val viewModel: AutoCheckInMySpotViewModel by viewModels()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private val args: AutoCheckInMySpotFragmentArgs by navArgs()

    /**
     * Exposes the same contents container that onCreateView passes to openNavigationHalfModal.
     */
    override fun getContent(): View = binding.contents

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before setUIData and setupFlow run, because both read it through
        // the non-null accessor.
        _binding = FragmentAutoCheckInMySpotBinding.inflate(inflater, container, false)
        setUIData()
        // Collection runs in lifecycleScope, so actions keep being handled until the fragment's
        // lifecycle is destroyed.
        setupFlow()

        // Opens the sheet at 45% height, and the equal max ratio stops it from growing taller than
        // that.
        openNavigationHalfModal(
            binding.contents,
            heightRatio = 0.45f,
            maxHeightRatio = 0.45f,
            openListener = {},
            closeListener = {},
        )

        return binding.root
    }

    /**
     * Fills the title and the three option cards from the spot's current type, and wires the hide
     * and adjust-location cards.
     */
    private fun setUIData() {
        val spotType = args.userSpot?.spotType
        val context = binding.root.context
        // A null userSpot or null spotType falls to the else branch. For SCHOOL the first, second
        // and third slots get Office, House and School. For OFFICE they get School, House and
        // Office. HOUSE and the else branch both get House, School and Office.
        when (spotType) {
            SpotType.SCHOOL -> {
                binding.autoCheckInAccommodationSpotTitle.text = context.getString(R.string.auto_check_in_item_is_this_your_spot, context.getString(R.string.check_in_auto_school))
                setOffice(
                    binding.autoCheckInAccommodationSpotSelectFirstImage,
                    binding.autoCheckInAccommodationSpotSelectFirstText,
                    binding.autoCheckInAccommodationSpotSelectArea
                )
                setHouse(
                    binding.autoCheckInAccommodationSpotSelectSecondImage,
                    binding.autoCheckInAccommodationSpotSelectSecondText,
                    binding.autoCheckInAccommodationSpotSelectArea2
                )
                setSchool(
                    binding.autoCheckInAccommodationSpotSelectThirdImage,
                    binding.autoCheckInAccommodationSpotSelectThirdText,
                    binding.autoCheckInAccommodationSpotSelectArea3
                )
                // Area5 is the hide card, and every branch wires it the same way.
                binding.autoCheckInAccommodationSpotSelectArea5.setOnClickListener {
                    showDeleteConfirmDialog()
                }
            }
            SpotType.OFFICE -> {
                binding.autoCheckInAccommodationSpotTitle.text = context.getString(R.string.auto_check_in_item_is_this_your_spot, context.getString(R.string.check_in_auto_office))
                setSchool(
                    binding.autoCheckInAccommodationSpotSelectFirstImage,
                    binding.autoCheckInAccommodationSpotSelectFirstText,
                    binding.autoCheckInAccommodationSpotSelectArea
                )
                setHouse(
                    binding.autoCheckInAccommodationSpotSelectSecondImage,
                    binding.autoCheckInAccommodationSpotSelectSecondText,
                    binding.autoCheckInAccommodationSpotSelectArea2
                )
                setOffice(
                    binding.autoCheckInAccommodationSpotSelectThirdImage,
                    binding.autoCheckInAccommodationSpotSelectThirdText,
                    binding.autoCheckInAccommodationSpotSelectArea3
                )
                binding.autoCheckInAccommodationSpotSelectArea5.setOnClickListener {
                    showDeleteConfirmDialog()
                }
            }
            SpotType.HOUSE -> {
                binding.autoCheckInAccommodationSpotTitle.text = context.getString(R.string.auto_check_in_item_is_this_your_spot, context.getString(R.string.check_in_auto_house))
                setHouse(
                    binding.autoCheckInAccommodationSpotSelectFirstImage,
                    binding.autoCheckInAccommodationSpotSelectFirstText,
                    binding.autoCheckInAccommodationSpotSelectArea
                )
                setSchool(
                    binding.autoCheckInAccommodationSpotSelectSecondImage,
                    binding.autoCheckInAccommodationSpotSelectSecondText,
                    binding.autoCheckInAccommodationSpotSelectArea2
                )
                setOffice(
                    binding.autoCheckInAccommodationSpotSelectThirdImage,
                    binding.autoCheckInAccommodationSpotSelectThirdText,
                    binding.autoCheckInAccommodationSpotSelectArea3
                )
                binding.autoCheckInAccommodationSpotSelectArea5.setOnClickListener {
                    showDeleteConfirmDialog()
                }
            }
            else -> {
                // The title takes no spot-name argument here, since there is no known type to
                // insert.
                binding.autoCheckInAccommodationSpotTitle.text = context.getString(R.string.auto_check_in_item_is_this_your_my_spot)
                setHouse(
                    binding.autoCheckInAccommodationSpotSelectFirstImage,
                    binding.autoCheckInAccommodationSpotSelectFirstText,
                    binding.autoCheckInAccommodationSpotSelectArea
                )
                setSchool(
                    binding.autoCheckInAccommodationSpotSelectSecondImage,
                    binding.autoCheckInAccommodationSpotSelectSecondText,
                    binding.autoCheckInAccommodationSpotSelectArea2
                )
                setOffice(
                    binding.autoCheckInAccommodationSpotSelectThirdImage,
                    binding.autoCheckInAccommodationSpotSelectThirdText,
                    binding.autoCheckInAccommodationSpotSelectArea3
                )
                binding.autoCheckInAccommodationSpotSelectArea5.setOnClickListener {
                    showDeleteConfirmDialog()
                }
            }
        }

        // The adjust-location option is hidden for recommended spots.
        if (args.isRecommend) {
            // With GONE the card also gives up its layout space, and it gets no click listener.
            binding.autoCheckInAccommodationSpotSelectArea4.visibility = View.GONE
        } else {
            binding.autoCheckInAccommodationSpotSelectArea4.visibility = View.VISIBLE
            binding.autoCheckInAccommodationSpotSelectArea4.setOnClickListener {
                adjustLocation()
            }
        }
    }

    /**
     * Resolves the drawable with the binding's context, so it follows the current theme and
     * configuration.
     */
    private fun setDrawable(imageView: AppCompatImageView, drawableResId: Int) {
        imageView.setImageDrawable(ContextCompat.getDrawable(binding.root.context, drawableResId))
    }

    private fun setText(textView: TextView, stringResId: Int) {
        textView.text = binding.root.context.getString(stringResId)
    }

    /**
     * Turns one slot into the house option, and tapping that card asks to confirm HOUSE. Unlike
     * the school and office messages, its message string takes no format argument.
     */
    private fun setHouse(
        imageView: AppCompatImageView,
        textView: TextView,
        cardView: MaterialCardView
    ) {
        setDrawable(imageView, R.drawable.ic_my_house)
        setText(textView, R.string.auto_check_in_item_my_house)
        cardView.setOnClickListener {
            showConfirmDialog(
                R.string.auto_check_in_item_my_house,
                binding.root.context.getString(R.string.check_in_auto_exchange_spot_is_it_your_house),
                SpotType.HOUSE
            )
        }
    }

    /**
     * Turns one slot into the school option. The shared "is it your spot" message is formatted
     * with the school label.
     */
    private fun setSchool(
        imageView: AppCompatImageView,
        textView: TextView,
        cardView: MaterialCardView
    ) {
        setDrawable(imageView, R.drawable.ic_myspot_school)
        setText(textView, R.string.auto_check_in_item_my_school)
        cardView.setOnClickListener {
            showConfirmDialog(
                R.string.auto_check_in_item_my_school,
                binding.root.context.getString(
                    R.string.check_in_auto_exchange_spot_is_it_your_spot,
                    binding.root.context.getString(R.string.check_in_auto_school)
                ),
                SpotType.SCHOOL
            )
        }
    }

    /**
     * Turns one slot into the office option, with the same message format as the school option but
     * filled with the office label.
     */
    private fun setOffice(
        imageView: AppCompatImageView,
        textView: TextView,
        cardView: MaterialCardView
    ) {
        setDrawable(imageView, R.drawable.ic_myspot_office)
        setText(textView, R.string.auto_check_in_item_my_office)
        cardView.setOnClickListener {
            showConfirmDialog(
                R.string.auto_check_in_item_my_office,
                binding.root.context.getString(
                    R.string.check_in_auto_exchange_spot_is_it_your_spot,
                    binding.root.context.getString(R.string.check_in_auto_office)
                ),
                SpotType.OFFICE
            )
        }
    }

    /**
     * Confirming sends the chosen type through one of two paths, decided when the button is
     * tapped. A checkInId other than -1 posts the type for that check-in; otherwise the userSpot
     * argument is updated. When neither applies, the tap does nothing.
     */
    private fun showConfirmDialog(title: Int, message: String, spotType: SpotType) {
        val context = binding.root.context
        GradientMessageDialogFragment.newInstance(
            title = context.getString(title),
            titleTextSize = 22,
            message = message,
            positiveButton = context.getString(R.string.check_in_auto_exchange_spot_is_it_your_spot_confirm),
            positiveButtonClickListener = {
                val checkInId = args.checkInId
                if (checkInId != -1) {
                    // The view model call runs in a coroutine tied to this fragment's lifecycle,
                    // so it is cancelled if the fragment is destroyed first.
                    lifecycleScope.launch {
                        viewModel.postSpots(checkInId.toLong(), spotType.typeName)
                    }
                } else {
                    // Reached only when checkInId is -1. A null userSpot, or one whose id is -1,
                    // sends no request.
                    lifecycleScope.launch {
                        val item = args.userSpot
                        item?.let {
                            if (item.id != -1.toLong()) {
                                // Changes spotType on the argument object itself before the
                                // update, so any code still holding that same object sees the new
                                // type.
                                item.spotType = spotType
                                // Sends the spot's existing latitude and longitude together with
                                // the new type name, so only the type changes.
                                viewModel.updateMySpot(context, item.id, item.latitude, item.longitude, spotType.typeName)
                            }
                        }
                    }
                }
            }
        ).show(parentFragmentManager, "check_in_accommodation_spot_select_area")
    }

    /**
     * Hides the place after a second confirmation. The target is chosen the same way as in
     * showConfirmDialog, with checkInId read once when the dialog is built.
     */
    private fun showDeleteConfirmDialog() {
        val context = binding.root.context
        val checkInId = args.checkInId
        GradientMessageDialogFragment.newInstance(
            title = context.getString(R.string.check_in_auto_hide_this_place_from_map),
            titleTextSize = 22,
            message = context.getString(R.string.check_in_auto_please_check_carefully),
            positiveButton = context.getString(R.string.check_in_auto_permanently_invisible),
            positiveButtonClickListener = {
                if (checkInId != -1) {
                    lifecycleScope.launch {
                        viewModel.deleteCheckIn(checkInId.toLong())
                    }
                } else {
                    val item = args.userSpot
                    if (item != null && item.id != -1.toLong()) {
                        // Unlike the check-in branch, this call is made directly and not inside
                        // lifecycleScope.launch.
                        viewModel.deleteMySpot(item.id)
                    }
                }
            }
        ).show(parentFragmentManager, "check_in_accommodation_spot_select_area")
    }

    /**
     * Shows the in-sheet loading indicator, which the view model triggers by emitting LOADING.
     */
    private fun showProgressDialog() {
        binding.indicator.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE hides the indicator but keeps its layout space, so the sheet content does not
     * shift.
     */
    private fun closeProgressDialog() {
        binding.indicator.visibility = View.INVISIBLE
    }

    /**
     * Only a title and a button that simply closes the dialog, so the sheet stays open underneath.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.unexpected_error_msg)
            .setPositiveButton(R.string.dialog_positive_button_not_released, null)
            .show()
    }

    /**
     * Maps each MySpotAction to UI work. Every success case first publishes its fragment result,
     * then hides the indicator, then dismisses the sheet, so the caller receives the result before
     * the sheet goes away.
     */
    private fun setupFlow() {
        lifecycleScope.launch {
            // A single `when` handles the actions, comparing plain values with == and
            // data-carrying results with an `is` check.
            viewModel.action.collect { action ->
                when {
                    action == MySpotAction.CLOSE -> {
                        // dismissAllowingStateLoss still closes the sheet if the action arrives
                        // after state has been saved.
                        dismissAllowingStateLoss()
                    }
                    action == MySpotAction.LOADING -> {
                        showProgressDialog()
                    }
                    // Forwards the ids from the view model to the caller under the created keys.
                    action is MySpotAction.CREATED -> {
                        setFragmentResult(
                            MY_SPOT_REQUEST_CREATED_KEY,
                            bundleOf(
                                MY_SPOT_RESULT_CREATED_CHECK_IN_KEY to action.checkInId,
                                MY_SPOT_RESULT_CREATED_MY_SPOT_KEY to action.userSpot
                            )
                        )
                        closeProgressDialog()
                        dismissAllowingStateLoss()
                    }
                    action is MySpotAction.UPDATED -> {
                        setFragmentResult(
                            MY_SPOT_REQUEST_UPDATED_KEY,
                            bundleOf(MY_SPOT_RESULT_UPDATED_KEY to action.userSpot)
                        )
                        closeProgressDialog()
                        dismissAllowingStateLoss()
                    }
                    // A null spotId or checkInId becomes -1L, so both keys always hold a Long. For
                    // example, deleting a check-in with no spot sends -1 as the spot id.
                    action is MySpotAction.DELETED -> {
                        setFragmentResult(
                            MY_SPOT_REQUEST_DELETED_KEY,
                            bundleOf(
                                MY_SPOT_RESULT_DELETED_MY_SPOT_KEY to (action.spotId ?: -1L),
                                MY_SPOT_RESULT_DELETED_CHECK_IN_KEY to (action.checkInId ?: -1L)
                            )
                        )
                        closeProgressDialog()
                        dismissAllowingStateLoss()
                    }
                    // The sheet is not dismissed here, so the user can retry or pick another
                    // option.
                    action == MySpotAction.ERROR -> {
                        closeProgressDialog()
                        showErrorDialog()
                    }
                }
            }
        }
    }

    /**
     * Tells the caller to adjust the spot's location and closes the sheet.
     */
    private fun adjustLocation() {
        // Sends only a true flag; the caller is expected to run the location adjustment itself
        // using its own state.
        setFragmentResult(
            MY_SPOT_REQUEST_ADJUST_LOCATION_KEY,
            bundleOf(MY_SPOT_RESULT_ADJUST_LOCATION_KEY to true)
        )
        // The result is set before dismiss, so a listener registered by the caller still receives
        // it.
        dismiss()
    }
}
