/*
 * Lists the spot kinds, each pairing a numeric id and a string name with a text resource and an
 * image resource; the companion finds a constant by either id or name.
 */
package app.whoo.api.response

import app.whoo.R
import kotlinx.serialization.Serializable

@Serializable
enum class SpotType(val typeId: Long, val typeName: String, val typeTextRes: Int, val typeImageRes: Int): java.io.Serializable {
    HOUSE(0, "house", R.string.settings_my_spot_house, R.drawable.ic_my_house),
    OFFICE(1, "office", R.string.settings_my_spot_office, R.drawable.ic_myspot_office),
    SCHOOL(2, "school", R.string.settings_my_spot_school, R.drawable.ic_myspot_school),
    CUSTOM(999, "custom", R.string.superwhoo_notifications_supecified_location, R.drawable.ic_map_pin);

    companion object {
        fun getSpotType(typeId: Long): SpotType {
            // first throws NoSuchElementException when no id matches, e.g. typeId 3 or 998.
            return SpotType.values().first { it.typeId == typeId }
        }

        fun getSpotType(typeName: String): SpotType {
            return SpotType.values().first { it.typeName == typeName }
        }
    }
}
