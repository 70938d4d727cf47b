/*
 * Holds an id with a latitude and longitude, serializable by both kotlinx and Java.
 */
package app.whoo.ui.premium

import kotlinx.serialization.Serializable

@Serializable
data class CustomSpot(val id: Long, val latitude: Double, val longitude: Double) : java.io.Serializable
