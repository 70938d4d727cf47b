package app.whoo.map

import app.whoo.ui.maps.marker.ClusterItemAlgorithm
import app.whoo.ui.maps.marker.MarkerItem
import com.google.android.gms.maps.model.LatLng
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rule the map's markers rest on: friends closer than 20 m merge into one fire; others stay alone. */
@RunWith(RobolectricTestRunner::class)
class MarkerClusteringTest {

    @Test
    fun friendsWithinTwentyMetresShareAFireAndAFarOneStaysAlone() {
        val algorithm = ClusterItemAlgorithm()
        val kenta = friend(1, 35.65810)
        val mika = friend(2, 35.65819) // 10 m north
        val sora = friend(3, 35.65900) // 100 m north
        listOf(kenta, mika, sora).forEach(algorithm::addItem)

        val clusters = algorithm.getClusters(15f)

        assertEquals(2, clusters.size)
        val fire = clusters.single { it.clusterItem is MarkerItem.Stayable.Fire }.clusterItem as MarkerItem.Stayable.Fire
        assertEquals(setOf(1, 2), fire.users.map { it.id }.toSet())
        assertEquals(listOf(fire.id, fire.id), listOf(kenta.stayableId, mika.stayableId))
        assertTrue(clusters.any { it.clusterItem == sora && it.items.single() == sora })
        assertNull(sora.stayableId)
    }

    private fun friend(id: Int, latitude: Double) = MarkerItem.User.Friend(
        id = id,
        state = MarkerItem.MarkerState(
            batteryLevel = 0.5, isBatteryCharging = false, isOnline = true, stayingMinutes = 0,
            speedKiloMetersPerHour = 0, horizontalAccuracy = 5f, bearing = 0f,
            lastUpdatedAt = LocalDateTime.now(), whatsOnYou = null,
        ),
        displayName = "friend $id",
        userSpot = null,
        location = LatLng(latitude, 139.70170),
        imageUrl = "",
        stayableId = null,
    )
}
