// Part of the AMap search stand-in: the small fixed list of places (in Xi'an, city code 029) that
// POI search and geocoding answer from, in place of the search servers.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    /** Type, name, address, latitude, longitude, district, district code. */
    private static final String[][] ROWS = {
            {"写字楼", "锦业路软件园写字楼", "雁塔区锦业路69号", "34.1935", "108.8722", "雁塔区", "610113"},
            {"公司", "高新路科技公司大厦", "雁塔区高新路52号", "34.2318", "108.8917", "雁塔区", "610113"},
            {"小区", "唐延路枫林小区", "雁塔区唐延路3号", "34.2240", "108.8820", "雁塔区", "610113"},
            {"商业", "小寨商业广场", "雁塔区长安中路18号", "34.2245", "108.9475", "雁塔区", "610113"},
            {"建筑", "钟楼", "碑林区东大街1号", "34.2610", "108.9423", "碑林区", "610103"},
            {"地名", "未央路建筑设计院", "未央区未央路100号", "34.3020", "108.9460", "未央区", "610112"},
            {"小区", "曲江池小区", "雁塔区曲江池东路8号", "34.2010", "108.9850", "雁塔区", "610113"},
            {"商业", "北客站商业中心", "未央区元朔大道2号", "34.3770", "108.9390", "未央区", "610112"},
    };
    /** Every place, in the order of ROWS. */
    public static final List<PoiItem> ALL;
    /** The type of each place in ALL. */
    static final List<String> TYPES;

    static {
        List<PoiItem> all = new ArrayList<>();
        List<String> types = new ArrayList<>();
        for (String[] r : ROWS) {
            all.add(new PoiItem(r[1], r[2], new LatLonPoint(Double.parseDouble(r[3]), Double.parseDouble(r[4])),
                    "陕西省", "西安市", "029", r[5], r[6]));
            types.add(r[0]);
        }
        ALL = Collections.unmodifiableList(all);
        TYPES = Collections.unmodifiableList(types);
    }

    private Places() {
    }
}
