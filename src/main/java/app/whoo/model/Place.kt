/*
 * Holds a place's id, name, thumbnail and distance, with rating and price optional.
 */
package app.whoo.model

data class Place(
    val uid: String,
    val name: String,
    val thumbnail: String,
    val rating: Float?,
    val price: String?,
    val distance: Int
)
