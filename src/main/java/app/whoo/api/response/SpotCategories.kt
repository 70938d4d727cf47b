/*
 * Wraps a list of SpotCategory values so it can travel through kotlinx.serialization or an Android
 * Parcel, and writeToParcel and Creator.createFromParcel must agree on the order.
 */
package app.whoo.api.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class SpotCategories(
    val SpotCategories: List<SpotCategory>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(SpotCategories.size)
        SpotCategories.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when reading a
         * Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SpotCategories> = Creator()
    }

    class Creator : Parcelable.Creator<SpotCategories> {
        override fun createFromParcel(parcel: Parcel): SpotCategories {
            // The list is written as its size followed by each element.
            val size = parcel.readInt()
            val list = ArrayList<SpotCategory>(size)
            // Each element is read through SpotCategory's CREATOR, mirroring the forEach in
            // writeToParcel.
            repeat(size) { list.add(SpotCategory.CREATOR.createFromParcel(parcel)) }
            return SpotCategories(list)
        }

        override fun newArray(size: Int): Array<SpotCategories?> = arrayOfNulls(size)
    }
}
