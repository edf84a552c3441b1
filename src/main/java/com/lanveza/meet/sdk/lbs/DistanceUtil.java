package com.lanveza.meet.sdk.lbs;

import java.util.Locale;

/**
 * 两点间距离 (great-circle, on a sphere of the Earth's mean radius), as display text: under 1 km in
 * whole metres ("850m"), otherwise kilometres with one decimal ("1.2km"). A missing coordinate
 * gives "待定", as Distance does.
 */
public class DistanceUtil {

    private static final double EARTH_RADIUS_M = 6371008.8;

    public static String getDistance(Double latitude1, Double longitude1, Double latitude2, Double longitude2) {
        if (latitude1 == null || longitude1 == null || latitude2 == null || longitude2 == null) {
            return "待定";
        }
        double lat1 = Math.toRadians(latitude1);
        double lat2 = Math.toRadians(latitude2);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(longitude2 - longitude1);
        // h is the haversine term. For example, points 0.005° of latitude apart give about 556 m,
        // shown as "556m"; points 0.01° apart give about 1112 m, shown as "1.1km".
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // The min(1, …) stops rounding from pushing the asin argument above 1, which would give
        // NaN for nearly opposite points.
        double meters = 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        // Locale.US keeps the decimal separator a dot in locales that write a comma.
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }
}
