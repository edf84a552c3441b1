/*
 * Sets my location in RuntimeData, then checks Distance.distanceMeString: 0.001° of latitude away
 * gives 111m and 0.1° gives 11.1km, since one degree is about 111 km; a latitude of 0 or null
 * gives 待定.
 */
package com.lanveza.meet.util;

import static org.junit.Assert.assertEquals;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.sdk.lbs.LocationInfo;

import org.junit.Test;

/** The distance shown beside nearby users: from my location, metres under 1 km, else kilometres. */
public class DistanceTest {

    @Test
    public void distanceFromMyLocation() {
        LocationInfo me = new LocationInfo();
        me.setLatitude(31.2304);
        me.setLongitude(121.4737);
        RuntimeData.getInstance().setLocationInfo(me);

        assertEquals("111m", Distance.distanceMeString(31.2314, 121.4737));
        assertEquals("11.1km", Distance.distanceMeString(31.3304, 121.4737));
        assertEquals("待定", Distance.distanceMeString(0d, 121.4737));
        assertEquals("待定", Distance.distanceMeString(null, 121.4737));
    }
}
