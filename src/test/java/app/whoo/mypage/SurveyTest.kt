package app.whoo.mypage

import android.widget.EditText
import android.widget.RadioGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.whoo.R
import app.whoo.api.response.Survey
import app.whoo.host.clickRow
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.navController
import app.whoo.host.openDebugMenu
import app.whoo.host.reaches
import app.whoo.host.call
import app.whoo.host.shownFragment
import app.whoo.host.shownView
import app.whoo.host.signUpAndLogIn
import app.whoo.host.standInServer
import app.whoo.host.clickWhenReady
import app.whoo.ui.MainActivity
import app.whoo.ui.survey.SurveyCompleteViewModel
import app.whoo.ui.survey.SurveyStartFragmentArgs
import app.whoo.ui.survey.SurveyStartFragmentDirections
import app.whoo.ui.survey.SurveyStartViewModel
import app.whoo.ui.survey.SurveyStartViewModel.SurveyDetailResult
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 36: a survey from the debug menu, answered question by question and completed; the server keeps the answers. */
@RunWith(RobolectricTestRunner::class)
class SurveyTest {
    @Test
    fun userAnswersASurveyToTheEnd() = standInServer().use {
        val activity = launchMain()
        val alice = signUpAndLogIn(activity, "alice")
        activity.openDebugMenu().clickRow(R.id.item_text, "アンケート")
        assertTrue(activity.reaches(R.id.SurveyStartFragment))
        val survey = SurveyStartFragmentArgs.fromBundle(activity.shownFragment().requireArguments()).survey
        val start = ViewModelProvider(activity.shownFragment())[SurveyStartViewModel::class.java]
        val detail = activity.detailOf(start, survey) as SurveyDetailResult.Success
        activity.navController().navigate(SurveyStartFragmentDirections.actionToSurveyAnswer(survey, detail.surveyDetail))
        assertTrue(activity.reaches(R.id.SurveyAnswerFragment))

        val choices = activity.shownView<RadioGroup>(R.id.answer_select)
        idleUntil { choices.childCount > 0 }
        choices.check(choices.getChildAt(1).id)
        clickWhenReady(activity.shownFragment(), R.id.next_button)
        idleUntil { activity.shownView<EditText>(R.id.answer_text_edit).isShown }
        activity.shownView<EditText>(R.id.answer_text_edit).setText("More friends on the map")
        clickWhenReady(activity.shownFragment(), R.id.next_button)
        assertTrue("the sheet closes after the last answer", activity.reaches(R.id.SurveyStartFragment))
        assertEquals(2, alice.call("GET", "surveys/${survey.id}")["last_answered_index"].asInt)

        var rated: Result<Unit>? = null
        activity.lifecycleScope.launch { rated = ViewModelProvider(activity)[SurveyCompleteViewModel::class.java].sendSurveyRate(survey, 5) }
        idleUntil { rated != null }
        assertTrue(rated!!.isSuccess)
        // A completed survey is not offered again.
        assertEquals(SurveyDetailResult.SurveyCompleted, activity.detailOf(start, survey))
        assertEquals(0, alice.call("GET", "surveys")["surveys"].asJsonArray.size())
    }

    private fun MainActivity.detailOf(start: SurveyStartViewModel, survey: Survey): SurveyDetailResult {
        var result: SurveyDetailResult? = null
        lifecycleScope.launch { result = start.getSurveyDetail(survey) }
        idleUntil { result != null }
        return checkNotNull(result)
    }
}
