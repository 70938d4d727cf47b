/*
 * Shows a bottom-sheet half modal where the user picks a zip archive and follows its migration
 * through progress, completion or failure screens. A picked file goes to the view model, and the
 * uploader's state flow then drives both the UI and the pipeline: on Unzipped the fragment asks
 * for extraction, and on Extracted it asks for the upload file. initializeView renders once from
 * the flow's current value when the view is created. initializeFlow then keeps reacting while the
 * view is RESUMED, using the show and hide helpers that each toggle one group of views.
 */
package app.whoo.ui.setting.zenly.migration

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.whoo.R
import app.whoo.common.MovingGradientDrawable
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSettingsZenlyMigrationBinding
import app.whoo.extensions.BackgroundScheme
import app.whoo.extensions.completeZenlyMigration
import app.whoo.extensions.openNavigationHalfModal
import app.whoo.extensions.startZenlyMigration
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.AddedFootprints
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.AddingFootprints
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.CreatedUploadFile
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.CreatingUploadFile
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.Extracted
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.Extracting
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.Initialize
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.MigrationFailed
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.Unzipped
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.Unzipping
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.Uploaded
import app.whoo.ui.setting.zenly.migration.ZenlyMigrationState.ProgressState.Uploading
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt generates Hilt_ZenlyMigrationFragment as a subclass of GatekeeperBottomSheetDialogFragment,
 * so this class gets the bottom-sheet base and the hooks it overrides below.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class ZenlyMigrationFragment : Hilt_ZenlyMigrationFragment() {

    /**
     * Set in onCreateView; reading binding while this is null throws IllegalStateException through
     * checkNotNull.
     */
    private var _binding: FragmentSettingsZenlyMigrationBinding? = null

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    /**
     * Scoped to this fragment, so the same view model instance survives view recreation while the
     * fragment lives.
     */
    private val viewModel: ZenlyMigrationViewModel by viewModels()

    private val binding: FragmentSettingsZenlyMigrationBinding
        get() = checkNotNull(_binding)

    override fun setCurrentClassName() {
        // Records this fragment's simple class name as the current page, passing null as the
        // second argument.
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    /**
     * Hands binding.contents to the base class as the sheet's content view.
     */
    override fun getContent(): View = binding.contents

    /**
     * Lazy, so requireContext is only called on first use, in the file-picker callback or the
     * Uploaded branch, when the fragment is attached.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * Whether the completion event has been logged for the current migration attempt.
     */
    private var completionLogged = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsZenlyMigrationBinding.inflate(inflater, container, false)
        // Lets layout binding expressions read the view model directly.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Sizes the sheet at a 0.9 height ratio with a maximum of 1, with a transparent
        // background, and wires the close button and the drag handle.
        openNavigationHalfModal(
            binding.contents,
            ColorDrawable(Color.TRANSPARENT),
            heightRatio = 0.9f,
            maxHeightRatio = 1f,
            binding.closeButton,
            binding.halfModalBottomSheetHandle,
            backgroundScheme = BackgroundScheme.WhooColor
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The first upload button and the retry button open the same picker, so a retry starts
            // again from file selection.
            uploadZenlyMigrationText.setOnClickListener { openFile() }
            uploadZenlyMigrationRetryText.setOnClickListener { openFile() }
            closeButton.setOnClickListener { dismiss() }
        }

        initializeView()
        initializeFlow()
    }

    private fun openFile() {
        // OpenDocument takes a MIME-type array, so the picker offers only zip documents.
        val mimetypes = arrayOf("application/zip")
        openFileLauncher.launch(mimetypes)
    }

    /**
     * Registered as a property initializer so it runs when the fragment is constructed, as
     * registerForActivityResult requires. OpenDocument returns null when the user cancels, and
     * then neither the analytics event nor the migration starts.
     */
    private val openFileLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let {
                firebaseAnalytics.startZenlyMigration()
                viewModel.startZenlyMigration(requireActivity().contentResolver, it)
            }
        }

    private fun initializeView() {
        // Black text, and the gradient backgrounds set elsewhere, apply only inside
        // runIfStandard's block.
        currentWhooColor.runIfStandard {
            binding.uploadZenlyMigrationText.setTextColor(
                requireContext().getColor(R.color.black)
            )
        }
        // Check if the migration state is already set to an ongoing process
        val currentState = viewModel.zenlyUploader.zenlyMigrationStateFlow.value.state
        // This matters for in-progress states other than Unzipping, because the collector shows
        // the progress group only on Unzipping. A sheet reopened during, for example, Extracting
        // shows progress only because of this branch. The else branch covers MigrationFailed and
        // any other state. It hides only the completion group and leaves the failure views to the
        // collector.
        when (currentState) {
            is Initialize -> {
                currentWhooColor.runIfStandard {
                    MovingGradientDrawable.setBackground(binding.uploadZenlyMigrationText)
                }
            }
            is Unzipping, is Unzipped, is Extracting, is Extracted,
            is AddingFootprints, is AddedFootprints, is Uploading,
            is CreatingUploadFile, is CreatedUploadFile -> {
                hideUploadZenlyMigration()
                hideUploadZenlyMigrationFailure()
                showUploadZenlyMigrationProgress()
            }
            is Uploaded -> {
                hideUploadZenlyMigration()
                showUploadZenlyMigrationComplete()
            }
            else -> {
                hideUploadZenlyMigrationComplete()
            }
        }
    }

    private fun initializeFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each time the view drops below RESUMED, the three collectors are cancelled, and they
            // restart on return. Because the state flow holds a current value, the state collector
            // sees that value again after every resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.iconUrl.collect { uri ->
                        binding.root.context?.let {
                            // Each URL emission reloads the avatar into userImageView through
                            // Glide.
                            Glide.with(it).load(uri).into(binding.userImageView)
                        }
                    }
                }
                launch {
                    // Every emission opens a new dialog, and its positive button pops the
                    // navigation back stack.
                    viewModel.offlineError.collect {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.unexpected_error_msg)
                            .setPositiveButton(R.string.dialog_positive_button_not_released) { _, _ ->
                                findNavController().popBackStack()
                            }
                            .show()
                    }
                }
                launch {
                    viewModel.zenlyUploader.zenlyMigrationStateFlow.collect { state ->
                        when (state.state) {
                            is Unzipping -> {
                                Timber.d("ZenlyUploader Status: Unzipping")
                                // Starting an attempt clears the flag, so the next Uploaded logs
                                // completion again.
                                completionLogged = false
                                hideUploadZenlyMigration()
                                hideUploadZenlyMigrationFailure()
                                showUploadZenlyMigrationProgress()
                            }
                            is Unzipped -> {
                                Timber.d("ZenlyUploader Status: Unzipped")
                                // The fragment advances the pipeline itself. If the view is not
                                // RESUMED when Unzipped arrives, extraction waits until the
                                // collector restarts and sees the state.
                                viewModel.extractZenlyMigration()
                            }
                            is Extracting -> {
                                Timber.d("ZenlyUploader Status: Extracting")
                            }
                            is Extracted -> {
                                Timber.d("ZenlyUploader Status: Extracted")
                                viewModel.createUploadFile()
                            }
                            is AddingFootprints -> {
                                // progress is fractional and toInt truncates it, so 42.78 sets the
                                // bar to 42 while the text reads "42.78 %". "%%" prints a literal
                                // percent sign, and String.format uses the default locale, so the
                                // decimal separator can differ.
                                Timber.d("ZenlyUploader Status: AddingFootprints: ${state.state.progress} %")
                                binding.uploadZenlyMigrationProgress.progress =
                                    state.state.progress.toInt()
                                binding.uploadZenlyMigrationProgressText.text =
                                    String.format("%.2f %%", state.state.progress)
                            }
                            is AddedFootprints -> {}
                            is Uploaded -> {
                                Timber.d("ZenlyUploader Status: Uploaded")
                                // The analytics completion event below fires once for each
                                // migration attempt.
                                hideUploadZenlyMigrationProgress()
                                showUploadZenlyMigrationComplete()
                                // Uploaded is delivered again after each resume, so within this
                                // fragment instance the flag keeps the completion event to one per
                                // attempt.
                                if (!completionLogged) {
                                    completionLogged = true
                                    firebaseAnalytics.completeZenlyMigration()
                                }
                            }
                            is MigrationFailed -> {
                                // Shows the retry button, which reopens the picker.
                                Timber.d("ZenlyUploader Status: MigrationFailed")
                                hideUploadZenlyMigration()
                                hideUploadZenlyMigrationProgress()
                                showUploadZenlyMigrationFailure()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the title, avatar, name, upload button and description. No code in this file makes
     * them visible again.
     */
    private fun hideUploadZenlyMigration() {
        with(binding) {
            title.visibility = View.GONE
            userImageView.visibility = View.GONE
            nameTextView.visibility = View.GONE
            uploadZenlyMigrationText.visibility = View.GONE
            uploadZenlyMigrationDescription.visibility = View.GONE
        }
    }

    /**
     * Shows the progress bar, the percentage text and the uploading text and notice.
     */
    private fun showUploadZenlyMigrationProgress() {
        with(binding) {
            uploadZenlyMigrationProgress.visibility = View.VISIBLE
            uploadZenlyMigrationProgressText.visibility = View.VISIBLE
            uploadZenlyMigrationUploadingText.visibility = View.VISIBLE
            uploadZenlyMigrationUploadingNotice.visibility = View.VISIBLE
        }
    }

    private fun hideUploadZenlyMigrationProgress() {
        with(binding) {
            uploadZenlyMigrationProgress.visibility = View.GONE
            uploadZenlyMigrationProgressText.visibility = View.GONE
            uploadZenlyMigrationUploadingText.visibility = View.GONE
            uploadZenlyMigrationUploadingNotice.visibility = View.GONE
        }
    }

    /**
     * Shows the completion image, text and description.
     */
    private fun showUploadZenlyMigrationComplete() {
        with(binding) {
            uploadZenlyMigrationCompleteImage.visibility = View.VISIBLE
            uploadZenlyMigrationCompleteText.visibility = View.VISIBLE
            uploadZenlyMigrationCompleteDescription.visibility = View.VISIBLE
        }
    }

    private fun hideUploadZenlyMigrationComplete() {
        with(binding) {
            uploadZenlyMigrationCompleteImage.visibility = View.GONE
            uploadZenlyMigrationCompleteText.visibility = View.GONE
            uploadZenlyMigrationCompleteDescription.visibility = View.GONE
        }
    }

    /**
     * Besides the failure views, this shows the retry button and its description. The retry button
     * gets the gradient background again whenever runIfStandard runs its block.
     */
    private fun showUploadZenlyMigrationFailure() {
        with(binding) {
            uploadZenlyMigrationFailureImage.visibility = View.VISIBLE
            uploadZenlyMigrationFailureText.visibility = View.VISIBLE
            uploadZenlyMigrationFailureDescription.visibility = View.VISIBLE
            currentWhooColor.runIfStandard {
                MovingGradientDrawable.setBackground(uploadZenlyMigrationRetryText)
            }
            uploadZenlyMigrationRetryText.visibility = View.VISIBLE
            uploadZenlyMigrationRetryDescription.visibility = View.VISIBLE
        }
    }

    /**
     * Also hides the retry button, so a retry cannot be tapped while a new attempt is unzipping.
     */
    private fun hideUploadZenlyMigrationFailure() {
        with(binding) {
            uploadZenlyMigrationFailureImage.visibility = View.GONE
            uploadZenlyMigrationFailureText.visibility = View.GONE
            uploadZenlyMigrationFailureDescription.visibility = View.GONE
            uploadZenlyMigrationRetryText.visibility = View.GONE
            uploadZenlyMigrationRetryDescription.visibility = View.GONE
        }
    }
}
