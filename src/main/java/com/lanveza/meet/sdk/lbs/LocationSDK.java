package com.lanveza.meet.sdk.lbs;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.lanveza.meet.common.constant.RuntimeData;
import com.lanveza.meet.common.event.LocationEvent;
import com.lanveza.meet.common.rxbus2.RxBus;
import com.lanveza.meet.common.util.AppExecutorsUtil;
import com.lanveza.meet.common.util.LogUtil;

import java.util.List;
import java.util.Locale;

/**
 * 定位, on Android's LocationManager. A fix is stored in RuntimeData and sent as a LocationEvent on
 * the main thread. Needs a location permission; without one, or with no provider on, nothing is
 * reported and the previous location stays.
 */
public class LocationSDK {
    private static final String TAG = LocationSDK.class.getSimpleName();

    /**
     * This instance is created eagerly and shared by every caller.
     */
    private static final LocationSDK INSTANCE = new LocationSDK();

    public static LocationSDK getInstance() {
        return INSTANCE;
    }

    private LocationSDK() {
    }

    /**
     * 单次定位: the network provider is preferred, GPS is the fallback.
     */
    public void startOnceLocation() {
        // RuntimeData must already hold the application context when this runs.
        Context context = RuntimeData.getInstance().getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider;
        // Only one provider is asked. If GPS is also on, it is ignored whenever the network
        // provider is enabled.
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            LogUtil.w(TAG, "no location provider is enabled");
            return;
        }
        try {
            // A single update reports at most one fix and then stops listening. Each call
            // registers its own listener, so overlapping calls can report more than once. Passing
            // the main looper makes onLocationChanged run on the main thread.
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    onFix(context, location);
                }

                // The three below are abstract before API 29, so they must exist for older devices.
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException e) {
            // This is thrown when the location permission is not granted. Nothing is reported, and
            // RuntimeData keeps its previous location.
            LogUtil.w(TAG, "no location permission: " + e.getMessage());
        }
    }

    /**
     * The address is looked up off the main thread (Geocoder may go to the network); without a
     * Geocoder, or if the lookup fails, only the coordinates are filled.
     */
    private void onFix(Context context, Location location) {
        // Geocoder.getFromLocation blocks, so both the fix and the address lookup are handled on
        // the network executor.
        AppExecutorsUtil.getInstance().networkIO().execute(() -> {
            // Each fix builds a new object, so a LocationInfo already held by RuntimeData or a
            // subscriber is never changed afterwards.
            LocationInfo info = new LocationInfo();
            info.setLatitude(location.getLatitude());
            info.setLongitude(location.getLongitude());
            if (Geocoder.isPresent()) {
                try {
                    // maxResults is 1, so only the best match is read.
                    List<Address> addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        info.setAddress(address.getAddressLine(0));
                        info.setCountry(address.getCountryName());
                        info.setProvince(address.getAdminArea());
                        info.setCity(address.getLocality());
                        info.setDistrict(address.getSubLocality());
                        info.setStreet(address.getThoroughfare());
                        info.setStreetNum(address.getSubThoroughfare());
                    }
                } catch (Exception e) {
                    // Any lookup error, such as no geocoding service or coordinates out of range,
                    // keeps the coordinates-only result.
                    LogUtil.w(TAG, "address lookup failed: " + e.getMessage());
                }
            }
            AppExecutorsUtil.getInstance().mainThread().execute(() -> {
                // RuntimeData is updated before the event is sent, so a subscriber reading
                // RuntimeData sees the new fix.
                RuntimeData.getInstance().setLocationInfo(info);
                RxBus.get().send(LocationEvent.builder().locationInfo(info).build());
            });
        });
    }
}
