/*
 * Maps question type strings to enum values; any string without an exact match yields null.
 */
package app.whoo.ui.survey

enum class SurveyQuestionType(val type: String) {
    Select("select"),
    Text("text");

    companion object {
        fun fromString(type: String): SurveyQuestionType? {
            return entries.find { it.type == type }
        }
    }
}
