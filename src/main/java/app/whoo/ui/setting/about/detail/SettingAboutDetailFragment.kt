/*
 * Shows one SettingAboutPage in a half-modal bottom sheet, picked by the integer ordinal in
 * SettingAboutDetailFragmentArgs. onCreateView inflates the binding, sizes and hides the indicator
 * and opens the half modal. onViewCreated then sets the title from the same ordinal and toggles
 * the image and scroll view. For the question, privacy policy and terms pages it also loads a URL
 * string resource into the web view. The page hooks report the class name and the page's detailId
 * to FragmentPageRepository, and every pause posts an empty fragment result.
 */
package app.whoo.ui.setting.about.detail

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSettingsAboutDetailBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.setting.about.SettingAboutPage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The Hilt_ base class extends GatekeeperBottomSheetDialogFragment, which declares the overridden
 * hooks, and Hilt injects fragmentPageRepository into this field when the fragment attaches.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingAboutDetailFragment : Hilt_SettingAboutDetailFragment() {

    private var _binding: FragmentSettingsAboutDetailBinding? = null
    /**
     * Reading this while _binding is still null, which is before onCreateView, throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: SettingAboutDetailViewModel by viewModels()

    /**
     * The ordinal is matched against SettingAboutPage entry ordinals, so its meaning depends on
     * the enum's declaration order.
     */
    private val args: SettingAboutDetailFragmentArgs by navArgs()
    @Inject
    lateinit var fragmentPageRepository:FragmentPageRepository

    override fun setCurrentClassName() {
        // An ordinal with no matching entry, for example 99 when the enum has fewer values, falls
        // back to SETTINGS_ABOUT_QUESTION, so a detailId is always recorded.
        val detail = (SettingAboutPage.values().find { r -> r.ordinal == args.ordinal }
            ?: SettingAboutPage.SETTINGS_ABOUT_QUESTION).detailId
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, detail)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getContent(): View {
        return binding.contents
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSettingsAboutDetailBinding.inflate(inflater, container, false)
        // The indicator spans the full screen height in pixels, and View.INVISIBLE hides it while
        // keeping that space in the layout.
        binding.indicator.layoutParams =
            binding.indicator.layoutParams.apply {
                this.height = resources.displayMetrics.heightPixels
            }
        binding.indicator.visibility = View.INVISIBLE
        openNavigationHalfModal(
            binding.contents, ColorDrawable(android.graphics.Color.TRANSPARENT),
            0.9f, 1.0f,
            binding.closeButton, binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor
        )
        setupFlow()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val curPage = args.ordinal

        binding.title.text =
            context?.getString(SettingAboutPage.getStringRes(curPage)) ?: ""

        // Every branch hides the image, and only the SNS account page also hides the scroll view;
        // an ordinal that matches no case leaves all views as inflated.
        when (curPage) {
            SettingAboutPage.SETTINGS_ZENLY_MIGRATION.ordinal -> {
                binding.image.visibility = View.GONE
                binding.scrollView.isVisible = true
            }
            SettingAboutPage.SETTINGS_ABOUT_QUESTION.ordinal -> {
                binding.image.visibility = View.GONE
                binding.scrollView.isVisible = true
                binding.webView.loadUrl(requireContext().getString(R.string.settings_about_question_url))
            }
            SettingAboutPage.SETTINGS_ABOUT_PRIVACY_POLICY.ordinal -> {
                binding.image.visibility = View.GONE
                binding.scrollView.isVisible = true
                binding.webView.loadUrl(requireContext().getString(R.string.privacy_policy_url))
            }
            SettingAboutPage.SETTINGS_ABOUT_OPENSOURCE_LICENSE.ordinal -> {
                binding.image.visibility = View.GONE
                binding.scrollView.isVisible = true
            }
            SettingAboutPage.SETTINGS_ABOUT_SNS_ACCOUNT.ordinal -> {
                binding.image.visibility = View.GONE
                binding.scrollView.isVisible = false
            }
            SettingAboutPage.SETTINGS_ABOUT_TERMS.ordinal -> {
                binding.image.visibility = View.GONE
                binding.scrollView.isVisible = true
                binding.webView.loadUrl(requireContext().getString(R.string.terms_url))
            }
        }
        binding.closeButton.setOnClickListener { dismiss() }
    }

    override fun onPause() {
        super.onPause()
        // This is sent on every pause with an empty bundle, so a listener on SETTINGS_NAVIGATION
        // gets the signal but no data.
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
    }

    private fun setupFlow() {
        onClickListFlow()
    }

    private fun onClickListFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
        }
    }
}
