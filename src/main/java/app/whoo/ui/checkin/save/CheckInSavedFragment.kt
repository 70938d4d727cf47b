/*
 * Shows a brief confirmation after a check-in is saved, with the spot name and the category's
 * icon, then leaves by popping the parent back stack. It leaves either when the view model's timer
 * reports time up or on the first touch, whichever comes first; the onTouched flag keeps the timer
 * from popping a second time after a touch already did.
 */
package app.whoo.ui.checkin.save

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentCheckInSavedBinding
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.checkin.CheckInCategoryType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * This form of the annotation makes Hilt generate Hilt_CheckInSavedFragment with
 * GatekeeperBottomSheetDialogFragment as its parent, which is why the class extends the generated
 * type.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class CheckInSavedFragment : Hilt_CheckInSavedFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private val viewModel: CheckInSavedViewModel by viewModels()

    private var _binding: FragmentCheckInSavedBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private var spotName: String? = null
    private var categoryName: String? = null
    private var onTouched = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both stay null: a null categoryName matches no category and shows the
        // question mark, and a null spotName leaves the text empty.
        arguments?.let {
            spotName = it.getString(ARG_SPOT_NAME)
            categoryName = it.getString(ARG_CATEGORY_NAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCheckInSavedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unknown categories and categories without an icon fall back to the question mark
        val iconResId = CheckInCategoryType.values()
            .find { it.identifier == categoryName }
            ?.iconResId
        if (iconResId == null) {
            binding.checkInPlaceQuestion.setImageResource(R.drawable.ic_question)
        } else {
            binding.checkInPlaceQuestion.setImageResource(iconResId)
        }

        binding.checkInSavedText.text = spotName

        // Registered before startTimer so it receives the true posted 2500 ms later; delivery only
        // happens while the view lifecycle is active.
        viewModel.timeUp.observe(viewLifecycleOwner) {
            if (it && !onTouched) {
                parentFragmentManager.popBackStack()
            }
        }
        viewModel.startTimer()

        // Only ACTION_DOWN closes the screen; returning false leaves the event unconsumed.
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onTouched = true
                parentFragmentManager.popBackStack()
            }
            false
        }
    }

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    companion object {
        /**
         * Keys shared by newInstance, which writes them, and onCreate, which reads them.
         */
        private const val ARG_SPOT_NAME = "param3"
        private const val ARG_CATEGORY_NAME = "param4"

        @JvmStatic
        fun newInstance(spotName: String, categoryName: String) =
            CheckInSavedFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SPOT_NAME, spotName)
                    putString(ARG_CATEGORY_NAME, categoryName)
                }
            }
    }
}
