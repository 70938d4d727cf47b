/*
 * Stand-in for Google Maps' CameraUpdateFactory (play-services-maps needs Google Play services'
 * renderer): the camera moves the app makes, bearing and tilt kept unless a position gives them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((camera, projection) -> position);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((camera, projection) ->
            new CameraPosition(latLng, camera.zoom, camera.tilt, camera.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((camera, projection) ->
            new CameraPosition(latLng, zoom, camera.tilt, camera.bearing));
    }

    /** The highest zoom (at most 21) at which the bounds fit inside the map less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((camera, projection) -> {
            double[] sw = projection.worldPoint(bounds.southwest, 0);
            double[] ne = projection.worldPoint(bounds.northeast, 0);
            double worldSize = projection.worldSize(0);
            double width = ne[0] - sw[0];
            if (width < 0) width += worldSize;
            double height = sw[1] - ne[1];
            double scale = Math.min((projection.width - 2.0 * padding) / width, (projection.height - 2.0 * padding) / height);
            float zoom = (float) Math.min(21.0, Math.log(scale) / Math.log(2));
            LatLng center = projection.fromWorldPoint(sw[0] + width / 2, (sw[1] + ne[1]) / 2, 0);
            return new CameraPosition(center, zoom, camera.tilt, camera.bearing);
        });
    }
}
