/*
 * Shows the settings screen, binds the layout to SettingsViewModel and wires each card to an
 * action. Most cards navigate to another destination through generated directions, and the profile
 * card passes along the user detail the view model read from its saved state. The inquiry and
 * Instagram cards open Instagram and the Twitter card opens Twitter, each trying the native app
 * first and falling back to a Custom Tab. onCreateView must run before onViewCreated, because the
 * listeners use the binding it creates.
 */
package app.whoo.ui.my_page.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import app.whoo.R
import app.whoo.databinding.FragmentSettingsBinding
import app.whoo.extensions.fullScreen
import app.whoo.extensions.navigate
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    /**
     * Created lazily and scoped to this fragment; its first use in onCreateView throws if the
     * arguments lack userDetail.
     */
    private val viewModel: SettingsViewModel by viewModels()

    /** データバインディング用 */
    lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // レイアウトファイルのbindingクラスを作成
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        // viewModelとブラインディングして更新
        binding.viewModel = viewModel
        // Lets binding expressions observe lifecycle-aware data and stop updating when this
        // fragment's lifecycle ends.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 画面を高く表示
        fullScreen(0.95f, true)

        binding.apply {
            editProfileCardView.setOnClickListener {
                navigate(SettingsFragmentDirections.moveToProfileEdit(this@SettingsFragment.viewModel.userDetail))
            }

            whooScheduleCardView.setOnClickListener {
                // Passing null as the listener means the only button just dismisses the dialog.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.dialog_title_not_released)
                    .setPositiveButton(R.string.dialog_positive_button_not_released, null)
                    .show()
            }

            // Inquiries open the same Instagram URL as the Instagram card.
            inquiryCardView.setOnClickListener {
                openInstagram()
            }

            termsCardView.setOnClickListener {
                navigate(SettingsFragmentDirections.moveToTerms())
            }

            privacyPolicyCardView.setOnClickListener {
                navigate(SettingsFragmentDirections.moveToPrivacyPolicy())
            }

            logoutCardView.setOnClickListener {
                navigate(SettingsFragmentDirections.moveToLogout())
            }

            deleteCardView.setOnClickListener {
                navigate(SettingsFragmentDirections.moveToDeleteAccount())
            }

            instagramCardView.setOnClickListener {
                openInstagram()
            }

            twitterCardView.setOnClickListener {
                openTwitter()
            }
        }
    }

    private fun openInstagram() {
        // Restricting the intent to the Instagram package makes startActivity throw
        // ActivityNotFoundException when that app is not installed, which triggers the browser
        // fallback.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setPackage(getString(R.string.instagram_package))
                data = Uri.parse(getString(R.string.instagram_whoo_url))
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openInstagramOnBrowser()
        }
    }

    private fun openTwitter() {
        // Read once for the app intent; the browser fallback reads the same string again.
        val twitterUrl = getString(R.string.twitter_whoo_url)
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setPackage(getString(R.string.twitter_package))
                data = Uri.parse(twitterUrl)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openTwitterOnBrowser()
        }
    }

    private fun openInstagramOnBrowser() {
        val uri = Uri.parse(getString(R.string.instagram_whoo_url))
        // Shows the page title in the Custom Tab toolbar instead of only the URL.
        val intentBuilder = CustomTabsIntent.Builder().apply {
            setShowTitle(true)
        }
        intentBuilder.build().launchUrl(requireContext(), uri)
    }

    private fun openTwitterOnBrowser() {
        val uri = Uri.parse(getString(R.string.twitter_whoo_url))
        val intentBuilder = CustomTabsIntent.Builder().apply {
            setShowTitle(true)
        }
        intentBuilder.build().launchUrl(requireContext(), uri)
    }

    /** スタイルをオーバーライド */
    override fun getTheme(): Int {
        // Returns this style for the dialog the fragment builds, in place of the default theme.
        return R.style.BottomSheetDialogIOSAligned
    }
}
