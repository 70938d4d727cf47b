/*
 * Shows a half-modal sheet where the user types a spot name, then hands off to a category picker
 * and passes its answer upward. The name lives in CheckInPlaceViewModel, and the arguments seed it
 * only on first creation. Pressing Enter or the done button pushes CategoryFragment into the same
 * bottom-sheet container. When that fragment posts its result, this one republishes the spot name
 * and category under its own class name and pops the back stack. The back button and the sheet's
 * close gesture also pop the back stack.
 */
package app.whoo.ui.checkin.place

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentCheckInPlaceBinding
import app.whoo.extensions.openHalfModal
import app.whoo.extensions.settingHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.checkin.CheckInCategoryType
import app.whoo.ui.checkin.category.CategoryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class CheckInPlaceFragment : Hilt_CheckInPlaceFragment() {
    private var _binding: FragmentCheckInPlaceBinding? = null
    private var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Throws IllegalStateException if read outside the onCreateView to onDestroyView window.
     */
    private val binding get() = checkNotNull(_binding)

    internal val viewModel: CheckInPlaceViewModel by viewModels()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the ViewModel already holds the latest text, and reseeding from the
        // original argument would overwrite it.
        if (savedInstanceState == null) {
            arguments?.let {
                val spotName = it.getString(ARG_SPOT_NAME)
                if (spotName != null) {
                    viewModel.updateSpotName(spotName)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCheckInPlaceBinding.inflate(inflater, container, false)

        settingHalfModal(
            binding.contents,
            handle = binding.checkInPlaceBottomSheetHandle,
            closeListener = { parentFragmentManager.popBackStack() },
            openListener = {}
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        openHalfModal(binding.contents, handle = binding.checkInPlaceBottomSheetHandle)
        // If nothing was passed in or typed, the value is null and the field starts empty.
        binding.checkInPlaceEditText.setText(viewModel.spotName.value)
        binding.checkInPlaceEditText.setOnKeyListener { _, keyCode, event ->
            when {
                // Only ACTION_UP counts, so one Enter press runs doneAction once instead of on
                // both key down and key up.
                event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER -> {
                    doneAction()
                    return@setOnKeyListener true
                }
                else -> return@setOnKeyListener false
            }
        }

        binding.checkInPlaceDoneButton.setOnClickListener {
            doneAction()
        }

        setFragmentResultListener(CategoryFragment::class.java.name) { _, bundle ->
            val category = bundle.getString("category")
            // A missing or unknown category identifier ends the listener here, so the sheet stays
            // open and no result is sent.
            val categoryType = CheckInCategoryType.values().find { it.identifier == category } ?: return@setFragmentResultListener

            // CategoryFragment may send back a name; if it sends none, the ViewModel keeps the
            // name typed here.
            val spotName = bundle.getString("spotName")
            if (spotName != null) {
                viewModel.updateSpotName(spotName)
            }

            lifecycleScope.launch {
                // Parents must listen under CheckInPlaceFragment's class name, and the spotName in
                // this result may be null if the name was never set.
                setFragmentResult(CheckInPlaceFragment::class.java.name, bundleOf("spotName" to viewModel.spotName.value, "category" to category))
            }

            parentFragmentManager.popBackStack()
        }
    }

    private fun doneAction() {
        val spotName = binding.checkInPlaceEditText.text.toString()

        // An empty field does nothing, so the category step never opens without a name; text made
        // only of spaces still passes.
        if (spotName.isEmpty()) {
            return
        }

        viewModel.updateSpotName(spotName)

        // Replacing within R.id.bottom_sheet_fragment and adding to the back stack lets Back
        // return to this sheet, whose field is refilled from the ViewModel.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_top,
                R.anim.slide_out_bottom,
                R.anim.slide_in_top,
                R.anim.slide_out_bottom
            )
            .addToBackStack(null)
            .replace(R.id.bottom_sheet_fragment, CategoryFragment.newInstance(spotName))
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; after this the binding getter throws.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // onResume runs again after each return from CategoryFragment, so the old callback is
        // removed first to avoid stacking duplicates.
        backPressedCallback?.remove()
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /**
         * Absent when newInstance gets null, and then onCreate leaves the name unset.
         */
        private const val ARG_SPOT_NAME = "param1"

        @JvmStatic
        fun newInstance(spotName: String?) = CheckInPlaceFragment().apply {
            arguments = Bundle().apply {
                if (spotName != null) {
                    putString(ARG_SPOT_NAME, spotName)
                }
            }
        }
    }
}
