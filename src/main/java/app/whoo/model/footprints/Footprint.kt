/*
 * One location point: coordinates plus its creation time as a string.
 */
package app.whoo.model.footprints

data class Footprint(
    val latitude: Double,
    val longitude: Double,
    val createdAt: String,
)
