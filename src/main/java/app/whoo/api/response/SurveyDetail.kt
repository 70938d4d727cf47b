/*
 * Holds a survey's last answered index, state and questions, decoded from JSON by
 * kotlinx.serialization, and flattens them into an Android Parcel. The Creator rebuilds an
 * instance by reading fields back in exactly the order writeToParcel writes them, and each
 * question's parcel handling goes through Question's own writeToParcel and CREATOR.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SurveyDetail(
    @SerialName("last_answered_index") val lastAnsweredIndex: Long,
    val state: String,
    val questions: List<Question>,
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(lastAnsweredIndex)
    dest.writeString(state)
    // The count goes before the questions so createFromParcel knows how many Question records to
    // read; reordering these writes would misalign the read.
    dest.writeInt(questions.size)
    for (question in questions) {
      question.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SurveyDetail> = Creator()
  }

  class Creator : Parcelable.Creator<SurveyDetail> {
    override fun createFromParcel(parcel: Parcel): SurveyDetail {
      val lastAnsweredIndex = parcel.readLong()
      val state = parcel.readString()!!
      val questionsSize = parcel.readInt()
      val questions = ArrayList<Question>(questionsSize)
      for (i in 0 until questionsSize) {
        questions.add(Question.CREATOR.createFromParcel(parcel))
      }
      return SurveyDetail(lastAnsweredIndex, state, questions)
    }

    override fun newArray(size: Int): Array<SurveyDetail?> = arrayOfNulls(size)
  }
}
