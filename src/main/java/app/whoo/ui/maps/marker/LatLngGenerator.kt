/*
 * Builds fake friend markers with a random id, battery, online state and picture, placed at a
 * random point near a given center by generateRandomLocation.
 */
package app.whoo.ui.maps.marker

import android.location.Location
import app.whoo.DateTimeHelper
import app.whoo.ui.userpage.ghostmode.Mode
import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

fun generateRandomFriend(point: LatLng, radius: Int): MarkerItem.User.Friend {
    val id = Random.nextInt()
    // The range is inclusive, so battery runs from 0 to 100 and is stored divided by 100.0, giving
    // 0.0 to 1.0.
    val battery = Random.nextInt(0..100)
    val isGreen = Random.nextBoolean()
    val isOnline = Random.nextBoolean()
    val lastOnline = if (isOnline) {
        DateTimeHelper.getCurrentUTCDateTime()
    } else {
        // Offline friends get a connection time between 24 and 74 hours ago, both ends included.
        DateTimeHelper.getCurrentUTCDateTime().minusHours(Random.nextInt(24..74).toLong())
    }

    return MarkerItem.User.Friend(
        id = id,
        state = MarkerItem.MarkerState(
            battery = battery / 100.0,
            isCharging = Random.nextBoolean(),
            isShareBatteryLevel = Random.nextBoolean(),
            greenTime = if (isGreen) 10 else 0,
            redTime = if (isGreen) 0 else 10,
            gpsMode = Mode.PRECISE,
            altitude = 0.0f,
            0.0f,
            connectedOnDate = lastOnline,
            isConnected = isOnline,
            whatsOnYou = null,
        ),
        name = "friend_$id",
        null,
        location = generateRandomLocation(point, radius),
        imageUrl = "https://picsum.photos/200/300?random&id=$id",
        false,
        null,
        null,
        0,
        null,
    )
}

// Picks the candidate closest to the center out of ten random points within the radius.
fun generateRandomLocation(point: LatLng, radius: Int): LatLng {
    // Converts metres to degrees at about 111 km per degree, so a radius of 1110 gives 0.01.
    val radiusInDegrees = radius / 111_000f

    val positions = mutableListOf<LatLng>()
    val distances = mutableListOf<Float>()
    val location = Location("").apply {
        latitude = point.latitude
        longitude = point.longitude
    }

    repeat(10) {
        val u = Random.nextDouble()
        val v = Random.nextDouble()
        // Taking sqrt of u spreads the points evenly over the disc's area instead of bunching them
        // near the center.
        val w = radiusInDegrees * sqrt(u)
        val t = 2 * Math.PI * v
        val x = w * cos(t)
        val y = w * sin(t)

        // The east-west offset is divided by cos of the latitude because longitude degrees shrink
        // toward the poles; at 60° the offset doubles.
        val newX = x / cos(Math.toRadians(point.latitude))
        val newLat = point.latitude + y
        val newLong = point.longitude + newX
        val newLatLng = LatLng(newLat, newLong)

        val distance = Location("").apply {
            latitude = newLatLng.latitude
            longitude = newLatLng.longitude
        }

        positions.add(newLatLng)
        distances.add(distance.distanceTo(location))
    }

    // The list always holds ten entries, so min cannot fail, and indexOf returns the first point
    // with that distance.
    return positions[distances.indexOf(distances.min())]
}
