/*
 * Shows a survey's title, question count, company and start image, and opens the answer sheet on
 * request. It also watches its own back stack entry. When that entry is resumed while answering is
 * set, the answer sheet over it has closed, so openSurvey runs again to fetch what is left. This
 * loop continues until the view model reports the survey completed, which opens the rating sheet,
 * or until a fetch fails.
 */
package app.whoo.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment
import app.whoo.databinding.FragmentSurveyStartBinding
import app.whoo.extensions.navigate
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.survey.SurveyStartViewModel.SurveyDetailResult
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet that starts a survey (args: survey).
 * `binding` is valid only between onCreateView and onDestroyView.
 */
@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SurveyStartFragment : Hilt_SurveyStartFragment() {

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    private var _binding: FragmentSurveyStartBinding? = null
    private val binding get() = requireNotNull(_binding)

    private val viewModel: SurveyStartViewModel by viewModels()
    private val args: SurveyStartFragmentArgs by navArgs()

    /** Set while the answer sheet is open over this one: its closing brings the survey back here. */
    private var answering = false

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(this::class.java.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSurveyStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val survey = args.survey
        binding.title.text = survey.title
        // The format string takes the question count first and the company name second.
        binding.surveyInfo.text = getString(R.string.survey_start_info, survey.questionCount, survey.company.name)
        Glide.with(this).load(survey.startImageUrl).into(binding.startImage)
        binding.close.setOnSafeClickListener { dismiss() }
        binding.answer.setOnSafeClickListener { openSurvey() }
        // This sheet's entry is resumed again when the answer sheet over it closes.
        val entry = findNavController().getBackStackEntry(R.id.SurveyStartFragment)
        viewLifecycleOwner.lifecycleScope.launch {
            // currentStateFlow emits the entry's current state at once, then each later change. A
            // RESUMED state while answering is false does nothing.
            entry.lifecycle.currentStateFlow.collect { state ->
                if (state == Lifecycle.State.RESUMED && answering) {
                    // This is cleared before openSurvey runs, so one resume starts one fetch.
                    // openSurvey sets it again only from the result of navigate.
                    answering = false
                    openSurvey()
                }
            }
        }
    }

    /** Opens the questions still to answer, or the rating once every question is answered. */
    private fun openSurvey() {
        // This runs in the view lifecycle scope, so a fetch still running when the view is
        // destroyed is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = viewModel.getSurveyDetail(args.survey)) {
                is SurveyDetailResult.Success -> {
                    // answering takes the Boolean that navigate returns, so the resume check
                    // reopens the survey only when navigate returned true.
                    answering = navigate(SurveyStartFragmentDirections.actionToSurveyAnswer(args.survey, result.surveyDetail))
                }
                // The complete sheet gets the same survey as its argument.
                SurveyDetailResult.SurveyCompleted ->
                    navigate(R.id.SurveyCompleteFragment, SurveyCompleteFragmentArgs(args.survey).toBundle())
                is SurveyDetailResult.FetchError ->
                    Toast.makeText(requireContext(), getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
