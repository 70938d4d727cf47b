/*
 * Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps needs Google Play services'
 * renderer): a marker icon from a bitmap.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image);
    }
}
