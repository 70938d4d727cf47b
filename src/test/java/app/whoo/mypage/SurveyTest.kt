/*
 * Follows one survey from the debug menu to completion, checking each screen against what the
 * server returns through SignedIn.call. The survey and its questions are read from the server
 * first, so titles are compared with the server's values rather than fixed strings. The answers go
 * in order, a choice then free text, and last_answered_index, state and the survey list then show
 * what the server recorded.
 */
package app.whoo.mypage

import android.widget.EditText
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import app.whoo.R
import app.whoo.host.call
import app.whoo.host.clickRow
import app.whoo.host.clickWhenReady
import app.whoo.host.idleUntil
import app.whoo.host.launchMain
import app.whoo.host.openDebugMenu
import app.whoo.host.reaches
import app.whoo.host.shownFragment
import app.whoo.host.shownView
import app.whoo.host.signUpAndLogIn
import app.whoo.host.shot
import app.whoo.host.standInServer
import app.whoo.host.tap
import app.whoo.host.writeScreen
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A survey from the debug menu, started, answered question by question and rated; the server keeps the answers. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyTest {
    @Test
    fun userAnswersASurveyToTheEnd() = standInServer().use {
        val activity = launchMain()
        val alice = signUpAndLogIn(activity, "alice")
        // single() fails unless the server offers exactly one survey to a new user.
        val survey = alice.call("GET", "surveys")["surveys"].asJsonArray.single().asJsonObject
        // The debug menu row is matched by its item_text label.
        activity.openDebugMenu().clickRow(R.id.item_text, "アンケート")
        assertTrue(activity.reaches(R.id.SurveyStartFragment))
        assertEquals(survey["title"].asString, activity.shownView<TextView>(R.id.title).text.toString())
        activity.writeScreen(File("target/screens/survey-start"))

        clickWhenReady(activity.shownFragment(), R.id.answer)
        assertTrue(activity.reaches(R.id.SurveyAnswerFragment))
        val questions = alice.call("GET", "surveys/${survey["id"].asLong}")["questions"].asJsonArray
        val choices = activity.shownView<RadioGroup>(R.id.answer_select)
        // The choices load after the screen opens, so the title check and the tap wait until there
        // is at least one choice.
        idleUntil { choices.childCount > 0 }
        // The question shows above its choices.
        assertEquals(questions[0].asJsonObject["title"].asString, activity.shownView<TextView>(R.id.title).text.toString())
        // Taps the second choice, index 1, so the question must offer at least two.
        choices.getChildAt(1).tap()
        activity.shot("survey-answer")
        clickWhenReady(activity.shownFragment(), R.id.next_button)
        // Next replaces the choice question with a text question, so the text field is awaited
        // before typing.
        idleUntil { activity.shownView<EditText>(R.id.answer_text_edit).isShown }
        activity.shownView<EditText>(R.id.answer_text_edit).setText("More friends on the map")
        clickWhenReady(activity.shownFragment(), R.id.next_button)

        // Once the last answer is in, the start sheet opens the rating.
        assertTrue(activity.reaches(R.id.SurveyCompleteFragment))
        // After both answers the server's last_answered_index reads 2.
        assertEquals(2, alice.call("GET", "surveys/${survey["id"].asLong}")["last_answered_index"].asInt)
        // The rating is set directly as a float, 4 stars, rather than by touch.
        activity.shownView<RatingBar>(R.id.rate).rating = 4f
        activity.writeScreen(File("target/screens/survey-complete"))
        clickWhenReady(activity.shownFragment(), R.id.send_rate)

        // Sending the rating closes the survey back to the map.
        assertTrue(activity.reaches(R.id.MapsFragment))
        assertEquals("completed", alice.call("GET", "surveys/${survey["id"].asLong}")["state"].asString)
        // A completed survey is not offered again.
        assertEquals(0, alice.call("GET", "surveys")["surveys"].asJsonArray.size())
    }
}
