// Stand-in for the map SDK's location service (the phone's position), which can't be had here: a fixed position,
// the one a phone in central Beijing would report.
package com.zx.zhuangxiu.location;

import android.location.Location;

public class LocationStandIn {

    public static Location current() {
        Location location = new Location("stand-in");
        location.setLatitude(39.9042);
        location.setLongitude(116.4074);
        return location;
    }
}
