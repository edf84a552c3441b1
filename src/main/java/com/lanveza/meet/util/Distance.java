package com.lanveza.meet.util;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.sdk.lbs.DistanceUtil;
import com.lanveza.meet.sdk.lbs.LocationInfo;

public class Distance {

    /**
     * Returns "待定" when our location or the other coordinates are missing, or either coordinate is
     * exactly 0, treated as unset.
     */
    public static String distanceMeString(Double latitude, Double longitude) {
        LocationInfo myLocationInfo = RuntimeData.getInstance().getLocationInfo();
        if (myLocationInfo == null || myLocationInfo == null || latitude == null || longitude == null
                || latitude == 0 || longitude == 0) {
            return "待定";
        }
        return DistanceUtil.getDistance(myLocationInfo.getLatitude(), myLocationInfo.getLongitude(),
                latitude, longitude);

    }
}
