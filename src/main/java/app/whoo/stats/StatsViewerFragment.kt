/*
 * Shows the newest stats log, an HTML file under the app's files directory, in a WebView that is
 * sized to the screen height. Once the page is visible, it scrolls to the end. It also tells the
 * shared activity view model that the launcher is in the Other mode.
 */
package app.whoo.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.whoo.MainActivityViewModel
import app.whoo.databinding.FragmentStatsViewerBinding
import app.whoo.ui.LauncherMode
import java.io.File

class StatsViewerFragment : Fragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentStatsViewerBinding
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStatsViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the root height to the full display height in pixels, such as 2340 on a screen that
        // tall, whatever height the container gives.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            height = resources.displayMetrics.heightPixels
        }
        val logFile = File(requireContext().filesDir, "logs/stats-log-latest.html")
        binding.statsViewer.settings.allowContentAccess = true
        binding.statsViewer.settings.allowFileAccess = true
        binding.statsViewer.webViewClient = object : WebViewClient() {
            // Runs when the loaded page first becomes visible. pageDown(true) jumps to the end of
            // the document rather than one page.
            override fun onPageCommitVisible(view: WebView, url: String) {
                binding.statsViewer.pageDown(true)    // make scroll position to bottom
            }
        }
        binding.statsViewer.loadUrl("file://" + logFile.absolutePath)
        mainActivityViewModel.setLauncherMode(LauncherMode.Other)
    }
}
