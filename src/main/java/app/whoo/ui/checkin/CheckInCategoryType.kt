/*
 * Maps the API's check-in category strings to enum constants, each carrying an optional label
 * string resource, an optional icon resource and an updatable flag. The companion object goes the
 * other way: it turns a server key back into a constant and decides which constants a user may
 * pick. getType falls back to UNKNOWN when no identifier matches, while getTypeOrNull returns null
 * instead.
 */
package app.whoo.ui.checkin

import app.whoo.R

/**
 * Check-InのCategory Type.
 * @param identifier API Format
 * @param nameResId Check-InCategory名に対するStringResource ID
 * @param iconResId Check-InCategoryに対するアイコン
 * @param updatable カテゴリーをアップデート可能かどうか
 */
enum class CheckInCategoryType (
    val identifier: String,
    val nameResId: Int? = null,
    val iconResId: Int? = null,
    val updatable: Boolean = true
) {
    /**
     * UNKNOWN has a label but no icon, so selectable() leaves it out; getType also returns it for
     * unmatched keys.
     */
    UNKNOWN("unknown", R.string.check_in_category_unknown, updatable = false),
    QUESTION("question_checkin", iconResId = R.drawable.ic_question_black),
    MY_SPOT("myspot_checkin", updatable = false),
    /**
     * STAY_CHECK_IN has both a label and an icon, so selectable() has to exclude it by name.
     */
    STAY_CHECK_IN("stay_checkin", R.string.check_in_auto_lodging_spot, R.drawable.ic_crescent_moon, false),
    CHECKINED("checkined", updatable = false),
    CAFE("cafe", R.string.check_in_category_cafe, R.drawable.ic_cafe),
    RESTAURANT("restaurant", R.string.check_in_category_restaurant, R.drawable.ic_restaurant),
    IZAKAYA("izakaya", R.string.check_in_category_izakaya, R.drawable.ic_tavern),
    BAR("bar", R.string.check_in_category_bar, R.drawable.ic_bar),
    PARK("park", R.string.check_in_category_park, R.drawable.ic_park),
    CINEMA("cinema", R.string.check_in_category_cinema, R.drawable.ic_movie_theater),
    AMUSEMENT_PARK("amusement_park", R.string.check_in_category_amusement_park, R.drawable.ic_amusment_park),
    AQUARIUM("aquarium", R.string.check_in_category_aquarium, R.drawable.ic_aquarium),
    ZOO("zoo", R.string.check_in_category_zoo, R.drawable.ic_zoo),
    MUSEUM("museum", R.string.check_in_category_museum, R.drawable.ic_musium),
    STATION("station", R.string.check_in_category_station, R.drawable.ic_station),
    AIRPORT("airport", R.string.check_in_category_air_port, R.drawable.ic_airport),
    BUS_STOP("busstop", R.string.check_in_category_bus_stop, R.drawable.ic_bus_stop),
    SUPERMARKET("supermarket", R.string.check_in_category_super_market, R.drawable.ic_supermarket),
    CONVENIENCE_STORE("convenience_store", R.string.check_in_category_convinience_store, R.drawable.ic_convenience_store),
    SHOPPING_MALL("shopping_mall", R.string.check_in_category_shopping_mall, R.drawable.ic_shopping_mall),
    CLOTHING_STORE("clothing_store", R.string.check_in_category_clothing_store, R.drawable.ic_clothing_store),
    VARIETY_STORE("variety_store", R.string.check_in_category_variety_store, R.drawable.ic_general_store),
    HOTEL("hotel", R.string.check_in_category_hotel, R.drawable.ic_hotel),
    BANK("bank", R.string.check_in_category_bank, R.drawable.ic_bank),
    HOSPITAL("hospital", R.string.check_in_category_hospital, R.drawable.ic_hospital),
    HAIR_SALON("beauty_salon", R.string.check_in_category_beatuty_slon, R.drawable.ic_hair_salon),
    NAIL_SALON("nail_salon", R.string.check_in_category_nail_salon, R.drawable.ic_nail_salon),
    SKI_RESORT("ski_resort", R.string.check_in_category_ski_resort, R.drawable.ic_ski_resort),
    CAMPSITE("camp", R.string.check_in_category_camp, R.drawable.ic_campsite),
    HOT_SPRING("hot_springs", R.string.check_in_category_hot_spring, R.drawable.ic_hot_spring),
    SAUNA("sauna", R.string.check_in_category_sauna, R.drawable.ic_sauna),
    OTHER("other", R.string.check_in_category_other, R.drawable.ic_other)
    ;

    companion object {
        /**
         * Keeps, in declaration order, only the constants that have both resources. QUESTION has
         * an icon but no label, and MY_SPOT has neither, so both are dropped; CAFE through OTHER
         * remain.
         */
        fun selectable() = values().filter { it.iconResId != null && it.nameResId != null && it != STAY_CHECK_IN }
        /**
         * Scans every constant. The identifiers shown are distinct, so first() is the only match.
         * An empty or unrecognised key gives UNKNOWN, as does the literal "unknown", so callers
         * cannot tell those cases apart.
         */
        fun getType(key: String) : CheckInCategoryType = values().filter { it.identifier == key }.let {
            when (it.isEmpty()) {
                true -> UNKNOWN
                false -> it.first()
            }
        }

        /**
         * Uses the same match as getType, but returns null, which lets a caller tell an
         * unrecognised key from a real "unknown".
         */
        fun getTypeOrNull(key: String): CheckInCategoryType? =
            values().firstOrNull { it.identifier == key }
    }
}
