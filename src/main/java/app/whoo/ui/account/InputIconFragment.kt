/*
 * Drives the profile-icon step of account creation by requesting camera permission, asking the
 * host activity to launch its profile image uploader, and reacting when the activity publishes a
 * cropped image through MainActivityViewModel. The cropped pair's first element is stored as the
 * profile image path in the activity-scoped CreateAccountViewModel, and its bitmap is shown, which
 * enables the next button. Pressing next checks the path, ignores taps while a request is running,
 * validates, then collects the creation flow to show loading, navigate on success or alert on
 * errors. The binding exists only between onCreateView and onDestroyView.
 */
package app.whoo.ui.account

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.whoo.MainActivityFunctions
import app.whoo.MainActivityViewModel
import app.whoo.R
import app.whoo.databinding.FragmentInputIconBinding
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import dagger.hilt.android.AndroidEntryPoint
import permissions.dispatcher.ktx.constructPermissionsRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

@AndroidEntryPoint
class InputIconFragment : Hilt_InputIconFragment() {

    /**
     * Both view models are scoped to the activity, so the stored image path and loading state are
     * shared with the activity and survive this fragment's view being recreated.
     */
    private val createAccountViewModel: CreateAccountViewModel by activityViewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    private var _binding: FragmentInputIconBinding? = null
    private var mainActivityFunctions: MainActivityFunctions? = null
    /**
     * Keeps the running creation coroutine so a second tap is ignored while it is still active.
     */
    private var createAccountJob: Job? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    internal val binding: FragmentInputIconBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInputIconBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Suppress("Deprecation")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled, and only the cropped image observer turns it on.
        binding.buttonNext.isEnabled = false
        mainActivityViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.indicator.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        mainActivityViewModel.croppedImage.observe(viewLifecycleOwner) {
            if (it != null) {
                createAccountViewModel.setProfileImagePath(it.first)
                binding.profileIcon.setImageBitmap(it.second)
            }
            // A null value disables the button and leaves the previously shown bitmap unchanged.
            binding.buttonNext.isEnabled = it != null
        }
        binding.buttonNext.setOnClickListener {
            if (createAccountViewModel.getProfileImagePath().isNullOrEmpty()) {
                mainActivityFunctions?.showAlertDialog(
                    R.string.error_title,
                    R.string.alert_message__missing_icon
                )
                return@setOnClickListener
            }
            // A null or finished job lets a new request start, while an active one makes the tap a
            // no-op.
            if (createAccountJob?.isActive == true) {
                return@setOnClickListener
            }
            if (!createAccountViewModel.validate()) {
                return@setOnClickListener
            }
            // launchWhenResumed suspends the block while the fragment is not resumed, and
            // lifecycleScope cancels it when the fragment is destroyed.
            createAccountJob = lifecycleScope.launchWhenResumed {
                // A null flow ends the job without touching the indicator or showing any message.
                val flow = createAccountViewModel.createAccount() ?: return@launchWhenResumed
                flow.collect {
                    when (it) {
                        is LoadState.Loaded -> {
                            binding.indicator.visibility = View.INVISIBLE
                            val errors = it.value.errors
                            if (errors.isNullOrEmpty()) {
                                val action =
                                    InputIconFragmentDirections.actionInputProfileIconFragmentToNext()
                                navigate(action)
                            } else {
                                mainActivityFunctions?.showAlertDialog(
                                    R.string.error_title,
                                    errors.first()
                                )
                            }
                            // Cancelling after the first Loaded or Error stops collection, so
                            // later emissions cannot navigate or alert again, and the job stops
                            // being active for the next tap.
                            this@launchWhenResumed.cancel()
                        }
                        is LoadState.Error -> {
                            binding.indicator.visibility = View.INVISIBLE
                            // Falls back to the generic message when the throwable carries none.
                            val errorMessage = it.t.message ?: getString(R.string.unexpected_error_msg)
                            mainActivityFunctions?.showAlertDialog(R.string.error_title, errorMessage)
                            this@launchWhenResumed.cancel()
                        }
                        else -> binding.indicator.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.buttonBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.profileIcon.setOnClickListener {
            // Granted, denied and never-ask-again all go to onRequiresPermission, so the uploader
            // is launched whatever the camera permission outcome.
            constructPermissionsRequest(
                Manifest.permission.CAMERA,
                onPermissionDenied = ::onRequiresPermission,
                onNeverAskAgain = ::onRequiresPermission,
                requiresPermission = ::onRequiresPermission
            ).launch()
        }
        // Requested only on first creation, so recreation with saved state does not launch the
        // uploader again.
        if (savedInstanceState == null) {
            constructPermissionsRequest(
                Manifest.permission.CAMERA,
                onPermissionDenied = ::onRequiresPermission,
                onNeverAskAgain = ::onRequiresPermission,
                requiresPermission = ::onRequiresPermission
            ).launch()
        }
    }

    internal fun onRequiresPermission() {
        mainActivityFunctions?.launchProfileImageUploader()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity = requireActivity()
        // Left null when the activity does not implement the interface, turning every
        // mainActivityFunctions call into a no-op.
        if (activity is MainActivityFunctions) {
            mainActivityFunctions = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared on detach so the fragment keeps no reference to the activity.
        mainActivityFunctions = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is gone but the fragment instance may live on, so the binding is
        // released here.
        _binding = null
    }

}
