/*
 * A bottom-sheet dialog edits one account credential: the email address, the current password or a
 * new password. Which one is chosen by the navigation argument ordinal and stored in currentPage.
 * That page decides the input type, the texts, the button image and what the done button does. The
 * current-password step opens this same fragment again for the new-password step and passes the
 * entered password along as an argument. Email and new-password submissions go to the view model,
 * and its uiState stream either shows an error dialog or moves on to the confirm screen.
 */
package app.whoo.ui.setting.help.edit

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentAuthInfoEditBinding
import app.whoo.exception.ApiValidationException
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.showKeyboard
import app.whoo.model.LoadState
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.mypage.MyPageFragment
import app.whoo.ui.setting.help.confirm.AuthInfoConfirmFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class AuthInfoEditFragment : Hilt_AuthInfoEditFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentAuthInfoEditBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, so views can only be touched
     * after onCreateView has inflated them.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Stays null until onCreateView resolves it from args.ordinal. While it is null, every when
     * over it falls through to its else branch.
     */
    var currentPage: AuthInfoEditPage? = null
    private val viewModel: AuthInfoEditViewModel by viewModels()
    private val args: AuthInfoEditFragmentArgs by navArgs()

    override fun setCurrentClassName() {
        // Records the screen under this class's simple name together with the page's detailId, so
        // each credential step is tracked as its own page.
        val authInfoEditPage = AuthInfoEditPage.getDetailPage(args.ordinal)
        val screenName = this::class.java.simpleName
        fragmentPageRepository.setCurrentPage(screenName, authInfoEditPage.detailId)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View {
        return binding.contents
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // dialog表示時の背景opacity解除
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAuthInfoEditBinding.inflate(inflater, container, false)
        // This must run after inflation and before setupEditText, setupButton and setupView,
        // because all three branch on currentPage.
        currentPage = AuthInfoEditPage.getDetailPage(
            args.ordinal,
        )
        // The close listener posts the same USER_DATA_UPDATED flag under two keys, "SETTING" and
        // the MyPageFragment class name, so a listener registered under either key is told to
        // refresh.
        openNavigationHalfModal(
            binding.contents,
            ColorDrawable(0),
            0.9f,
            1.0f,
            handle = binding.halfModalBottomSheetHandle,
            closeListener = {
                setFragmentResult(
                    "SETTING",
                    bundleOf("USER_DATA_UPDATED" to true),
                )
                setFragmentResult(
                    MyPageFragment::class.java.name,
                    bundleOf("USER_DATA_UPDATED" to true),
                )
            },
            editTextToFocus = showKeyboardEditText(),
            backgroundScheme = BackgroundScheme.WhooColor,
        )
        setupEditText()
        setupButton()
        // Starts collecting uiState from the view lifecycle's scope, so collection stops when the
        // view is destroyed.
        initializeFlow()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts and images are filled here, after the view exists, rather than in onCreateView.
        setupView()
    }

    private fun setupView() {
        currentPage?.let { page ->
            binding.title.text = getString(page.title)
            val message = page.message
            // The message is optional per page. GONE removes the view from layout, so no empty gap
            // is left.
            if (message == null) {
                binding.message.visibility = View.GONE
            } else {
                binding.message.visibility = View.VISIBLE
                binding.message.text = getString(message)
            }

            binding.editText.apply {
                hint = getString(page.hint)
                // currentWhooColor picks between the page's neon and normal button images.
                if (currentWhooColor.isNeon) {
                    binding.btnDoneImage.setImageResource(page.button_neon)
                } else {
                    binding.btnDoneImage.setImageResource(page.button)
                }
            }
        }
    }

    private fun showKeyboardEditText(): EditText {
        return binding.editText
    }

    override fun onResume() {
        super.onResume()

        // requestFocus returns false when the field cannot take focus, and in that case the
        // keyboard is not opened.
        if (binding.editText.requestFocus()) {
            binding.editText.showKeyboard()
        }
    }

    override fun onPause() {
        super.onPause()

        // Posts an empty result under SETTINGS_NAVIGATION on every pause, including when this
        // screen navigates to the next step.
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
    }

    private fun setupEditText() {
        // EMAIL gets an email keyboard and the username autofill hint. Both password pages get
        // masked input with the password hint. Any other value, null included, keeps the layout's
        // defaults.
        when (currentPage) {
            AuthInfoEditPage.EMAIL -> {
                binding.editText.inputType =
                    InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                binding.editText.setAutofillHints(View.AUTOFILL_HINT_USERNAME)
            }

            AuthInfoEditPage.PASSWORD_OLD -> {
                binding.editText.inputType =
                    InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.editText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
            }

            AuthInfoEditPage.PASSWORD_NEW -> {
                binding.editText.inputType =
                    InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.editText.setAutofillHints(View.AUTOFILL_HINT_PASSWORD)
            }

            else -> {
                // nop
            }
        }
    }

    private fun setupButton() {
        binding.btnDone.setOnClickListener {
            when (currentPage) {
                AuthInfoEditPage.EMAIL -> {
                    // The text is sent as typed, with no local check. Failures come back through
                    // uiState as LoadState.Error.
                    viewModel.updateEmail(
                        email = binding.editText.text.toString(),
                    )
                }

                AuthInfoEditPage.PASSWORD_OLD -> {
                    val oldPassword = binding.editText.text.toString()
                    // A blank or whitespace-only entry is ignored silently: no navigation and no
                    // message.
                    if (oldPassword.isNotBlank()) {
                        // Reopens this fragment with the PASSWORD_NEW ordinal. The old password
                        // travels as a navigation argument and is read back as args.oldPassword on
                        // the next step.
                        navigate(
                            AuthInfoEditFragmentDirections.actionAuthInfoEditToAuthInfoEdit(
                                title = AuthInfoEditPage.PASSWORD_NEW.title,
                                ordinal = AuthInfoEditPage.PASSWORD_NEW.ordinal,
                                oldPassword = oldPassword,
                            ),
                        )
                    }
                }

                AuthInfoEditPage.PASSWORD_NEW -> {
                    val oldPassword = args.oldPassword
                    // oldPassword is null when the new-password page was opened without it, and
                    // then tapping done does nothing.
                    if (oldPassword != null) {
                        viewModel.updatePassword(
                            oldPassword = oldPassword,
                            newPassword = binding.editText.text.toString(),
                        )
                    }
                }
                else -> {/* Nothing to do */
                }
            }
        }
    }

    private fun initializeFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is LoadState.Error -> {
                        // An ApiValidationException shows its own message under the error title.
                        // Any other throwable shows only a generic title, with no detail.
                        when (val throwable = state.t) {
                            is ApiValidationException -> {
                                val message = throwable.message
                                AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.error_title)
                                    .setMessage(message)
                                    .setPositiveButton(
                                        R.string.dialog_positive_button_not_released,
                                        null,
                                    )
                                    .show()
                            }

                            else -> {
                                AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.unexpected_error_msg)
                                    .setPositiveButton(
                                        R.string.dialog_positive_button_not_released,
                                        null,
                                    )
                                    .show()
                            }
                        }
                    }

                    is LoadState.Loaded -> {
                        // First tells the confirm screen, keyed by its class name, that user data
                        // changed, then navigates there.
                        if (state.value.shouldCloseScreen) {
                            setFragmentResult(
                                AuthInfoConfirmFragment::class.java.name,
                                bundleOf("USER_DATA_UPDATED" to true),
                            )
                            navigate(
                                AuthInfoEditFragmentDirections.actionAuthInfoEditToAuthInfoConfirm(),
                            )
                        }
                        // On the email page, every Loaded emission overwrites the field with the
                        // email held in the state, not only the one that closes the screen.
                        if (currentPage == AuthInfoEditPage.EMAIL) {
                            binding.editText.setText(state.value.email)
                        }
                    }

                    is LoadState.Loading -> {
                        // nop
                    }
                }
            }
        }
    }
}
