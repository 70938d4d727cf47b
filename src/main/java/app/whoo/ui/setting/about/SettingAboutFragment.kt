/*
 * Shows the settings "About" screen as a half-height bottom sheet. It lists the about pages,
 * routes each tap to a destination and wires three social-link buttons. Tapped rows go through
 * onClickListFlow: each case either navigates, opens the license screen or only logs. Each social
 * button first tries to open its own app by package name and falls back to a Custom Tab on the
 * same URL. Every pause posts an empty fragment result so a listener elsewhere can react.
 */
package app.whoo.ui.setting.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSettingsAboutBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.fromDpToPx
import app.whoo.extensions.navigate
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.component.MarginItemDecoration
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Overrides page-tracking and content hooks that the base bottom sheet declares.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SettingAboutFragment : Hilt_SettingAboutFragment() {
    private var _binding: FragmentSettingsAboutBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, so any binding access must come
     * after onCreateView has assigned it.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: SettingAboutViewModel by viewModels()

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository
    /**
     * Records this screen's simple class name as the current page, with null as the second
     * argument.
     */
    override fun setCurrentClassName() {
        val className = this::class.java.simpleName
        fragmentPageRepository.setCurrentPage(className, null)
    }

    override fun getContent(): View {
        return binding.contents
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the framework attaches the returned root itself.
        _binding = FragmentSettingsAboutBinding.inflate(inflater, container, false)

        // filter keeps the enum's declaration order, so rows appear in the order SettingAboutPage
        // declares them.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Only pages flagged for the about list are shown
        binding.recyclerView.adapter = SettingAboutListAdapter(
            SettingAboutPage.values().filter { it.shouldViewAboutList }
        ) {
            onClickListFlow(it)
        }
        // Only the first spacing argument is non-zero: 16 dp converted to pixels for this device.
        binding.recyclerView.addItemDecoration(
            MarginItemDecoration(
                16.fromDpToPx(requireContext()), 0, 0, 0
            )
        )

        // Must run after inflation because it is given the content view, the close button and the
        // sheet handle from the binding.
        openNavigationHalfModal(
            binding.contents,
            ColorDrawable(Color.TRANSPARENT),
            0.9F,
            1.0F,
            binding.closeButton,
            binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor
        )
        // Called before returning the root so the social-link listeners are in place once the view
        // is shown.
        setupButton()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Fires on every pause, not only on dismissal, so the listener on this key may receive it
        // more than once.
        setFragmentResult("SETTINGS_NAVIGATION", bundleOf())
    }

    private fun onClickListFlow(item: SettingAboutPage) {
        // The coroutine is tied to the view's lifecycle, so a pending tap is cancelled if the view
        // is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            when (item) {
                SettingAboutPage.SETTINGS_ZENLY_MIGRATION -> {
                    val directions =
                        SettingAboutFragmentDirections.actionSettingAboutToSettingZenlyMigration()
                    navigate(directions)
                }

                SettingAboutPage.SETTINGS_ABOUT_SNS_ACCOUNT -> {
                    Timber.d("debug: SETTINGS_ABOUT_SNS_ACCOUNT")
                }

                SettingAboutPage.SETTINGS_ABOUT_OPENSOURCE_LICENSE -> {
                    openOpensourceLicense()
                }

                SettingAboutPage.UPDATE_SUMMARY -> {
                    // Opens a fixed update-summary page in the modal web view, with
                    // os_info=android as a query parameter.
                    navigate(
                        SettingAboutFragmentDirections.actionToModalWebView("https://www.service.example/app_update_info_summary?os_info=android")
                    )
                }

                else -> {
                    // The detail screen receives the enum ordinal, so reordering SettingAboutPage
                    // entries changes which page each index means. For example, the third declared
                    // entry is sent as 2.
                    val directions =
                        SettingAboutFragmentDirections.actionSettingAboutToSettingAboutDetail(item.ordinal)
                    navigate(directions)
                }
            }
        }
    }

    private fun setupButton() {
        binding.appX.setOnClickListener {
            openX()
        }
        binding.instagram.setOnClickListener {
            openInstagram()
        }
        binding.tiktok.setOnClickListener {
            openTikTok()
        }
    }

    internal fun openOpensourceLicense() {
        try {
            startActivity(
                Intent(requireActivity(), OssLicensesMenuActivity::class.java)
                    .apply {
                        // The license screen's title comes from the settings_license string
                        // resource.
                        putExtra("title", getString(R.string.settings_license))
                    }
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(requireActivity(), R.string.unexpected_error_msg, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun openX() {
        try {
            // setPackage limits the intent to that one app. If it is not installed, startActivity
            // throws ActivityNotFoundException and the browser fallback runs.
            Intent(Intent.ACTION_VIEW).apply {
                setPackage(getString(R.string.twitter_package))
                data = Uri.parse(getString(R.string.twitter_url))
                startActivity(this)
            }
        } catch (e: ActivityNotFoundException) {
            openXOnBrowser()
        }
    }

    private fun openXOnBrowser() {
        val uri =
            Uri.parse(getString(R.string.twitter_url))
        // The Custom Tab is built to show the page title.
        CustomTabsIntent.Builder().apply {
            setShowTitle(true)
        }.build().launchUrl(requireContext(), uri)
    }

    private fun openInstagram() {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                setPackage(getString(R.string.instagram_package))
                data = Uri.parse(getString(R.string.instagram_whoo_url))
                startActivity(this)
            }
        } catch (e: ActivityNotFoundException) {
            openInstagramOnBrowser()
        }
    }

    private fun openInstagramOnBrowser() {
        // Launches only while the fragment is attached. Otherwise requireContext would throw, so
        // nothing is opened.
        if (activity != null && isAdded) {
            val uri =
                Uri.parse(getString(R.string.instagram_whoo_url))
            CustomTabsIntent.Builder().apply {
                setShowTitle(true)
            }.build().launchUrl(requireContext(), uri)
        }
    }

    private fun openTikTok() {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                setPackage(getString(R.string.tiktok_package))
                data = Uri.parse(getString(R.string.tiktok_url))
                startActivity(this)
            }
        } catch (e: ActivityNotFoundException) {
            openTikTokOnBrowser()
        }
    }

    /**
     * Same fallback as the other links, with the tiktok_url resource.
     */
    private fun openTikTokOnBrowser() {
        val uri =
            Uri.parse(getString(R.string.tiktok_url))
        CustomTabsIntent.Builder().apply {
            setShowTitle(true)
        }.build().launchUrl(requireContext(), uri)
    }
}
