/*
 * Groups map markers into the clusters the map draws, using its own rules for users, spots and
 * fires instead of the base algorithm's distance grouping. Items live in a CopyOnWriteArrayList
 * that addItem, removeItem and getItems share under a lock on that list. The disable and enable
 * methods set each user's isStayingEnable flag, which getClusters reads to decide whether a user
 * may join a spot or a fire. getClusters walks every item once and builds clusters. It also writes
 * its results back into the markers: users' stayableId and spotType, and the users lists of spots
 * and fires. Results depend on list order, because clusters found for earlier items are reused by
 * later ones.
 */
package app.whoo.ui.maps.marker

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * NonHierarchicalDistanceBasedAlgorithmを拡張したクラスタリングアルゴリズム
 */
class ClusterItemAlgorithm : NonHierarchicalDistanceBasedAlgorithm<MarkerItem>() {

    companion object {
        /**
         * Metres, compared with SphericalUtil.computeDistanceBetween: two users closer than this
         * can merge into a fire.
         */
        private const val FIRE_THRESHOLD = 20
        /**
         * Metres: users at most this far from a spot count as being in that spot.
         */
        private const val MY_SPOT_THRESHOLD = 30
    }

    /**
     * Every list method here works on this one list; its iterators walk a snapshot, so a forEach
     * over it is not disturbed by adds or removes made meanwhile.
     */
    val markers: MutableList<MarkerItem> = CopyOnWriteArrayList()

    override fun getItems(): MutableCollection<MarkerItem> {
        // Returns the live list itself, so callers see later changes.
        return synchronized(markers) { markers }
    }

    /**
     * マーカーを追加、または既存のマーカーを更新する
     */
    override fun addItem(item: MarkerItem): Boolean {
        return synchronized(markers) {
            // Held under the same lock as removeItem, so adds and removes made through this class
            // run one at a time.
            markers.addOrUpdate(item)
        }
    }

    /**
     * マーカー削除
     * @return 削除された場合、true
     */
    override fun removeItem(item: MarkerItem): Boolean {
        return synchronized(markers) {
            // Matches by equals on MarkerItem; returns false when no equal item is in the list.
            markers.remove(item)
        }
    }

    /**
     * Opts out every user linked to the given stayable id, so the next getClusters shows each of
     * them as a single marker and clears its link.
     */
    fun disableClustering(stayableId: Int) {
        markers.filterIsInstance<MarkerItem.User>().filter {
            it.stayableId == stayableId
        }.forEach {
            it.isStayingEnable = false
        }
    }

    /**
     * Same opt-out, selected by user id instead of by stayable.
     */
    fun disableClustering(userIds: List<Int>) {
        markers.filterIsInstance<MarkerItem.User>().filter {
            it.id in userIds
        }.forEach {
            it.isStayingEnable = false
        }
    }

    /**
     * Re-enables every user, undoing both disableClustering overloads.
     */
    fun enableClustering() {
        markers.filterIsInstance<MarkerItem.User>().forEach {
            it.isStayingEnable = true
        }
    }

    /**
     * Returns the first other staying-enabled user in list order strictly under 20 m away, not
     * necessarily the closest one.
     */
    private fun findNearestMarker(markerItem: MarkerItem): MarkerItem? {
        val markerLatLng = markerItem.location
        return getItems().filterIsInstance<MarkerItem.User>().filter {
            it.id != markerItem.id && it.isStayingEnable
        }.firstOrNull {
            val latlng = it.location
            SphericalUtil.computeDistanceBetween(markerLatLng, latlng) < FIRE_THRESHOLD
        }
    }

    private fun findNearestMarkerFromSpot(markerItem: MarkerItem): MarkerItem.Stayable.Spot? {
        val markerLatLng = LatLng(markerItem.location.latitude, markerItem.location.longitude)
        // First spot in list order within 30 m inclusive, which may not be the closest.
        return getItems().filterIsInstance<MarkerItem.Stayable.Spot>().firstOrNull {
            val latlng = LatLng(it.location.latitude, it.location.longitude)
            SphericalUtil.computeDistanceBetween(markerLatLng, latlng) <= MY_SPOT_THRESHOLD
        }
    }

    private fun findNearestUserMarkerListFromSpot(spotMarkerItem: MarkerItem): List<MarkerItem.User> {
        val markerLatLng = LatLng(spotMarkerItem.location.latitude, spotMarkerItem.location.longitude)
        // Includes the given marker itself when it is a User with staying enabled, at distance 0.
        return getItems().filterIsInstance<MarkerItem.User>().filter {
            val latlng = LatLng(it.location.latitude, it.location.longitude)
            // Users who opted out never count toward a spot's population, whatever their distance.
            it.isStayingEnable && SphericalUtil.computeDistanceBetween(markerLatLng, latlng) <= MY_SPOT_THRESHOLD
        }
    }

    override fun getClusters(zoom: Float): MutableSet<MarkerCluster<MarkerItem>> {
        // A set, so adding a cluster already present (one found by findByParent or findByChildren)
        // does not duplicate it.
        val clusters = mutableSetOf<MarkerCluster<MarkerItem>>()
        getItems().forEach {
            when (it) {
                is MarkerItem.User -> {
                    // Opted-out users always become their own cluster and lose any spot or fire
                    // link left by an earlier pass.
                    if (!it.isStayingEnable) {
                        // スポットステイを却下している場合、single
                        val cluster = MarkerCluster<MarkerItem>(it)
                        it.stayableId = null
                        it.spotType = null
                        cluster.items.addIf(it)
                        clusters.add(cluster)
                        return@forEach
                    }
                    // A user within 30 m of a spot is handled by the spot rules; only users with
                    // no spot nearby can form fires.
                    val myStayable: MarkerItem.Stayable.Spot? = findNearestMarkerFromSpot(it)
                    if (myStayable == null) {
                        val nearestMarker = findNearestMarker(it)
                        if (nearestMarker == null) {
                            // Lone user: reuses the cluster already rooted at this id if there is
                            // one, and drops any stale fire or spot link.
                            val cluster = clusters.findByParent(it.id) ?: MarkerCluster<MarkerItem>(it)
                            it.stayableId = null
                            cluster.items.addIf(it)
                            clusters.add(cluster)
                        } else {
                            val cluster =
                                clusters.findByChildren(nearestMarker.id) ?: MarkerCluster<MarkerItem>(it)
                            cluster.items.addIf(it)
                            when (val clusterItem = cluster.clusterItem) {
                                is MarkerItem.Stayable.Fire -> {
                                    // An existing fire is recentred on its members and its users
                                    // list rebuilt from them, so each joining user moves and
                                    // relinks the fire.
                                    clusterItem.location = cluster.items.center()
                                    clusterItem.users.clear()
                                    clusterItem.users.addAll(cluster.items.filterIsInstance<MarkerItem.User>())
                                    clusterItem.users.forEach { childUser ->
                                        childUser.stayableId = clusterItem.id
                                    }
                                }
                                else -> {
                                    // Example: user A comes first with B 15 m away, so A's cluster
                                    // holds only A and is added. When B's turn comes, A's cluster
                                    // is found, B joins, and with two items a Fire at their centre
                                    // replaces A as the cluster item; that cluster is already in
                                    // the set from A's turn.
                                    if (cluster.items.size > 1) {
                                        val fire = MarkerItem.Stayable.Fire(
                                            location = cluster.items.center()
                                        ).also { fire ->
                                            fire.users.clear()
                                            fire.users.addAll(cluster.items.filterIsInstance<MarkerItem.User>())
                                        }
                                        cluster.clusterItem = fire
                                        fire.users.forEach { childUser ->
                                            childUser.stayableId = fire.id
                                        }
                                        Timber.d("make fire: $fire")
                                    } else {
                                        clusters.add(cluster)
                                    }
                                }
                            }
                        }
                    } else {
                        // 自身の半径内にいるユーザーが自分のみの場合は生成
                        val cluster =
                            clusters.findByChildren(myStayable.id) ?: MarkerCluster<MarkerItem>(it)
                        // The user gets a cluster of its own only when it is the single
                        // staying-enabled user around the spot; when there are two or more, they
                        // are shown through the spot's cluster instead.
                        val myMarkers = findNearestUserMarkerListFromSpot(myStayable)
                        if (myMarkers.size == 1) {
                            cluster.items.addIf(it)
                            clusters.add(cluster)
                        }
                    }
                }
                is MarkerItem.Stayable.Spot -> {
                    val cluster = clusters.findByParent(it.id) ?: MarkerCluster<MarkerItem>(it)
                    // 人がいるか
                    val myMarkers = findNearestUserMarkerListFromSpot(it)
                    // Example: a spot S with users A and B inside gives one cluster for S whose
                    // users are A and B, both linked to S with spotType cleared; an empty spot is
                    // still shown, with its users list cleared.
                    if (myMarkers.size >= 2 || myMarkers.isEmpty()) {
                        // スポット内に2人以上いる、または誰もいない場合
                        val userMarker = myMarkers.firstOrNull()
                        if (userMarker != null) {
                            // ユーザーがスポット内に存在する場合、Spotの所持ユーザーに存在させる
                            it.users.clear()
                            it.users.addAll(myMarkers)
                            // Userの所属情報を書き換える
                            it.users.forEach { childUser ->
                                childUser.stayableId = it.id
                                childUser.spotType = null
                            }
                            // マーカーに含めておく
                            cluster.items.addIf(it)
                        } else {
                            // ユーザーがいなければ、マーカーに追加する
                            it.users.clear()
                            cluster.items.addIf(it)
                        }
                        clusters.add(cluster)
                    } else if (myMarkers.size == 1) {
                        // ユーザーにスポットを紐づけるのみ
                        val userMarker = myMarkers.first()
                        // With exactly one user inside, the spot gets no cluster; the user, which
                        // the User branch shows on its own, just carries the spot's id and
                        // spotType.
                        userMarker.stayableId = it.id
                        userMarker.spotType = it.spotType
                    }
                }
                is MarkerItem.Ad, is MarkerItem.CheckIn -> {
                    // Ads and check-ins are never grouped; each gets its own single-item cluster,
                    // reused if one is already rooted at its id.
                    val cluster = clusters.findByParent(it.id) ?: MarkerCluster<MarkerItem>(it)
                    cluster.items.addIf(it)
                    clusters.add(cluster)
                }
                else -> {
                    // pass
                }
            }
        }
        return clusters
    }

}
