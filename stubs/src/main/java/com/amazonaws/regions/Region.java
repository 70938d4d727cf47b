/*
 * Stand-in for the AWS Android SDK's Region, which goes with AWS: one per region name; uploads and downloads go
 * to the stand-in server whatever the region.
 */
package com.amazonaws.regions;

public final class Region {
    private final Regions regions;

    private Region(Regions regions) {
        this.regions = regions;
    }

    public static Region getRegion(Regions regions) {
        return new Region(regions);
    }

    @Override
    public String toString() {
        return regions.getName();
    }
}
