/*
 * Stand-in for Google Maps' CameraUpdate (play-services-maps needs Google Play services' renderer):
 * the camera position a move ends at, worked out from the camera and the map's size at the move.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move {
        CameraPosition from(CameraPosition camera, Projection projection);
    }

    private final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }

    CameraPosition from(CameraPosition camera, Projection projection) {
        return move.from(camera, projection);
    }
}
