/*
 * Shows a bottom sheet with a title, up to four action buttons and a cancel button, all labelled
 * from a Param that newInstance stores in the fragment's arguments. onCreateView reads that Param
 * once through a lazy property, sets the labels and hides each button whose label is empty, along
 * with its separator. onViewCreated then wires every button to report which one was tapped to a
 * single registered listener and close the sheet. The listener lives only in a plain field, so it
 * has to be set on the instance with setOnClickListener. Callers open the sheet with show, which
 * supplies the class-name tag.
 */
package app.whoo.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.whoo.databinding.FragmentBottomDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

class BottomDialog : BottomSheetDialogFragment() {

    fun interface OnClickListener {
        fun onClickListener(clickedButton: ClickedButton)
    }

    /**
     * Backing field for the view binding; it is null until onCreateView runs, so reading binding
     * earlier fails in checkNotNull.
     */
    private var _binding: FragmentBottomDialogBinding? = null
    private val binding: FragmentBottomDialogBinding
        get() = checkNotNull(_binding)

    /**
     * Optional; when it is null, taps still dismiss the sheet, but nothing is told which button
     * was pressed.
     */
    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Read lazily, on first use in onCreateView; requireNotNull throws if the arguments hold no
     * Param under KEY_PARAM.
     */
    private val param: Param by lazy {
        requireNotNull(arguments?.getParcelable<Param>(KEY_PARAM))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomDialogBinding.inflate(inflater, container, false)

        binding.bottomDialogTitle.text = param.title

        if (param.firstButtonMessage.isNotEmpty()) {
            binding.bottomDialogFirstButton.text = param.firstButtonMessage
        } else {
            binding.bottomDialogFirstButton.visibility = View.GONE
            binding.bottomDialogFirstSeparator.visibility = View.GONE
        }
        if (param.secondButtonMessage.isNotEmpty()) {
            binding.bottomDialogSecondButton.text = param.secondButtonMessage
        } else {
            binding.bottomDialogSecondButton.visibility = View.GONE
            binding.bottomDialogSecondSeparator.visibility = View.GONE
        }
        if (param.thirdButtonMessage.isNotEmpty()) {
            binding.bottomDialogThirdButton.text = param.thirdButtonMessage
        } else {
            binding.bottomDialogThirdButton.visibility = View.GONE
            binding.bottomDialogThirdSeparator.visibility = View.GONE
        }
        // The last button has no separator, so only the button itself is hidden.
        if (param.lastButtonMessage.isNotEmpty()) {
            binding.bottomDialogLastButton.text = param.lastButtonMessage
        } else {
            binding.bottomDialogLastButton.visibility = View.GONE
        }
        // Cancel shows when it has a label or when the flag asks for it; for example, flag true
        // with an empty label shows the button with empty text.
        if (param.cancelButtonMessage.isNotEmpty() || param.isCancelButtonDisplay) {
            binding.bottomDialogCancelButton.text = param.cancelButtonMessage
        } else {
            binding.bottomDialogCancelButton.visibility = View.GONE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener runs before dismiss, so it is called while the sheet is still showing.
        binding.bottomDialogFirstButton.setOnClickListener {
            onClickListener?.onClickListener(ClickedButton.First)
            dismiss()
        }
        binding.bottomDialogSecondButton.setOnClickListener {
            onClickListener?.onClickListener(ClickedButton.Second)
            dismiss()
        }
        binding.bottomDialogThirdButton.setOnClickListener {
            onClickListener?.onClickListener(ClickedButton.Third)
            dismiss()
        }
        binding.bottomDialogLastButton.setOnClickListener {
            onClickListener?.onClickListener(ClickedButton.Last)
            dismiss()
        }
        binding.bottomDialogCancelButton.setOnClickListener {
            onClickListener?.onClickListener(ClickedButton.Cancel)
            dismiss()
        }
    }

    /**
     * Uses TAG, so every instance is added under the same fragment tag.
     */
    fun show(fragmentManager: FragmentManager) {
        super.show(fragmentManager, TAG)
    }

    companion object {
        val TAG: String = BottomDialog::class.java.simpleName
        private const val KEY_PARAM = "KEY_PARAM"

        /**
         * A null or empty message hides its button.
         */
        fun newInstance(
            title: String? = "",
            firstButtonMessage: String? = "",
            secondButtonMessage: String? = "",
            thirdButtonMessage: String? = "",
            lastButtonMessage: String? = "",
            cancelButtonMessage: String? = "",
            isCancelButtonDisplay: Boolean = false
        ): BottomDialog {
            return BottomDialog().apply {
                // Nulls become empty strings here, which the empty checks in onCreateView treat as
                // hidden buttons.
                arguments = bundleOf(
                    KEY_PARAM to Param(
                        title = title.orEmpty(),
                        firstButtonMessage = firstButtonMessage.orEmpty(),
                        secondButtonMessage = secondButtonMessage.orEmpty(),
                        thirdButtonMessage = thirdButtonMessage.orEmpty(),
                        lastButtonMessage = lastButtonMessage.orEmpty(),
                        cancelButtonMessage = cancelButtonMessage.orEmpty(),
                        isCancelButtonDisplay = isCancelButtonDisplay
                    )
                )
            }
        }
    }

    /**
     * Parcelize lets Param be stored in the argument bundle, so it is kept with the fragment's
     * arguments.
     */
    @Parcelize
    private data class Param(
        val title: String = "",
        val firstButtonMessage: String = "",
        val secondButtonMessage: String = "",
        val thirdButtonMessage: String = "",
        val lastButtonMessage: String = "",
        val cancelButtonMessage: String = "",
        val isCancelButtonDisplay: Boolean = false
    ) : Parcelable
}
