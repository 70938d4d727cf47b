/*
 * Carries where the Super Whoo subscribe flow was opened from, plus a random tracking id, as a
 * Parcelable. Each factory makes a new UUID, so every call yields a distinct trackingUuid. The
 * Parcel holds the enum constant name followed by the id. CREATOR must read them back in that same
 * order.
 */
package app.whoo.ui.premium

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class SuperWhooSubscribeFlowParam(
    val form: From,
    val trackingUuid: String,
) : Parcelable {
    enum class From(val value: String) {
        LAUNCH_APP("launch_app"),
        SETTINGS_BANNER("settings_banner"),
        SETTINGS_MENU("settings_menu"),
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant's name is written, not its value string. Renaming a constant breaks the
        // valueOf lookup when the parcel is read back.
        dest.writeString(form.name)
        dest.writeString(trackingUuid)
    }

    companion object {
        fun createFromLaunchApp(): SuperWhooSubscribeFlowParam =
            SuperWhooSubscribeFlowParam(From.LAUNCH_APP, UUID.randomUUID().toString())

        fun createFromSettingsMenu(): SuperWhooSubscribeFlowParam =
            SuperWhooSubscribeFlowParam(From.SETTINGS_MENU, UUID.randomUUID().toString())

        fun createFromSettingsBanner(): SuperWhooSubscribeFlowParam =
            SuperWhooSubscribeFlowParam(From.SETTINGS_BANNER, UUID.randomUUID().toString())

        @JvmField
        val CREATOR: Parcelable.Creator<SuperWhooSubscribeFlowParam> = object : Parcelable.Creator<SuperWhooSubscribeFlowParam> {
            // The reads must stay in the write order. The !! throws if either string is null, and
            // valueOf throws on an unknown name.
            override fun createFromParcel(parcel: Parcel): SuperWhooSubscribeFlowParam =
                SuperWhooSubscribeFlowParam(
                    From.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<SuperWhooSubscribeFlowParam?> = arrayOfNulls(size)
        }
    }
}
