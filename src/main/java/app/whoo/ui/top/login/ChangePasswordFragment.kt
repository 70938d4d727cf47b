/*
 * Shows a bottom sheet where the user types a new password, checks it locally and submits it
 * through ChangePasswordViewModel. The text watcher only clears the error look once the input
 * becomes valid, while the Done button both sets and clears it. On a valid tap a coroutine in
 * lifecycleScope collects the ViewModel's state flow. Loading shows the indicator, and a loaded
 * result shows either the first server error or a success dialog whose OK closes the sheet. A
 * failure is passed to the host activity's alert, whose reference is held only between onAttach
 * and onDetach.
 */
package app.whoo.ui.top.login

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentChangePasswordBinding
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.showKeyboard
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.userpage.MainActivityFunctions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {

    companion object {
        /**
         * Accepts only strings of eight or more ASCII letters and digits end to end, e.g.
         * "abc12345" matches while "abc1234" (seven characters) and "abc-12345" (hyphen) do not;
         * both the text watcher and the Done button check against it.
         */
        private val regexPass = Regex("^([a-zA-Z0-9]{8,})$")
    }

    private var _binding: FragmentChangePasswordBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has inflated the layout.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    private val viewModel: ChangePasswordViewModel by viewModels()

    var mainActivityFunctions: MainActivityFunctions? = null

    override fun setCurrentClassName() {

        // Registers this sheet's simple class name as the current page, with null as the second
        // argument.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {

        // Calls the repository with its default arguments, as the counterpart of
        // setCurrentClassName.
        fragmentPageRepository.setCurrentPage()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun getContent(): View {
        return binding.contents
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is only made when the hosting activity implements the interface; otherwise the
        // field stays null and the error alert below is skipped silently.
        if (requireActivity() is MainActivityFunctions) {
            mainActivityFunctions = requireActivity() as MainActivityFunctions
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the sheet from calling into an activity it is no longer
        // attached to.
        mainActivityFunctions = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 画面がスライドされたときの設定
        openNavigationHalfModal(
            binding.contents,
            heightRatio = 0.9F,
            handle = binding.changePasswordBottomSheetHandle,
        )

        // ログインボタン出現時はキーボードが出るように
        if (binding.password.requestFocus()) {
            // The keyboard is shown only when the field actually took focus.
            binding.password.showKeyboard()
        }

        // パスワードの入力欄が合法ならエラーメッセージをオフ
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Invalid typing never turns the error on here; that happens only when Done is
                // tapped.
                if (s != null && regexPass.matches(s)) {
                    binding.password.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.shape_rounded_corners_12dp_edit_text,
                        )
                    binding.loginPasswordError.isInvisible = true
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // 登録ボタンクリック時の処理
        binding.btnDone.setOnClickListener {
            // passwordが合法か
            if (!regexPass.matches(binding.password.text.toString())) {
                binding.password.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rounded_corners_12dp_edit_text_error,
                )
                binding.loginPasswordError.isInvisible = false
            } else {
                binding.password.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.shape_rounded_corners_12dp_edit_text,
                )
                binding.loginPasswordError.isInvisible = true

                // Every valid tap calls changePassword again, so each tap starts a separate
                // request and collector; the coroutine is cancelled with the fragment's lifecycle.
                lifecycleScope.launch {
                    viewModel.changePassword(binding.password.text.toString())
                        .collect { state ->
                            if (state is LoadState.Loaded) {
                                binding.indicator.isInvisible = true

                                val errors = state.value.errors
                                if (!errors.isNullOrEmpty()) {
                                    // Only the first server error is shown, even when the response
                                    // lists several.
                                    val msg = errors.first()
                                    val builder = AlertDialog.Builder(requireContext())
                                        .setTitle(R.string.error_title)
                                        .setMessage(msg)
                                        .setPositiveButton(
                                            R.string.dialog_positive_button_not_released,
                                            null,
                                        )
                                        .setOnDismissListener {
                                            // アクションはなし
                                        }
                                    builder
                                        .show()
                                } else {
                                    val builder = AlertDialog
                                        .Builder(requireContext())
                                        .setTitle(R.string.change_password_alert_title)
                                    // Success dialog: tapping OK dismisses the whole bottom sheet.
                                    builder
                                        .setPositiveButton(R.string.dialog_positive_button_not_released) { _, _ ->
                                            // OKをクリックしたときの処理
                                            dismiss()
                                        }
                                        .setOnDismissListener {
                                            // アクションはなし
                                        }
                                        .show()
                                }
                            } else if (state is LoadState.Error) {
                                binding.indicator.isInvisible = true
                                // Failures are reported through the host activity, so nothing
                                // appears if it does not implement MainActivityFunctions.
                                mainActivityFunctions?.showAlertDialog(
                                    R.string.error_title,
                                    R.string.unexpected_error_msg
                                )
                            } else {
                                // Any other state, including the initial Loading the ViewModel's
                                // flow emits before the result, shows the indicator.
                                binding.indicator.isInvisible = false
                            }
                        }
                }
            }
        }
    }
}
