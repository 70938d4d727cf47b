/*
 * Shows a web page as a bottom-sheet dialog. Hilt injects the page repository into it, and it
 * extends GatekeeperBottomSheetDialogFragment through the generated base. onCreateView loads the
 * URL from the navigation args into a JavaScript-enabled WebView. It reveals the WebView when a
 * page finishes, then wraps it in a half modal with a transparent background and a drag handle.
 * The page-tracking hooks record this class's simple name as the current page.
 */
package app.whoo.ui.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.databinding.FragmentModalWebViewBinding
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.repository.FragmentPageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class ModalWebViewFragment : Hilt_ModalWebViewFragment(){
    private var _binding: FragmentModalWebViewBinding? = null
    /**
     * This throws IllegalStateException if read before onCreateView assigns the binding.
     */
    private val binding get() = checkNotNull(_binding)

    val args: ModalWebViewFragmentArgs by navArgs()

    @Inject lateinit var fragmentPageRepository: FragmentPageRepository

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModalWebViewBinding.inflate(inflater, container, false)

        binding.webview.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // This fires for each finished page load; it only ever sets the view to
                    // visible.
                    binding.webview.visibility = View.VISIBLE
                }
            }
            settings.javaScriptEnabled = true
            loadUrl(args.url)
        }

        // Runs after loading has begun, so the modal is set up while the page is still fetching.
        openNavigationHalfModal(
            contents = binding.webview, ColorDrawable(Color.TRANSPARENT), 0.9f, 1.0f,
            handle = binding.halfModalBottomSheetHandle
        )
        return binding.root
    }

    /**
     * Depends on the binding, so this can only be called after onCreateView.
     */
    override fun getContent(): FrameLayout = binding.root
}
