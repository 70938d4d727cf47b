/*
 * Helpers that average marker locations, insert items kept unique by id, and look up clusters
 * either by their own item id or by a member's id.
 */
package app.whoo.ui.maps.marker

import com.google.android.gms.maps.model.LatLng

/**
 * Plain mean of each axis, e.g. (10,20) and (20,40) give (15,30); an empty collection yields NaN.
 */
internal fun Collection<MarkerItem>.center(): LatLng {
    val lat = this.map { it.location.latitude }.average()
    val lng = this.map { it.location.longitude }.average()

    return LatLng(lat, lng)
}

internal fun MutableCollection<MarkerItem>.addOrUpdate(item: MarkerItem): Boolean {
    val notExist = item.id !in this.map { it.id }

    if (notExist) {
        return this.add(item)
    }

    // On a duplicate id, only a stored User takes the incoming User's non-null state, and the
    // result is still false.
    val exist = this.firstOrNull { it.id == item.id && it is MarkerItem.User } as? MarkerItem.User

    if (exist == null) return false
    (item as? MarkerItem.User)?.state?.let { exist.state = it }

    return false
}


internal fun MutableCollection<MarkerItem>.addIf(item: MarkerItem): Boolean {
    val notExist = item.id !in this.map { it.id }

    if (notExist) {
        return this.add(item)
    }

    return false
}

internal fun Set<MarkerCluster<MarkerItem>>.findByParent(id: Int): MarkerCluster<MarkerItem>? {
    return this.firstOrNull {
        it.clusterItem.id == id
    }
}

internal fun Set<MarkerCluster<MarkerItem>>.findByChildren(id: Int): MarkerCluster<MarkerItem>? {
    return this.firstOrNull {
        it.items.map { it.id }.contains(id)
    }
}
