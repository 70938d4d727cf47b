/*
 * Shows a bottom-sheet dialog that previews one app icon and, when the user confirms, switches
 * which of five named activity components of the app is enabled. The icon type string from the
 * navigation arguments drives both steps: onCreateView picks the preview image from it, and the
 * change button maps it through IconType.byType to choose the component to enable. After switching
 * components, the button saves the same string through the view model, returns it to the caller as
 * the "USE_APP_ICON" result and pops the back stack. The binding exists only between onCreateView
 * and onDestroyView.
 */
package app.whoo.ui.setting

import android.app.Dialog
import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.DialogChangeAppIconBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.setting.app_icon.IconType
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class AppIconChangeDialogFragment: Hilt_AppIconChangeDialogFragment()  {

    private val viewModel : AppIconChangeDialogViewModel by viewModels()
    private var _binding: DialogChangeAppIconBinding? = null

    /**
     * requireNotNull throws here if the binding is read before onCreateView or after
     * onDestroyView, so views must only be touched inside that window.
     */
    private val binding get() = requireNotNull(_binding)
    private val args: AppIconChangeDialogFragmentArgs by navArgs()

    /**
     * Each name is rebuilt through requireActivity() on every read, so it can only be used while
     * the fragment is attached. The class-name strings must match components declared in the app
     * for the enable and disable calls to find them.
     */
    private val defaultComponentName
        get() = ComponentName(requireActivity(), "app.whoo.MainActivityDefault")
    private val colorfulComponentName
        get() = ComponentName(requireActivity(), "app.whoo.MainActivityColorful")
    private val stoneComponentName
        get() = ComponentName(requireActivity(), "app.whoo.MainActivityStone")
    private val crystalComponentName
        get() = ComponentName(requireActivity(), "app.whoo.MainActivityCrystal")
    private val skyComponentName
        get() = ComponentName(requireActivity(), "app.whoo.MainActivitySky")


    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Records this dialog's simple class name as the current page with a null second value.
     * setPreClassName calls the repository with its default arguments instead.
     */
    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName,null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * This is the same view that openNavigationHalfModal receives in onCreateView.
     */
    override fun getContent(): View = binding.contents

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogChangeAppIconBinding.inflate(inflater, container, false)
        binding.indicator.layoutParams.height = resources.displayMetrics.heightPixels
        binding.indicator.layoutParams.height = resources.displayMetrics.heightPixels
        currentWhooColor.runIfStandard {
            MovingGradientDrawable.setBackground(binding.changeIconButton)
        }

        // The when has no else branch, so an iconType string that matches none of these types
        // leaves the image view unset. Buzz shows the colorful drawable and SkySweets shows the
        // sky drawable, matching the components those types enable in changeAppIcon.
        when (args.iconType) {
            IconType.Default.type -> {
                binding.iconImageView
                    .setImageResource(R.drawable.app_ic_default)
            }

            IconType.Buzz.type -> {
                binding.iconImageView
                    .setImageResource(R.drawable.app_ic_colorful)
            }
            IconType.Stone.type -> {
                binding.iconImageView
                    .setImageResource(R.drawable.app_ic_stone)
            }
            IconType.Crystal.type -> {
                binding.iconImageView
                    .setImageResource(R.drawable.app_ic_crystal)
            }
            IconType.SkySweets.type -> {
                binding.iconImageView
                    .setImageResource(R.drawable.app_ic_sky_sweers)
            }
        }
        // ColorDrawable(0) is a fully transparent colour.
        openNavigationHalfModal(binding.contents, ColorDrawable(0), 1.0f, 1.0f, backgroundScheme = BackgroundScheme.WhooColor)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.changeIconButton.setOnClickListener {
            // An unknown type string ends the click here, so nothing is changed, saved, returned
            // or navigated.
            val currentIconType = IconType.byType(args.iconType) ?: return@setOnClickListener
            changeAppIcon(currentIconType)
            viewModel.setSelectAppIcon(args.iconType)
            // Component states are switched before the choice is saved and reported, so a listener
            // on "USE_APP_ICON" runs after the package change has been requested. It receives the
            // raw string, not the IconType.
            setFragmentResult("USE_APP_ICON", bundleOf(Pair("USE_APP_ICON_TYPE", args.iconType)))
            findNavController().popBackStack()
        }
        binding.closeIconButton.setOnClickListener {
            dismiss()
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException. Turning off dragging stops a swipe from closing the sheet.
        return super.onCreateDialog(savedInstanceState).also{
            (it as BottomSheetDialog).behavior.isDraggable=false
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, including the pause that comes before the confirm-and-pop
        // path, so the "SETTINGS_NAVIGATION" listener gets an empty bundle each time the dialog
        // leaves the foreground.
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes later reads through binding fail fast and lets the destroyed
        // views be released.
        _binding = null
    }

    /**
     * All five components are set on every call: only the one matching iconType is enabled and the
     * other four are disabled. For example, Crystal enables the crystal component and disables
     * default, colorful, stone and sky. DONT_KILL_APP asks the system not to kill the app's
     * process for these changes.
     */
    private fun changeAppIcon(iconType: IconType){
        requireContext().packageManager.setComponentEnabledSetting(
            defaultComponentName, if(iconType == IconType.Default) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP
        )
        requireContext().packageManager.setComponentEnabledSetting(
            colorfulComponentName, if(iconType == IconType.Buzz) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP
        )
        requireContext().packageManager.setComponentEnabledSetting(
            stoneComponentName, if(iconType == IconType.Stone) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP
        )
        requireContext().packageManager.setComponentEnabledSetting(
            crystalComponentName, if(iconType == IconType.Crystal) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP
        )
        requireContext().packageManager.setComponentEnabledSetting(
            skyComponentName, if(iconType == IconType.SkySweets) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP
        )
    }
}
