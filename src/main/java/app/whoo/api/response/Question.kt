/*
 * Models a question from the API: kotlinx.serialization decodes it from JSON, mapping snake_case
 * keys through SerialName, and Android passes it between components as a Parcelable. Question
 * holds optional lists of Media and SelectBox. Its writeToParcel calls each child's writeToParcel,
 * and its CREATOR rebuilds the children through their own CREATORs from the same parcel. A Parcel
 * stores values by position with no names, so writing and reading must keep the exact same field
 * order.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Question(
  val id: Long,
  @SerialName("question_number") val questionNumber: Long,
  val title: String,
  @SerialName("question_type") val questionType: String,
  val medias: List<Media>?,
  @SerialName("text_max_count") val textMaxCount: Long?,
  @SerialName("selectboxes") val selectBoxes: List<SelectBox>?,
): Parcelable {

  @Serializable
  data class Media(
    val id: Long,
    @SerialName("media_type") val mediaType: String,
    @SerialName("media_url") val mediaUrl: String,
  ): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(id)
      dest.writeString(mediaType)
      dest.writeString(mediaUrl)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media = with(parcel) {
          // The !! throws if a string read back is null; these fields are non-null, so a parcel
          // written by writeToParcel holds strings here.
          Media(
            id = readLong(),
            mediaType = readString()!!,
            mediaUrl = readString()!!
          )
        }
        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
      }
    }

  }

  @Serializable
  data class SelectBox(
    val id: Long,
    val body: String,
    @SerialName("display_index") val displayIndex: Long,
  ): Parcelable {

    /**
     * The position to show the box at, the same as displayIndex.
     */
    val order: Long
      get() = displayIndex

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(id)
      dest.writeString(body)
      dest.writeLong(displayIndex)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<SelectBox> = object : Parcelable.Creator<SelectBox> {
        override fun createFromParcel(parcel: Parcel): SelectBox = with(parcel) {
          SelectBox(
            id = readLong(),
            body = readString()!!,
            displayIndex = readLong()
          )
        }
        override fun newArray(size: Int): Array<SelectBox?> = arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeLong(questionNumber)
    dest.writeString(title)
    dest.writeString(questionType)
    // Each nullable field starts with an Int flag: 0 means null and nothing follows, 1 means a
    // value follows. For example, medias = [m1, m2] writes 1, then 2, then m1's three fields, then
    // m2's.
    if (medias == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      medias.let { list ->
        dest.writeInt(list.size)
        // Children are written inline with no markers, so the reader must take them back one by
        // one, in order.
        list.forEach { it.writeToParcel(dest, flags) }
      }
    }
    if (textMaxCount == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      textMaxCount.let { dest.writeLong(it) }
    }
    if (selectBoxes == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      selectBoxes.let { list ->
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
      }
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
      override fun createFromParcel(parcel: Parcel): Question = with(parcel) {
        Question(
          id = readLong(),
          questionNumber = readLong(),
          title = readString()!!,
          questionType = readString()!!,
          medias = if (readInt() == 0) null
            else {
              // The size follows the flag, as it was written. A size of 0 gives an empty list,
              // which is kept apart from null.
              val size = readInt()
              val result: ArrayList<Media> = ArrayList(size)
              // Each call moves the shared parcel position past one Media's three fields, so the
              // next read starts at the next child.
              for (i in 0 until size) result.add(Media.CREATOR.createFromParcel(this))
              result
            },
            textMaxCount = if (readInt() == 0) null
              else readLong(),
          selectBoxes = if (readInt() == 0) null
            else {
              val size = readInt()
              val result: ArrayList<SelectBox> = ArrayList(size)
              for (i in 0 until size) result.add(SelectBox.CREATOR.createFromParcel(this))
              result
            }
        )
      }
      override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }
  }
}
