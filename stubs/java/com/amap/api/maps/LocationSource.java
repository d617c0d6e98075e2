// Stand-in for AMap's LocationSource (com.amap.api.maps): a source of locations for the map.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
