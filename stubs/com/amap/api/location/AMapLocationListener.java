// Stand-in for AMap's location SDK (com.amap.api:location; its client gives no fix on a JVM): hears
// the client's fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
