/*
 * Shows a survey in a dialog, one question at a time, and sends each answer to the view model. The
 * fragment only renders what the view model emits: media pages, progress, the current question, a
 * finished flag and posting errors. Each new question clears the answer area and builds either
 * radio buttons or a text box. Its next button posts the answer for that question. Back, the back
 * key and the close button all ask for confirmation before the survey is left.
 */
package app.whoo.ui.survey

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.whoo.R
import app.whoo.api.response.Question
import app.whoo.api.response.Survey
import app.whoo.api.response.SurveyDetail
import app.whoo.databinding.FragmentSurveyAnswerBinding
import app.whoo.databinding.LayoutSurveyAnswerRadioButtonBinding
import app.whoo.extensions.findViewHolderForAdapterPosition
import app.whoo.extensions.setOnSafeClickListener
import app.whoo.extensions.surveyMediaView
import app.whoo.ui.whoocolor.WhooColor
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment

@AndroidEntryPoint(GatekeeperBottomSheetDialogFragment::class)
class SurveyAnswerFragment : Hilt_SurveyAnswerFragment() {

    private var _binding: FragmentSurveyAnswerBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    private val binding: FragmentSurveyAnswerBinding get() = _binding!!

    /**
     * Kept so the watcher of an earlier text question can be removed before a new one is added.
     * Otherwise old watchers, each holding its own question, would pile up on the same EditText.
     */
    private var answerTextWatcher: TextWatcher? = null

    private val viewModel: SurveyAnswerViewModel by viewModels()
    private val args: SurveyAnswerFragmentArgs by navArgs()
    /**
     * Both are read lazily from the navigation arguments, so they are only touched after the
     * fragment has its arguments.
     */
    private val survey: Survey by lazy { args.survey }
    private val surveyDetail: SurveyDetail by lazy { args.surveyDetail }

    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    override val currentWhooColor: WhooColor get() = WhooColor.STANDARD

    /**
     * Back presses and the back key both lead to the same confirmation dialog instead of closing
     * the dialog directly.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): ComponentDialog {
        val context = requireContext()
        val fragmentTheme = currentWhooColor.getFragmentTheme(this)
        return object : ComponentDialog(context, fragmentTheme) {
            override fun onBackPressed() {
                showStopSurveyAnswer()
            }
        }.apply {
            // The back key asks before leaving the survey
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    // Only ACTION_UP is consumed, so a single back press opens one confirmation
                    // dialog, not one on DOWN and another on UP.
                    showStopSurveyAnswer()
                    true
                } else false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSurveyAnswerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shows the total question count. Progress through it comes separately from the view
        // model's progress flows.
        binding.questionCount.text = surveyDetail.questions.size.toString()
        binding.closeButton.setOnSafeClickListener {
            showStopSurveyAnswer()
        }
        binding.mediaPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Every position is visited, but findViewHolderForAdapterPosition returns null for
                // pages that are not bound, so only bound pages are told they became visible or
                // invisible.
                val adapter = binding.mediaPager.adapter as SurveyAnswerMediaAdapter
                repeat(adapter.itemCount) { i ->
                    (binding.mediaPager.findViewHolderForAdapterPosition(i) as SurveyAnswerMediaAdapter.ViewHolder?)
                        ?.let { holder ->
                            if (i == position) {
                                holder.onViewVisible()
                                // Logs the media that was viewed with a 1-based index: selecting
                                // page 0 reports 1. The media list is indexed with the adapter
                                // position, so it must line up with the adapter's items.
                                firebaseAnalytics.surveyMediaView(
                                    survey,
                                    viewModel.currentQuestion.value,
                                    viewModel.currentQuestionMedia.value[i],
                                    i + 1
                                )
                            } else {
                                holder.onViewInvisible()
                            }
                        }
                }
            }
        })

        // All collectors run in the view lifecycle scope, so they stop when the view is destroyed
        // and never touch a binding that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentQuestionMedia.collect { mediaList ->
                binding.mediaPager.adapter = SurveyAnswerMediaAdapter(mediaList) { _, _ -> }

                binding.mediaIndicator.setViewPager(binding.mediaPager)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentQuestionProgress.collect { progress ->
                binding.currentQuestionProgress.text = progress.toString()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentQuestionProgressPercent.collect { progressPercent ->
                binding.indicator.progress = progressPercent
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.completeSurveyAnswer.collect { completeSurveyAnswer ->
                if (completeSurveyAnswer) {
                    // Closes the whole dialog once the view model reports that the survey is
                    // finished.
                    dismiss()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currentQuestion.collect { question ->
                clearAnswerViews()
                binding.title.text = question?.title
                when (question?.questionType?.let(SurveyQuestionType::fromString)) {
                    SurveyQuestionType.Select -> {
                        setupQuestionTypeSelectView(question)
                    }
                    SurveyQuestionType.Text -> {
                        setupQuestionTypeTextView(question)
                    }
                    else -> {
                        // not reach there
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.postSurveyAnswerError.collect { error ->
                if (error != null) {
                    // Any non-null error shows the same generic message. The error itself is not
                    // shown.
                    Toast.makeText(requireContext(), getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    /**
     * The next button stays hidden until a radio button is checked; the RadioGroup reports -1 when
     * none is.
     */
    private fun setupQuestionTypeSelectView(question: Question) {
        binding.answerSelect.isVisible = true
        binding.answerSelect.setOnCheckedChangeListener { rdGrp, id -> binding.nextButton.isVisible = id != -1 }
        // Maps generated view ids to server select-box ids, because the ids of the checked views
        // are unrelated to the answer ids.
        val ids = mutableMapOf<Int, Long>()
        // Choices are sorted by their order field and added at index i in that order. A null
        // selectBoxes list adds no choices.
        question.selectBoxes?.sortedBy { it.order }?.forEachIndexed { i, selectBox ->
            val layoutBinding = LayoutSurveyAnswerRadioButtonBinding.inflate(layoutInflater)
            layoutBinding.radioButton.text = selectBox.body
            layoutBinding.root.id = View.generateViewId()
            ids[layoutBinding.root.id] = selectBox.id
            // Each row is 50dp high, converted with the system display metrics. At density 2.0
            // that is 100px.
            binding.answerSelect.addView(
                layoutBinding.root,
                i,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        50f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
            )
            // Every row after the first gets a 24dp top margin (48px at density 2.0), so the first
            // row sits flush at the top.
            if (i > 0) {
                layoutBinding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(
                        0,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            24f,
                            Resources.getSystem().displayMetrics
                        ).toInt(),
                        0,
                        0
                    )
                }
            }
        }
        binding.nextButton.setOnSafeClickListener {
            val selectedId = binding.answerSelect.checkedRadioButtonId
            if (selectedId != -1) {
                // If the checked id is not in the map, the click does nothing.
                val selectBoxId = ids[selectedId] ?: return@setOnSafeClickListener
                viewModel.postSurveyAnswer(
                    surveyId = survey.id,
                    questionId = question.id,
                    answer = SurveyAnswer.Select(selectBoxId)
                )
            }
        }
    }

    /**
     * The count label shows the current length against question.textMaxCount, and the next button
     * shows only while text is non-empty.
     */
    private fun setupQuestionTypeTextView(question: Question) {
        binding.answerTextRoot.isVisible = true
        answerTextWatcher?.let { binding.answerTextEdit.removeTextChangedListener(it) }
        answerTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.answerTextCount.text = getString(R.string.survey_answer_text_count, s?.length ?: 0, question.textMaxCount)
                binding.nextButton.isVisible = s?.isNotEmpty() ?: false
            }
            override fun afterTextChanged(s: Editable?) {}

        }
        binding.answerTextEdit.addTextChangedListener(answerTextWatcher)
        // Set after the watcher is added, so the watcher fires once and the counter starts at 0
        // with this question's maximum.
        binding.answerTextEdit.setText("")
        // The click listener is replaced for each question, so the answer is always posted with
        // the question now shown. Empty text is ignored.
        binding.nextButton.setOnSafeClickListener {
            val text = binding.answerTextEdit.text.toString()
            if (text.isNotEmpty()) {
                viewModel.postSurveyAnswer(
                    surveyId = survey.id,
                    questionId = question.id,
                    answer = SurveyAnswer.Text(text)
                )
            }
        }
    }

    /**
     * Hides both answer areas and the next button. Each setup method then makes its own area
     * visible, and the next button appears only once an answer is entered.
     */
    private fun clearAnswerViews() {
        binding.answerSelect.isVisible = false
        binding.answerSelect.removeAllViews()
        binding.answerTextEdit.setText(null)
        binding.answerTextRoot.isVisible = false
        binding.nextButton.isVisible = false
    }

    /**
     * Yes pops the back stack to MapsFragment without popping MapsFragment itself, which closes
     * the survey. No only dismisses the alert.
     */
    private fun showStopSurveyAnswer() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.survey_answer_end_title)
            .setPositiveButton(R.string.yes) { dialog, whichButton ->
                findNavController().popBackStack(R.id.MapsFragment, false)
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * Both overrides are empty, so this fragment records no class names.
     */
    override fun setCurrentClassName() {}

    override fun setPreClassName() {}
}
