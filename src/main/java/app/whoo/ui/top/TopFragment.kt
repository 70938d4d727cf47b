/*
 * Shows the entry screen, which leads to the terms, privacy policy, sign-up and login screens, and
 * jumps to a password change when a reset token is stored. When the view is created, it wires up
 * the click navigation, resets the launcher icon to the default alias and lifts the privacy-policy
 * view above the navigation bar. Each time the fragment resumes, it asks the view model for a
 * reset token and re-registers an empty back callback, so back presses do nothing. The binding
 * exists only between onCreateView and onDestroyView.
 */
package app.whoo.ui.top

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.databinding.FragmentTopBinding
import app.whoo.extensions.getNavigationBarHeight
import app.whoo.extensions.navigate
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(GatekeeperFragment::class)
class TopFragment : Hilt_TopFragment() {
    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Cleared in onDestroyView so the fragment does not hold on to a destroyed view; reading
     * binding outside that window throws.
     */
    private var _binding: FragmentTopBinding? = null
    /**
     * Kept so the previous callback can be removed before a new one is added, which stops
     * callbacks from piling up across resumes.
     */
    private var backPressedCallback: OnBackPressedCallback? = null
    private val binding: FragmentTopBinding get() = requireNotNull(_binding)
    private val viewModel by viewModels<TopViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.terms.setOnClickListener {
            navigate(TopFragmentDirections.actionToTerms())
        }
        binding.privacy.setOnClickListener {
            navigate(TopFragmentDirections.actionToPrivacyPolicy())
        }

        MovingGradientDrawable.setBackground(binding.btnStart)
        binding.btnStart.setOnClickListener {
            navigate(TopFragmentDirections.actionToRegisterName())
        }
        binding.login.setOnClickListener {
            navigate(TopFragmentDirections.actionToLoginEmail())
        }
        changeDefaultAppIcon()
        setViewTreeObserver()
    }

    override fun onResume() {
        super.onResume()
        // An empty string counts the same as null, so only a non-empty stored token opens the
        // password-change screen.
        val resetToken = viewModel.getResetToken()
        if (!resetToken.isNullOrEmpty()) {
            navigate(TopFragmentDirections.actionToChangePassword())
        }

        // 戻る操作を無効化する
        backPressedCallback?.remove()
        // The empty callback is tied to this fragment's lifecycle and swallows back presses while
        // the fragment is at least started.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) { }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * デフォルトアイコンのみ有効化し、選択中アイコンの設定値を削除
     */
    private fun changeDefaultAppIcon() {
        // Enables the default alias and disables the other four listed here, so only the default
        // entry of these five stays active; DONT_KILL_APP keeps the running process alive.
        this.requireContext().packageManager.setComponentEnabledSetting(
            ComponentName(requireActivity(), "app.whoo.MainActivityDefault"),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        this.requireContext().packageManager.setComponentEnabledSetting(
            ComponentName(requireActivity(), "app.whoo.MainActivityColorful"),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        this.requireContext().packageManager.setComponentEnabledSetting(
            ComponentName(requireActivity(), "app.whoo.MainActivityStone"),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        this.requireContext().packageManager.setComponentEnabledSetting(
            ComponentName(requireActivity(), "app.whoo.MainActivityCrystal"),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        this.requireContext().packageManager.setComponentEnabledSetting(
            ComponentName(requireActivity(), "app.whoo.MainActivitySky"),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Resets the stored icon choice so that it matches the enabled default alias.
        viewModel.deleteSelectAppIcon()
    }

    private fun setViewTreeObserver() {
        val activity = requireActivity()
        val navigationBarHeight = activity.getNavigationBarHeight()
        val layoutParams =
            binding.privacyPolicyView.layoutParams as ViewGroup.MarginLayoutParams
        // Sets the top margin to 0 and adds the navigation bar height to the bottom margin; for
        // example, a 16px margin with a 48px bar becomes 64px.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            0,
            layoutParams.rightMargin,
            layoutParams.bottomMargin + navigationBarHeight
        )
    }

    /**
     * Records this fragment's simple class name as the current page, passing null as the second
     * argument.
     */
    override fun setCurrentClassName() {
        val className = javaClass.simpleName
        fragmentPageRepository.setCurrentPage(className, null)
    }

    /**
     * Calls setCurrentPage with no arguments, so the repository's defaults decide what is stored.
     */
    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

}
