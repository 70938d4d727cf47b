/*
 * A compound search field inflated from item_search_edit_text. It shows a cancel button while the
 * text field has focus, and shows a hint view only while the text is empty. On the keyboard's Done
 * action or a cancel tap, it hides the keyboard, moves focus to the parent view and notifies
 * editorActionListener. Done passes the current text, while cancel passes nothing and leaves the
 * text as it is.
 */
package app.whoo.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.whoo.R
import app.whoo.databinding.ItemSearchEditTextBinding

class SearchEditText : ConstraintLayout {
    /**
     * Assigned in init, which every constructor calls, so it is set before any listener can run.
     */
    private lateinit var binding: ItemSearchEditTextBinding
    /**
     * Optional. When it is null, Done and cancel still hide the keyboard and move focus, but
     * nobody is notified.
     */
    var editorActionListener: EditorActionListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // Attaches the inflated layout to this view and casts the generic binding to the concrete
        // binding type.
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.item_search_edit_text,
            this,
            true
        ).apply { binding = this as ItemSearchEditTextBinding }

        // Focus 변경 시 처리
        binding.editText.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                binding.cancelButton.visibility =
                    if (hasFocus) View.VISIBLE else View.GONE
            }

        // 텍스트 변경 시 hint 처리
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Checks the text after the change, so clearing the field shows the hint again and
            // typing one character hides it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.hintTextView.visibility =
                    if (s?.isEmpty() == true) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // Only IME_ACTION_DONE does work here. Any other action is ignored.
        binding.editText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Hide the cancel button.
                binding.cancelButton.visibility = View.GONE
                // Close keyboard.
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // After hiding the keyboard, makes the parent focusable and gives it focus so the
                // edit text loses focus. The parent is skipped if it is not a View.
                imm.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                (parent as? View)?.isFocusable = true
                (parent as? View)?.isFocusableInTouchMode = true
                (parent as? View)?.requestFocus()
                // Fire an event to notify clicked 'Done' button.
                editorActionListener?.onEditActionDone(textView.text.toString())
            }
            // Returns true for every action, so even non-Done actions count as handled.
            true
        }

        // Repeats the Done steps but reports a cancel instead of the text, and the typed text
        // stays in the field.
        binding.cancelButton.setOnClickListener {
            // Hide the cancel button.
            binding.cancelButton.visibility = View.GONE
            // Close keyboard.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            (parent as? View)?.isFocusable = true
            (parent as? View)?.isFocusableInTouchMode = true
            (parent as? View)?.requestFocus()
            // Fire an event to notify clicked 'cancel' button.
            editorActionListener?.onTapCancel()
        }
    }
}
