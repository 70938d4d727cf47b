/*
 * Fills a dialog from fields that the Builder sets before it is shown, picks a get or lock button
 * from the icon state, and reports how the dialog was closed. The clickedGet flag links the button
 * handler to onDismiss: the button sets it before dismissing, so onDismiss skips onClickDismiss.
 * The dialog theme comes from the stored Whoo color.
 */
package app.whoo.ui.setting

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.whoo.SharedPreferencesHelper
import app.whoo.databinding.DialogGetAppIconBinding
import app.whoo.ui.setting.app_icon.IconState
import app.whoo.ui.whoocolor.WhooColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Dialog that shows how to get one app icon: its conditions (friends, login days) and a button.
 * Built with [Builder]; the button calls [AppIconGetDialogListener.onClickGet] and
 * [AppIconGetDialogListener.onExecute], closing without it calls
 * [AppIconGetDialogListener.onClickDismiss].
 */
@AndroidEntryPoint(DialogFragment::class)
class AppIconGetDialogFragment : Hilt_AppIconGetDialogFragment() {

    /**
     * Every method has an empty body, so a listener overrides only the callbacks it needs.
     */
    interface AppIconGetDialogListener {
        fun onClickGet() {}
        fun onClickDismiss() {}
        fun onExecute() {}
    }

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    private var _binding: DialogGetAppIconBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that span
     * throws.
     */
    private val binding get() = requireNotNull(_binding)

    private var titleText: String? = null
    private var message: String? = null
    private var friendsText: String? = null
    private var daysText: String? = null
    private var friendTextColor: Int? = null
    private var dayTextColor: Int? = null
    private var iconState: IconState = IconState.Lock
    private var positiveButton: Int? = null
    private var listener: AppIconGetDialogListener? = null
    /**
     * Becomes true once either button is tapped. onDismiss reads it to tell a button close from
     * any other close.
     */
    private var clickedGet = false

    class Builder {
        /**
         * Each Builder wraps one fragment, so build returns the same instance every time it is
         * called.
         */
        private val fragment = AppIconGetDialogFragment()

        fun setTitleText(text: String?) = apply { fragment.titleText = text }
        fun setMessageRes(text: String?) = apply { fragment.message = text }
        fun setFriendsText(text: String?) = apply { fragment.friendsText = text }
        fun setDaysText(text: String?) = apply { fragment.daysText = text }
        fun setFriendTextColor(color: Int?) = apply { fragment.friendTextColor = color }
        fun setDayTextColor(color: Int?) = apply { fragment.dayTextColor = color }
        fun setIconState(state: IconState) = apply { fragment.iconState = state }
        fun setPositiveButton(textRes: Int) = apply { fragment.positiveButton = textRes }
        fun setListener(listener: AppIconGetDialogListener) = apply { fragment.listener = listener }
        fun build(): AppIconGetDialogFragment = fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hilt fills sharedPreferencesHelper during onAttach, so it is ready here before the theme
        // is read.
        setStyle(STYLE_NO_TITLE, WhooColor.getCurrentWhooColor(sharedPreferencesHelper).getFragmentTheme(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGetAppIconBinding.inflate(inflater, container, false)
        // A fully transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        binding.title.text = titleText
        binding.message.text = message
        // Icons without conditions hide the whole conditions block.
        binding.conditions.visibility =
            if (friendsText == null && daysText == null) View.GONE else View.VISIBLE
        binding.friendsNumber.text = friendsText
        binding.daysNumber.text = daysText
        friendTextColor?.let(binding.friendsNumber::setTextColor)
        dayTextColor?.let(binding.daysNumber::setTextColor)
        // Lock shows the lock button, and any other state shows the get button. Exactly one of the
        // two is ever visible.
        val locked = iconState == IconState.Lock
        binding.getButton.visibility = if (locked) View.GONE else View.VISIBLE
        binding.lockButton.visibility = if (locked) View.VISIBLE else View.GONE
        // Without a positive button resource, both buttons keep the text from the layout.
        positiveButton?.let {
            binding.getButton.setText(it)
            binding.lockButtonText.setText(it)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons share this handler, so a tap on the lock button also counts as get.
        // clickedGet must be set before dismiss, because dismiss leads to onDismiss, which reads
        // it.
        val onClick = View.OnClickListener {
            clickedGet = true
            listener?.onClickGet()
            listener?.onExecute()
            dismiss()
        }
        binding.getButton.setOnClickListener(onClick)
        binding.lockButton.setOnClickListener(onClick)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!clickedGet) listener?.onClickDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
