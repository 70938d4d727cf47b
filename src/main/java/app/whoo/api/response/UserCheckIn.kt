/*
 * Holds one check-in record decoded from JSON under the "user_checkin" name, which can also be
 * passed between Android components as a Parcelable. Three derived flags sort the record by its
 * spot category and its recommend flag. writeToParcel writes the fields in a fixed order, putting
 * a 0/1 presence marker before each nullable value. Creator reads them back in exactly that order,
 * so the two must always change together.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import app.whoo.ui.checkin.CheckInCategoryType
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("user_checkin")
data class UserCheckIn(
    val id: Long = -1,
    val spot_name: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    @SerialName("spot_category") val spotCategory: CheckinSpotCategory = CheckinSpotCategory(
        CheckInCategoryType.UNKNOWN.identifier,
        CheckInCategoryType.UNKNOWN.identifier
    ),
    @SerialName("checkin_count") val checkinCount: Int? = null,
    @SerialName("question_checkin_count") val questionCheckInCount: Int? = null,
    @SerialName("myspot_checkin_count") val mySpotCheckInCount: Int? = null,
    @SerialName("stay_checkin_count") val stayCheckInCount: Int? = null,
    @SerialName("is_myspot_recommend") val isMyspotRecommend: Boolean? = null,
    val status: String = "active",
    @SerialName("user_spot") val userSpot: CheckInUserSpot? = null
) : Parcelable {

    /**
     * True only for MY_SPOT with isMyspotRecommend exactly true, so a null flag counts as not
     * recommended.
     */
    val isRecommendable: Boolean
        get() = CheckInCategoryType.getType(spotCategory.value) == CheckInCategoryType.MY_SPOT
                && isMyspotRecommend == true

    /**
     * Requires MY_SPOT, not recommended, and a userSpot, so it can never be true together with
     * isRecommendable.
     */
    val isSpot: Boolean
        get() = CheckInCategoryType.getType(spotCategory.value) == CheckInCategoryType.MY_SPOT
                && isMyspotRecommend != true
                && userSpot != null

    val isCheckIn: Boolean
        get() {
            return CheckInCategoryType.getType(spotCategory.value).let {
                // Any category other than the three excluded types counts, but only when the
                // record is not recommended.
                it != CheckInCategoryType.UNKNOWN
                        && it != CheckInCategoryType.MY_SPOT
                        && it != CheckInCategoryType.CHECKINED
                        && (isMyspotRecommend != true)
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(spot_name)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        spotCategory.writeToParcel(dest, flags)
        // Presence marker: null writes only 0, while a value writes 1 and then the value, so
        // checkinCount = 5 writes 1, 5.
        if (checkinCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(checkinCount)
        }
        if (questionCheckInCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(questionCheckInCount)
        }
        if (mySpotCheckInCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mySpotCheckInCount)
        }
        if (stayCheckInCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stayCheckInCount)
        }
        // The Boolean is stored as int 1 or 0 after its marker and is read back as "!= 0".
        if (isMyspotRecommend == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMyspotRecommend) 1 else 0)
        }
        dest.writeString(status)
        // The nested userSpot fields are written only after marker 1, matching the conditional
        // read in Creator.
        if (userSpot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userSpot.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<UserCheckIn> {
        override fun createFromParcel(parcel: Parcel): UserCheckIn {
            // Arguments are positional and follow the write order exactly; status uses !! because
            // writeToParcel always writes the non-null status.
            return UserCheckIn(
                parcel.readLong(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcelableCreator<CheckinSpotCategory>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<CheckInUserSpot>().createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<UserCheckIn?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCheckIn> = Creator()
    }
}
