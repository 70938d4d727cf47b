/*
 * Helpers that turn marker items into map views and keep the marker maps in sync. The
 * `inflateAsync` callback hands a view binding that matches the item's subtype, and that binding
 * is then passed to `toMarkerView`. The two ConcurrentHashMap families (`ViewAnnotation` values
 * and `MarkerItem` values) share one key rule: fire markers are matched by equality, and every
 * other item by its id. `bounds` derives a camera box from a list of markers.
 */
package app.whoo.ui.maps.marker

import android.content.Context
import android.location.Location
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.whoo.databinding.LayoutAdVehicleMarkerViewBinding
import app.whoo.databinding.LayoutCheckInMarkerViewBinding
import app.whoo.databinding.LayoutFireMarkerViewBinding
import app.whoo.databinding.LayoutSpotMarkerViewBinding
import app.whoo.databinding.LayoutUserMarkerViewBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.firstOrNull
import kotlin.collections.map

fun Context.convertDpToPx(dp: Int): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For example,
    // 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
    return (dp * scale + 0.5).toInt()
}

fun MarkerItem.toMarkerView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    binding: ViewBinding,
    listener: ClusterItemManager.Listener? = null
): View {
    // The binding must come from `inflateAsync` for the same item. A binding of the wrong type
    // makes the cast throw ClassCastException. Fire and ad views ignore the binding.
    val view = when (this) {
        is MarkerItem.Stayable.Spot -> SpotMarkerView(
            marker = this,
            context = context,
            binding = binding as LayoutSpotMarkerViewBinding
        ) {
            listener?.onMarkerItemClick(it)
        }
        is MarkerItem.User -> UserMarkerView(
            marker = this,
            context = context,
            binding = binding as LayoutUserMarkerViewBinding
        ) {
            listener?.onMarkerItemClick(it)
        }
        is MarkerItem.Stayable.Fire -> FireMarkerView(
            marker = this,
            lifecycleOwner = lifecycleOwner,
            context = context
        ) {
            listener?.onMarkerItemClick(it)
        }
        is MarkerItem.CheckIn -> CheckInMarkerView(marker = this, context = context, listener = {
            listener?.onMarkerItemClick(it)
        }, dragEndListener = { _, _-> })
        is MarkerItem.Ad.Vehicle -> AdVehicleMarkerView(marker = this, context = context) {}
    }

    // Giving the view the marker's id lets callers find it again from the item.
    view.id = id
    return view
}

fun Location.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

fun ConcurrentHashMap<Int, ViewAnnotation>.hasSameOnViewAnnotations(item: MarkerItem) : Boolean {
    // A fire item equals a stored fire entry regardless of the key. Against any non-fire entry it
    // matches only when the entry's key equals its id. Every other item matches on the key alone.
    return if (item is MarkerItem.Stayable.Fire) {
        isNotEmpty() && any { entry ->
            val stayable = entry.value.marker
            if (stayable is MarkerItem.Stayable.Fire) {
                item == stayable
            } else entry.key == item.id
        }
    } else {
        isNotEmpty() && any { entry -> entry.key == item.id }
    }
}

fun ConcurrentHashMap<Int, MarkerItem>.hasSame(item: MarkerItem) : Boolean {
    return if (item is MarkerItem.Stayable.Fire) {
        isNotEmpty() && any { entry ->
            val stayable = entry.value
            if (stayable is MarkerItem.Stayable.Fire) {
                item == stayable
            } else entry.key == item.id
        }
    } else {
        // Unlike the annotation variant, non-fire items are compared against the stored item's id,
        // not the map key.
        isNotEmpty() && any { entry -> entry.value.id == item.id }
    }
}

// Fire markers may be stored under a key other than their id, so they are looked up by equality first.
fun ConcurrentHashMap<Int, ViewAnnotation>.findViewAnnotationMapKey(item: MarkerItem): Int {
    return if (item is MarkerItem.Stayable.Fire) {
        // If several keys hold an equal fire item, ConcurrentHashMap iteration order decides which
        // one is returned. When none matches, the `?:` below falls back to the item's id.
        filter { entry -> entry.value.marker == item }.keys.firstOrNull()
    } else {
        item.id
    } ?: item.id
}

// Fire markers may be stored under a key other than their id, so they are looked up by equality first.
fun ConcurrentHashMap<Int, MarkerItem>.findMapKey(item: MarkerItem): Int {
    return if (item is MarkerItem.Stayable.Fire) {
        // Same lookup as the annotation variant: the first equal value's key, or the item's id
        // when nothing matches.
        filter { entry -> entry.value == item }.keys.firstOrNull()
    } else {
        item.id
    } ?: item.id
}

fun ConcurrentHashMap<Int, ViewAnnotation>.removeAnnotationIfExist(marker: MarkerItem) : ViewAnnotation? {
    val key = findViewAnnotationMapKey(marker)
    // Returns null when the key is absent, so calling this for an unknown marker leaves the map
    // unchanged.
    return remove(key)
}

fun ConcurrentHashMap<Int, MarkerItem>.removeIfExist(marker: MarkerItem) : MarkerItem? {
    val key = findMapKey(marker)
    return remove(key)
}

fun ConcurrentHashMap<Int, ViewAnnotation>.findAnnotation(item: MarkerItem) : ViewAnnotation? {
    val key = findViewAnnotationMapKey(item)
    return get(key)
}

fun MarkerItem.inflateAsync(
    asyncLayoutInflater: CancellableAsyncLayoutInflater,
    asyncInflateCallback: (ViewBinding) -> Unit
) {
    // The null parent means the inflated view is not attached anywhere. The binding is created
    // inside the inflater's callback, so `asyncInflateCallback` runs only after inflation
    // completes.
    asyncLayoutInflater.inflate(this.layoutRes, null) { view ->
        val binding = when (this) {
            is MarkerItem.CheckIn -> LayoutCheckInMarkerViewBinding.bind(view)
            is MarkerItem.Stayable.Fire -> LayoutFireMarkerViewBinding.bind(view)
            is MarkerItem.Stayable.Spot -> LayoutSpotMarkerViewBinding.bind(view)
            is MarkerItem.User.Me ->
                LayoutUserMarkerViewBinding.bind(view)
            is MarkerItem.User.Friend ->
                LayoutUserMarkerViewBinding.bind(view)
            is MarkerItem.Ad -> {
                LayoutAdVehicleMarkerViewBinding.bind(view)
            }
        }
        asyncInflateCallback.invoke(binding)
    }
}

// Builds bounds symmetric around the centroid that cover all markers.
fun List<MarkerItem>.bounds(): LatLngBounds {
    val centroid = this.center()
    // `get(0)` throws on an empty list, so callers must pass at least one marker.
    var northeast : LatLng = get(0).location
    var southwest : LatLng = get(0).location
    val innerPointList : List<LatLng> = map { it.location }
    innerPointList.forEach { coord ->
        if (coord.latitude > northeast.latitude)
            northeast = LatLng(coord.latitude, northeast.longitude)
        if (coord.latitude < southwest.latitude)
            southwest = LatLng(coord.latitude, southwest.longitude)
        if (coord.longitude < northeast.longitude)
            northeast = LatLng(northeast.latitude, coord.longitude)
        if (coord.longitude > southwest.longitude)
            southwest = LatLng(southwest.latitude, coord.longitude)
    }
    // Because southwest holds the largest longitude, this measures from the point returned by
    // `center()` to the eastern extreme, along the centroid's latitude.
    val distToEast = SphericalUtil.computeDistanceBetween(
        centroid,
        LatLng(centroid.latitude, southwest.longitude)
    )
    val distToWest = SphericalUtil.computeDistanceBetween(
        centroid,
        LatLng(centroid.latitude, northeast.longitude)
    )
    val distToSouth = SphericalUtil.computeDistanceBetween(
        centroid,
        LatLng(southwest.latitude, centroid.longitude)
    )
    val distToNorth = SphericalUtil.computeDistanceBetween(
        centroid,
        LatLng(northeast.latitude, centroid.longitude)
    )
    // Taking the larger side on each axis makes the box symmetric around the centroid. For
    // example, markers 1 km north and 3 km south of it yield a box reaching 3 km in both
    // directions.
    val horizontalMaxDistance = distToEast.coerceAtLeast(distToWest)
    // The headings are compass bearings in degrees: 90 is east, 270 west, 180 south and 0 north.
    val east = SphericalUtil.computeOffset(centroid, horizontalMaxDistance, 90.0)
    val west = SphericalUtil.computeOffset(centroid, horizontalMaxDistance, 270.0)
    val verticalMaxDistance = distToSouth.coerceAtLeast(distToNorth)
    val south = SphericalUtil.computeOffset(centroid, verticalMaxDistance, 180.0)
    val north = SphericalUtil.computeOffset(centroid, verticalMaxDistance, 0.0)
    // The northwest and southeast corners alone are enough to define the rectangle.
    return LatLngBounds.builder().include(LatLng(north.latitude, west.longitude))
        .include(LatLng(south.latitude, east.longitude)).build()
}
