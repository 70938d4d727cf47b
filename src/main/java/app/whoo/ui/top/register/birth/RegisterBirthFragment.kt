/*
 * Collects a birth date during account registration through three text fields for year, month and
 * day, then stores it and navigates onward. onCreateView inflates the binding, reorders the field
 * containers to the order DateFormatService reports, fills the fields with today's date and opens
 * BirthdayDatePicker once after the first layout. Each picker result and each Done tap are checked
 * by RegisterBirthViewModel.isValidBirth, which switches the error styling on or off. On Done, a
 * valid date goes to the activity-scoped CreateAccountViewModel before navigation. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.whoo.ui.top.register.birth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentRegisterBirthBinding
import app.whoo.extensions.navigate
import app.whoo.repository.FragmentPageRepository
import app.whoo.service.DateFormatService
import app.whoo.ui.setting.account.edit.BirthdayDatePicker
import app.whoo.ui.top.register.CreateAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperFragment::class)
class RegisterBirthFragment : Hilt_RegisterBirthFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * viewModel belongs to this fragment, while createAccountViewModel is shared with the host
     * activity, so the display name and birthday set on it are held beyond this screen.
     */
    private val viewModel: RegisterBirthViewModel by viewModels()
    private val createAccountViewModel: CreateAccountViewModel by activityViewModels()
    private var _binding: FragmentRegisterBirthBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    override fun setCurrentClassName() {
        val className = this.javaClass.simpleName
        // Records this fragment's simple class name as the current page, with no second value.
        fragmentPageRepository.setCurrentPage(className, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentRegisterBirthBinding.inflate(inflater, container, false)

        binding.birthdayField.setOnClickListener {
            showBirthdayDatePicker()
        }

        // Order the date fields and fill them with today's date
        setupDatePicker()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title embeds the display name already held in the shared CreateAccountViewModel.
        binding.title.text = getString(R.string.create_account_enter_yourname2, createAccountViewModel.displayName)

        binding.btnDone.setOnClickListener {
            if (!viewModel.isValidBirth(
                            binding.txtYear.text.toString(),
                            binding.txtMonth.text.toString(),
                            binding.txtDate.text.toString()
                    )
            ) {
                showError()
            } else {
                hideError()
                // Fields are joined without padding, so year 1990, month 5 and day 7 become
                // "1990-5-7".
                val dob =
                        "${binding.txtYear.text}-${binding.txtMonth.text}-${binding.txtDate.text}"
                createAccountViewModel.setBirthDay(dob)

                navigate(RegisterBirthFragmentDirections.actionToMail())
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to the destroyed views.
        _binding = null
    }

    /**
     * The picker receives the three fields, and the callback rechecks their text; it only toggles
     * the error styling and neither saves nor navigates.
     */
    private fun showBirthdayDatePicker() {
        BirthdayDatePicker.showDatePicker(
                binding.txtYear,
                binding.txtMonth,
                binding.txtDate
        ) {
            // If the date is invalid, we show error
            if (!viewModel.isValidBirth(
                            binding.txtYear.text.toString(),
                            binding.txtMonth.text.toString(),
                            binding.txtDate.text.toString()
                    )
            ) {
                showError()
            } else {
                hideError()
            }
        }
    }

    /**
     * Puts the error background on all three fields and shows the message; hideError reverses
     * both, using INVISIBLE so the message keeps its space in the layout.
     */
    private fun showError() {
        binding.txtYear.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
        binding.txtMonth.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
        binding.txtDate.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
        binding.birthError.visibility = View.VISIBLE
    }

    private fun hideError() {
        binding.txtYear.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
        binding.txtMonth.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
        binding.txtDate.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
        binding.birthError.visibility = View.INVISIBLE
    }

    private fun setupDatePicker() {
        // Get the order of the date fields
        val order = DateFormatService.getDateFormatOrder()

        // Apply the order to the container
        for (format in order) {
            val container = when (format) {
                DateFormatService.DateFormatType.YEAR -> binding.containerYear
                DateFormatService.DateFormatType.MONTH -> binding.containerMonth
                DateFormatService.DateFormatType.DAY -> binding.containerDay
            }
            // Removing and then re-adding moves each container to the end of birthdayField, so
            // after the loop they sit in the reported order, for example DAY, MONTH, YEAR.
            binding.birthdayField.removeView(container)
            binding.birthdayField.addView(container)
        }

        // Populate the TextViews with the current date
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DATE)
        // Calendar.MONTH is zero-based, so January gives 0 and is shown as 1.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentYear = calendar.get(Calendar.YEAR)

        binding.txtDate.setText(currentDay.toString())
        binding.txtMonth.setText(currentMonth.toString())
        binding.txtYear.setText(currentYear.toString())

        // Open the picker once after the first layout
        binding.txtDate.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so that later layout passes do not open the picker
                // again.
                binding.txtDate.viewTreeObserver.removeOnGlobalLayoutListener(this)
                showBirthdayDatePicker()
            }
        })
    }
}
