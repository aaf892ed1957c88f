// Stand-in for LocationClient (com.baidu.location, Baidu Location SDK, not served): each start() gives one
// fix, posted on the main looper half a second later (a fix takes a moment, as on a device) to every registered listener unless stop() comes first. The position
// is the Java system property "stub.location" = "latitude,longitude[,city,district,street]" (bd09ll),
// read at start(); without it the fix fails (no address, coordinates 4.9E-324). When the option asks
// for the address, province, city, district and street come from the nearest place of the stand-in
// place table (PlaceTable), and the city, district and street given in the property replace them (a
// given city not in the table leaves the province unknown). The fix carries accuracy radius 0.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = locate(System.getProperty("stub.location"));
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    if (!started) {
                        return;
                    }
                    listener.onReceiveLocation(location);
                }
            }
        }, 500);
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate(String setting) {
        if (setting == null) {
            return new BDLocation(Double.MIN_VALUE, Double.MIN_VALUE, 0f, null, null, null, new Address(null, null));
        }
        String[] parts = setting.split(",");
        double latitude = Double.parseDouble(parts[0].trim());
        double longitude = Double.parseDouble(parts[1].trim());
        if (!option.isNeedAddress) {
            return new BDLocation(latitude, longitude, 0f, null, null, null, new Address(null, null));
        }
        String province = null;
        String city = null;
        String district = null;
        String street = null;
        String streetNumber = null;
        PlaceTable.Place nearest = PlaceTable.nearest(new LatLng(latitude, longitude));
        if (nearest != null) {
            province = nearest.province;
            city = nearest.city;
            district = nearest.district;
            street = nearest.street;
            streetNumber = nearest.streetNumber;
        }
        if (parts.length > 2) {
            city = parts[2].trim();
            province = null;
            for (PlaceTable.Place place : PlaceTable.all()) {
                if (place.inCity(city)) {
                    province = place.province;
                    break;
                }
            }
        }
        if (parts.length > 3) {
            district = parts[3].trim();
        }
        if (parts.length > 4) {
            street = parts[4].trim();
            streetNumber = "";
        }
        return new BDLocation(latitude, longitude, 0f, province, city, district, new Address(street, streetNumber));
    }
}
