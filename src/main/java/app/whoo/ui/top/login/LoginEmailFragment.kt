/*
 * Takes an email address, checks it against a pattern and hands it to the password step through
 * navigation. The view binding exists only between onCreateView and onDestroyView. While the user
 * types, the watcher can only clear the error look once the text matches. Only the done button can
 * show the error look or navigate.
 */
package app.whoo.ui.top.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentLoginEmailBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.showKeyboard
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperFragment::class)
class LoginEmailFragment : Hilt_LoginEmailFragment() {
    companion object {
        private val regexEmail =
            """^[a-zA-Z0-9_.+-]+@([a-zA-Z0-9][a-zA-Z0-9-]*[a-zA-Z0-9]*\.)+[a-zA-Z]{2,}$""".toRegex()
    }

    private var _binding: FragmentLoginEmailBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, so no
     * callback may use it outside the view's lifetime.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    private val viewModel: LoginEmailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard opens only when the field actually took focus.
        if (binding.email.requestFocus())
            binding.email.showKeyboard()

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A text that does not match changes nothing here, so the error look set by the
                // done button stays until the text matches.
                if (s != null && s.matches(regexEmail)) {
                    binding.email.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
                    binding.loginEmailError.visibility = View.INVISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.btnDone.setOnClickListener {
            val text = binding.email.text.toString()
            if (text.matches(regexEmail).not()) {
                binding.email.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text_error)
                binding.loginEmailError.visibility = View.VISIBLE
            } else {
                binding.email.background = ContextCompat.getDrawable(requireContext(), R.drawable.shape_rounded_corners_12dp_edit_text)
                binding.loginEmailError.visibility = View.INVISIBLE
                // The text that passed the check becomes the email argument of the password
                // destination.
                navigate(LoginEmailFragmentDirections.actionToLoginPassword(text))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the destroyed view be collected, even though the fragment may
        // remain on the back stack.
        _binding = null
    }
}
