/*
 * Shows a progress indicator while the view model's registered-count state loads, moves to the
 * start screen once the loaded value is registerable, and shows an error dialog if loading fails.
 * Collection of that state starts in onResume and is cancelled in onPause. The activity's
 * callbacks are held only between attach and detach.
 */
package app.whoo.ui.account.restricted

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.whoo.MainActivityFunctions
import app.whoo.R
import app.whoo.databinding.FragmentRestrictingBinding
import app.whoo.extensions.navigate
import app.whoo.model.LoadState

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Job

@AndroidEntryPoint
class RestrictingFragment : Hilt_RestrictingFragment() {
    private var _binding: FragmentRestrictingBinding? = null
    /**
     * Valid only after onCreateView has set _binding; before that, the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val viewModel: RestrictedStartViewModel by viewModels()
    /**
     * Stays null when the host activity does not implement MainActivityFunctions, so the error
     * dialog is then skipped.
     */
    private var mainActivityFunctions: MainActivityFunctions? = null
    private var registeredCountJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRestrictingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as? MainActivityFunctions)?.let {
            mainActivityFunctions = it
        }
    }
    override fun onDetach() {
        super.onDetach()
        mainActivityFunctions = null
    }
    override fun onPause() {
        // Cancelling here stops the collector while paused, and clearing the field lets onResume
        // start a fresh one.
        registeredCountJob?.cancel()
        registeredCountJob = null
        super.onPause()
    }
    override fun onResume() {
        super.onResume()
        // The block runs only while the fragment is resumed and is cancelled on pause, so binding and
        // navigation are not touched while the fragment is in the background.
        registeredCountJob?.cancel()
        registeredCountJob = lifecycleScope.launchWhenResumed {
            viewModel.registeredCount.collect {
                when (it) {
                    is LoadState.Loaded -> {
                        binding.indicator.visibility = View.INVISIBLE
                        // When the value is not registerable, the fragment stays on this screen
                        // with the indicator hidden.
                        if (it.value.registerable) {
                            navigate(RestrictingFragmentDirections.moveToStart())
                        }
                    }
                    is LoadState.Error -> {
                        binding.indicator.visibility = View.INVISIBLE
                        mainActivityFunctions?.showAlertDialog(
                            R.string.error_title,
                            R.string.unexpected_error_msg
                        )
                    }
                    else -> binding.indicator.visibility = View.VISIBLE
                }
            }
        }
    }
}
