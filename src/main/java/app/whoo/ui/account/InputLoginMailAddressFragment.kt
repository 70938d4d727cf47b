/*
 * First login step: the user types a mail address, and Next is enabled only while the text matches
 * the platform email pattern. The fragment is its own TextWatcher, so each edit updates the Next
 * button and the error label. Next passes the typed address as a navigation argument to the
 * password step, and Back pops the back stack.
 */
package app.whoo.ui.account

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import app.whoo.databinding.FragmentInputLoginMailAddressBinding
import app.whoo.extensions.navigate
import dagger.hilt.android.AndroidEntryPoint

/**
 * ログインするアカウントのメールアドレスを設定する
 * */
@AndroidEntryPoint
class InputLoginMailAddressFragment : Hilt_InputLoginMailAddressFragment(), TextWatcher {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentInputLoginMailAddressBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInputLoginMailAddressBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached before the text is cleared, so setText("") runs onTextChanged,
        // which disables Next and hides the error before any typing.
        binding.editTextMailAddress.addTextChangedListener(this)
        binding.editTextMailAddress.setText("")

        val keyboard =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The soft keyboard is requested only if the field actually took focus.
        if (binding.editTextMailAddress.requestFocus()) {
            keyboard.showSoftInput(
                binding.editTextMailAddress,
                InputMethodManager.SHOW_IMPLICIT
            )
        }

        // 現在のページがわかるようにするためのインジケータ
        binding.indicator.visibility = View.INVISIBLE

        binding.buttonBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // パスワード入力状態へ遷移する
        binding.buttonNext.setOnClickListener {
            // The address is read at click time; Next can only be clicked while this text matched
            // the pattern.
            val mail = binding.editTextMailAddress.text.toString()
            val action = InputLoginMailAddressFragmentDirections.actionInputPassword(mail)
            navigate(action)
        }
    }

    /**
     * メールアドレスの形式は適切か、入力を求めるメッセージを表示するか判定する
     * @param s 入力文字
     * */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var matchMail = false
        s?.let {
            val pattern = Patterns.EMAIL_ADDRESS
            matchMail = pattern.matcher(s).matches()
        }
        binding.buttonNext.isEnabled = matchMail
        // The error stays hidden for empty input so a cleared field shows no warning.
        binding.invalidMailAddress.visibility =
            if (s == null || s.isEmpty() || matchMail) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Required by TextWatcher; all checks run in onTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
