/*
 * Builds a message dialog from its arguments bundle. newInstance stores the text, the optional
 * title and size, the optional positive label and the vibrate flag in the bundle, and keeps the
 * click callback only in a field. onCreateView shows or hides the title and positive button and
 * wires both buttons to dismiss. onStart makes the window transparent and full width, and
 * onViewCreated runs the shake only on first creation.
 */
package app.whoo.ui.dialog

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.whoo.common.gatekeeper.GatekeeperDialogFragment
import app.whoo.databinding.DialogGradientMessageBinding
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A message dialog on the gradient card: an optional title, the message, an optional positive
 * button and a close button. A vibrating dialog shakes once and gives a haptic tap when it opens.
 */
@AndroidEntryPoint(GatekeeperDialogFragment::class)
class GradientMessageDialogFragment : Hilt_GradientMessageDialogFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: DialogGradientMessageBinding? = null
    private val binding get() = checkNotNull(_binding)

    /** Not kept across re-creation; a re-created dialog only closes on its positive button. */
    private var positiveButtonClickListener: (() -> Unit)? = null

    companion object {
        private const val KEY_MESSAGE = "message"
        private const val KEY_TITLE = "title"
        private const val KEY_TITLE_TEXT_SIZE = "title_text_size"
        private const val KEY_POSITIVE_BUTTON = "positive_button"
        private const val KEY_IS_VIBRATE_DIALOG = "is_vibrate_dialog"

        /**
         * [titleTextSize] is in sp; null keeps the layout's size. Without [positiveButton] only the
         * close button is shown.
         */
        fun newInstance(
            message: String,
            title: String? = null,
            titleTextSize: Int? = null,
            positiveButton: String? = null,
            positiveButtonClickListener: (() -> Unit)? = null,
            isVibrateDialog: Boolean = false
        ): GradientMessageDialogFragment = GradientMessageDialogFragment().apply {
            // bundleOf keeps null values, so a null title or size is still stored under its key.
            arguments = bundleOf(
                KEY_MESSAGE to message,
                KEY_TITLE to title,
                KEY_TITLE_TEXT_SIZE to titleTextSize,
                KEY_POSITIVE_BUTTON to positiveButton,
                KEY_IS_VIBRATE_DIALOG to isVibrateDialog
            )
            // A lambda can't go into the bundle, so the listener is set directly on the new
            // instance.
            this.positiveButtonClickListener = positiveButtonClickListener
        }
    }

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGradientMessageBinding.inflate(inflater, container, false)
        val arguments = requireArguments()

        val title = arguments.getString(KEY_TITLE)
        binding.title.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.title.text = title
        // After newInstance the key is always present, so the null check is what tells an unset
        // size apart; getInt alone would give 0.
        if (arguments.containsKey(KEY_TITLE_TEXT_SIZE) && arguments.get(KEY_TITLE_TEXT_SIZE) != null) {
            // For example, a titleTextSize of 20 gives 20 sp, which scales with the user's font
            // size setting.
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, arguments.getInt(KEY_TITLE_TEXT_SIZE).toFloat())
        }
        binding.message.text = arguments.getString(KEY_MESSAGE).orEmpty()

        val positiveButton = arguments.getString(KEY_POSITIVE_BUTTON)
        binding.executeTextView.visibility = if (positiveButton == null) View.GONE else View.VISIBLE
        binding.executeTextView.text = positiveButton
        // The callback runs before dismiss, and dismiss happens whether or not a callback was set.
        binding.executeTextView.setOnClickListener {
            positiveButtonClickListener?.invoke()
            dismiss()
        }
        binding.closeCardView.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The size is set in onStart because the dialog window exists by then.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is null only on first creation, so a re-created dialog does not
        // replay the haptic tap or the shake.
        if (savedInstanceState == null && requireArguments().getBoolean(KEY_IS_VIBRATE_DIALOG)) {
            binding.dialogLayout.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            // For example, at density 3.0 the shift is 24 px, and the layout moves right, left,
            // right, left and back to 0 over 400 ms.
            val shift = resources.displayMetrics.density * 8f
            ObjectAnimator.ofFloat(binding.dialogLayout, View.TRANSLATION_X, 0f, shift, -shift, shift, -shift, 0f)
                .setDuration(400L)
                .start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog does not keep the destroyed views.
        _binding = null
    }
}
