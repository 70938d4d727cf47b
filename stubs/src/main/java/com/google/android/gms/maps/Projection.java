/*
 * Stand-in for Google Maps' Projection (play-services-maps needs Google Play services' renderer):
 * the Web Mercator projection of the camera the map had when it was taken (north up, no tilt), the
 * camera target at the centre of the map's view, and 256 dp of world width at zoom 0.
 */
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final float density;
    final int width;
    final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public Point toScreenLocation(LatLng location) {
        double[] point = worldPoint(location, camera.zoom);
        double[] centre = worldPoint(camera.target, camera.zoom);
        double worldSize = worldSize(camera.zoom);
        // The shorter way round the world, across the 180th meridian where that is nearer.
        double x = point[0] - centre[0];
        if (x > worldSize / 2) x -= worldSize;
        else if (x < -worldSize / 2) x += worldSize;
        return new Point((int) Math.round(width / 2.0 + x), (int) Math.round(height / 2.0 + point[1] - centre[1]));
    }

    public LatLng fromScreenLocation(Point point) {
        double[] centre = worldPoint(camera.target, camera.zoom);
        return fromWorldPoint(centre[0] + point.x - width / 2.0, centre[1] + point.y - height / 2.0, camera.zoom);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northWest = fromScreenLocation(new Point(0, 0));
        LatLng southEast = fromScreenLocation(new Point(width, height));
        return new VisibleRegion(new LatLngBounds(
            new LatLng(southEast.latitude, northWest.longitude),
            new LatLng(northWest.latitude, southEast.longitude)));
    }

    double worldSize(float zoom) {
        return 256 * density * Math.pow(2, zoom);
    }

    /** Pixels from the world's north-west corner at the zoom. */
    double[] worldPoint(LatLng location, float zoom) {
        double size = worldSize(zoom);
        double sin = Math.sin(Math.toRadians(location.latitude));
        return new double[]{
            (location.longitude + 180) / 360 * size,
            (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size,
        };
    }

    LatLng fromWorldPoint(double x, double y, float zoom) {
        double size = worldSize(zoom);
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }
}
