// Stand-in for AMap's location SDK (com.amap.api:location; its client gives no fix on a JVM and its
// place names come from AMap's servers): startLocation takes the device's latest position from
// Android's LocationManager (gps, else network) and names the place with Android's Geocoder, then
// tells the listener on the main thread. The host sets both: the position through the location
// manager, the place through the shared geocoder's results.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    /** One geocoder for the app, so the host can give it the place of a position. */
    public static Geocoder geocoder;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        if (geocoder == null) geocoder = new Geocoder(this.context);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        main.post(() -> {
            if (!started || listener == null) return;
            started = false;
            listener.onLocationChanged(locate());
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation result = new AMapLocation();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return fail(result, 12, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (fix == null) return fail(result, 13, "定位失败，无可用的位置");
        if (option.needAddress) {
            try {
                List<Address> places = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (places != null && !places.isEmpty()) {
                    Address place = places.get(0);
                    result.province = text(place.getAdminArea());
                    result.city = text(place.getLocality());
                    result.district = text(place.getSubLocality());
                    result.address = place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0)
                            : result.province + result.city + result.district;
                }
            } catch (IOException e) {
                return fail(result, 4, e.getMessage());
            }
        }
        return result;
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private static AMapLocation fail(AMapLocation result, int code, String info) {
        result.errorCode = code;
        result.errorInfo = info;
        return result;
    }
}
