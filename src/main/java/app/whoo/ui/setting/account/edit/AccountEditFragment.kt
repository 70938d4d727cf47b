/*
 * Shows a bottom sheet that edits one account field: the name, the whoo ID or the birthday, picked
 * from the navigation argument's ordinal. That ordinal is mapped once to currentPage, which then
 * decides which views are shown, which text field gets focus and what the done button sends to the
 * view model. onCreateView wires the half modal, the button handlers and the uiState collector
 * before onViewCreated calls syncUserData, so the first Loaded state fills the field with the
 * current user data. A Loaded state with shouldCloseScreen posts USER_DATA_UPDATED results to the
 * settings and my-page listeners and dismisses the sheet.
 */
package app.whoo.ui.setting.account.edit

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentAccountEditBinding
import app.whoo.exception.ApiValidationException
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.showKeyboard
import app.whoo.extensions.toDateWithBirthDayFormat
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.service.DateFormatService
import app.whoo.ui.mypage.MyPageFragment
import app.whoo.ui.setting.account.AccountPage

import dagger.hilt.android.AndroidEntryPoint

import java.time.LocalDate
import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class AccountEditFragment : Hilt_AccountEditFragment() {

    /**
     * Receives the page tracking calls made by setCurrentClassName and setPreClassName.
     */
    @Inject lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentAccountEditBinding? = null
    /**
     * checkNotNull throws IllegalStateException if this is read before onCreateView has inflated
     * the layout.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: AccountEditViewModel by viewModels()
    private val args: AccountEditFragmentArgs by navArgs()

    /**
     * The whoo ID from the latest Loaded state; the text watcher compares against it, so filling
     * the field with the loaded ID is not treated as typing.
     */
    private var whooId: String = ""
    /**
     * Set in onCreateView from args.ordinal; every branch below that selects a field reads it, and
     * a page other than NAME, WHOO_ID or BIRTH hides both inputs and makes the done button do
     * nothing.
     */
    private var currentPage: AccountPage? = null
    /**
     * True only while the last date chosen in the picker lies strictly before today; the done
     * button saves a birthday only when this is true.
     */
    private var isAfterDate = false

    override fun setCurrentClassName() {
        val detailPage = AccountPage.getDetailPage(args.ordinal)
        // Records this class's simple name together with the detailId of the page that the ordinal
        // resolves to.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, detailPage.detailId)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View = binding.contents

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of 0 keeps the screen behind the sheet undimmed.
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountEditBinding.inflate(inflater, container, false)

        // Title text setup
        binding.title.text = requireContext().getText(args.title)

        // Must be set before openNavigationHalfModal, because showKeyboardEditText reads it to
        // choose the field to focus.
        currentPage = AccountPage.getDetailPage(args.ordinal)

        openNavigationHalfModal(
            contents = binding.contents,
            /*backgroundDrawable*/ ColorDrawable(Color.TRANSPARENT),
            heightRatio = 0.9f,
            maxHeightRatio = 1f,
            handle = binding.halfModalBottomSheetHandle,
            closeListener = {
                setFragmentResult("SETTING", bundleOf("USER_DATA_UPDATED" to true))
                setFragmentResult(MyPageFragment::class.java.name, bundleOf("USER_DATA_UPDATED" to true))
            },
            editTextToFocus = showKeyboardEditText(),
            backgroundScheme = BackgroundScheme.WhooColor,
        )
        setupButton()
        initializeFlow()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // switchingView runs before syncUserData so that the right inputs are visible by the time
        // the loaded data arrives.
        switchingView()
        viewModel.syncUserData()
    }

    private fun switchingView() {
        when (currentPage) {
            AccountPage.NAME -> {
                binding.editText.isVisible = true
                binding.birthdayField.isGone = true
                binding.editText.hint = getString(R.string.settings_name_change)
            }
            AccountPage.WHOO_ID -> {
                binding.editText.isVisible = true
                binding.birthdayField.isGone = true
                // Focus is requested only after the first layout pass, and the listener removes
                // itself so that this happens only once.
                binding.editText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.editText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (binding.editText.requestFocus()) {
                            binding.editText.showKeyboard()
                        }
                    }
                })
            }
            AccountPage.BIRTH -> {
                binding.editText.isGone = true
                binding.birthdayField.isVisible = true
            }
            else -> {
                binding.editText.isGone = true
                binding.birthdayField.isGone = true
            }
        }
    }

    /**
     * Returns the text field only for NAME and WHOO_ID, so the birthday page opens without a
     * keyboard.
     */
    private fun showKeyboardEditText(): EditText?  {
        when (currentPage) {
            AccountPage.NAME,
            AccountPage.WHOO_ID -> {
                return binding.editText
            }

            else -> {}
        }

        return null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including pages where editText is gone.
        if (binding.editText.requestFocus()) {
            binding.editText.showKeyboard()
        }
    }

    override fun onPause() {
        super.onPause()
        // Posts an empty bundle, so a listener on this key only learns that the sheet was paused.
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
    }

    private fun setupBirthDay(birthDay: String?) {
        // Removing each container and adding it again moves it to the end, so the final child
        // order follows the format order; for example, YEAR, MONTH, DAY leaves the year box first.
        for (format in DateFormatService.getDateFormatOrder()) {
            // Birthday selector order change
            when (format) {
                DateFormatService.DateFormatType.DAY -> binding.containerBirthday.let {
                    it.removeView(binding.containerDay)
                    it.addView(binding.containerDay)
                }
                DateFormatService.DateFormatType.MONTH -> binding.containerBirthday.let {
                    it.removeView(binding.containerMonth)
                    it.addView(binding.containerMonth)
                }
                DateFormatService.DateFormatType.YEAR -> binding.containerBirthday.let {
                    it.removeView(binding.containerYear)
                    it.addView(binding.containerYear)
                }
            }
        }

        val date = birthDay?.toDateWithBirthDayFormat()
        // With no parseable birthday, the calendar keeps the current date, so the fields start at
        // today.
        val calendar = Calendar.getInstance()

        if (date != null) {
            calendar.time = date
        }

        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so March reads as 2 and is shown as 3.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)

        binding.txtYear.text = year.toString()
        binding.txtMonth.text = month.toString()
        binding.txtDate.text = day.toString()

        // Opens the picker once, after the date field has been laid out; since this runs on every
        // Loaded state of the BIRTH page, each such state queues another opening.
        binding.txtDate.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.txtDate.viewTreeObserver.removeOnGlobalLayoutListener(this)
                showBirthdayDatePicker()
            }
        })

        binding.birthdayField.setOnClickListener {
            showBirthdayDatePicker()
        }
    }

    private fun showBirthdayDatePicker() {
        BirthdayDatePicker.showDatePicker(
            yearText = binding.txtYear,
            monthText = binding.txtMonth,
            dayText = binding.txtDate,
            onDateSet = {
                val day   = binding.txtDate.text.toString().toIntOrNull()
                val month = binding.txtMonth.text.toString().toIntOrNull()
                val year  = binding.txtYear.text.toString().toIntOrNull()

                if (day == null || month == null || year == null) {
                    binding.birthError.isVisible = true
                } else {
                    val selectedDate = LocalDate.of(year, month, day)
                    // isAfter is strict, so a birthday equal to today counts as invalid and shows
                    // the error.
                    isAfterDate = LocalDate.now().isAfter(selectedDate)

                    if (isAfterDate) hideError() else showError()
                }
            }
        )
    }

    private fun setupButton() {
        binding.btnDone.setOnClickListener {
            when (currentPage) {
                AccountPage.NAME -> {
                    viewModel.updateUserName(binding.editText.text.toString())
                }
                AccountPage.WHOO_ID -> {
                    // The whole ID is lowercased again here, because the text watcher only
                    // lowercases the most recently typed character.
                    viewModel.updateWhooId(binding.editText.text.toString().lowercase())
                }
                AccountPage.BIRTH -> {
                    if (isAfterDate) {
                        // The result is day-month-year with no padding added here; fields showing
                        // 5, 3 and 1990 give "5-3-1990".
                        val birthDate = buildString {
                            append(binding.txtDate.text)
                            append('-')
                            append(binding.txtMonth.text)
                            append('-')
                            append(binding.txtYear.text)
                        }
                        viewModel.updateBirthDay(birthDate)
                    } else {
                        showError()
                    }
                }
                else -> Unit
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            // Length before each edit, used to tell deletions apart from insertions.
            var previousLength: Int = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                previousLength = s?.length ?: 0
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Apply to WhooId only
                if (currentPage != AccountPage.WHOO_ID) return

                val currentText = s?.toString() ?: return
                // Skips the change caused by setting the loaded whoo ID into the field.
                if (whooId == currentText) return

                // Do not process backspace
                if (previousLength > currentText.length) return

                // Adjust to lowercase after the text is typed
                val textWithoutLastChar = currentText.dropLast(1)
                // Only the last character is changed; typing "C" after "ab" gives "abc".
                val lowerCaseLastChar = currentText.last().toString().lowercase()
                val newText = textWithoutLastChar + lowerCaseLastChar
                // The listener is detached around setText so that the text change it causes does
                // not call afterTextChanged again.
                binding.editText.removeTextChangedListener(this)
                binding.editText.setText(newText)
                // Move the cursor to the end of the text
               binding.editText.setSelection(binding.editText.text.length)
                binding.editText.addTextChangedListener(this)
            }
        })

    }

    private fun initializeFlow() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is LoadState.Error -> {
                        when (state.t) {
                            is ApiValidationException -> {
                                // The message of a validation error is shown as it is; any other
                                // error gets a generic title with no message.
                                val errorMessage = state.t.message
                                AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.error_title)
                                    .setMessage(errorMessage)
                                    .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                                    .show()
                            }
                            else -> {
                                // 그 외 예외에 대한 공통 처리
                                AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.unexpected_error_msg)
                                    .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                                    .show()
                            }
                        }
                    }
                    is LoadState.Loaded -> {
                        val data = state.value

                        if (data.shouldCloseScreen) {
                            setFragmentResult("SETTING", bundleOf("USER_DATA_UPDATED" to true))
                            setFragmentResult(MyPageFragment::class.java.name, bundleOf("USER_DATA_UPDATED" to true))
                            // The fields below are still filled after dismiss is called.
                            dismiss()
                        }

                        when (currentPage) {
                            AccountPage.BIRTH -> setupBirthDay(data.birthDay)
                            AccountPage.NAME -> binding.editText.setText(data.displayName)
                            AccountPage.WHOO_ID -> {
                                whooId = data.whooId
                                binding.editText.setText(data.whooId)
                                // Every Loaded state on the whoo ID page tells the QR listener
                                // that the ID may have changed, whether or not a save happened.
                                setFragmentResult("QR", bundleOf("IS_USER_ID_CHANGE" to true))
                            }
                            else -> Unit
                        }
                    }
                    LoadState.Loading -> Unit
                }
            }
        }

    }

    private fun showError() {
        // Gives all three date fields the error background and shows the error text.
        binding.txtYear.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
        binding.txtMonth.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
        binding.txtDate.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
        binding.birthError.isVisible = true

    }

    private fun hideError() {
        binding.txtYear.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
        binding.txtMonth.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
        binding.txtDate.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
        // INVISIBLE rather than GONE keeps the error text's space, so the layout does not shift
        // when the error comes and goes.
        binding.birthError.visibility = View.INVISIBLE
    }
}
