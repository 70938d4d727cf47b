package app.whoo.api.response

/**
 * Sorts the receiver's own list, so the returned wrapper shares that list.
 */
fun UserSpots.arrange(): UserSpots {
    // sort by spot type id
    if (this.spots.size > 1) {
        this.spots.sortBy { it.spotType.typeId }
    }
    return UserSpots(spots = this.spots)
}
