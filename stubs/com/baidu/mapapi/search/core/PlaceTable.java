// Stand-in data for the Baidu geo service stand-ins (GeoCoder, PoiSearch, LocationClient; not part of the
// Baidu SDK): a small table of places, around the centre of Hangzhou (30.27, 120.15) plus a few in
// Shanghai and Beijing, and great-circle distance (haversine).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PlaceTable {

    // name|address|province|city|district|street|streetNumber|tag|latitude|longitude
    private static final String[] ROWS = {
            "武林广场|拱墅区体育场路1号|浙江省|杭州市|拱墅区|体育场路|1号|广场|30.2775|120.1700",
            "西湖文化广场|拱墅区中山北路581号|浙江省|杭州市|拱墅区|中山北路|581号|广场|30.2800|120.1720",
            "杭州百货大楼|拱墅区延安路546号|浙江省|杭州市|拱墅区|延安路|546号|购物|30.2745|120.1690",
            "黄龙体育中心|西湖区黄龙路1号|浙江省|杭州市|西湖区|黄龙路|1号|体育|30.2720|120.1400",
            "弄堂里(黄龙店)|西湖区黄龙路5号|浙江省|杭州市|西湖区|黄龙路|5号|美食|30.2705|120.1465",
            "新丰小吃(曙光路店)|西湖区曙光路68号|浙江省|杭州市|西湖区|曙光路|68号|美食|30.2730|120.1520",
            "浙江大学(玉泉校区)|西湖区浙大路38号|浙江省|杭州市|西湖区|浙大路|38号|高校|30.2690|120.1300",
            "断桥残雪|西湖区北山街|浙江省|杭州市|西湖区|北山街|1号|景点|30.2610|120.1540",
            "楼外楼|西湖区孤山路30号|浙江省|杭州市|西湖区|孤山路|30号|美食|30.2580|120.1480",
            "外婆家(湖滨店)|上城区湖滨路3号|浙江省|杭州市|上城区|湖滨路|3号|美食|30.2600|120.1680",
            "知味观(湖滨店)|上城区仁和路83号|浙江省|杭州市|上城区|仁和路|83号|美食|30.2572|120.1700",
            "杭州市第一人民医院|上城区浣纱路261号|浙江省|杭州市|上城区|浣纱路|261号|医院|30.2540|120.1710",
            "奎元馆|上城区解放路154号|浙江省|杭州市|上城区|解放路|154号|美食|30.2530|120.1720",
            "河坊街|上城区河坊街|浙江省|杭州市|上城区|河坊街|1号|美食|30.2430|120.1700",
            "南京路步行街|黄浦区南京东路|上海市|上海市|黄浦区|南京东路|300号|购物|31.2390|121.4850",
            "老正兴菜馆|黄浦区福州路556号|上海市|上海市|黄浦区|福州路|556号|美食|31.2400|121.4800",
            "天安门广场|东城区东长安街|北京市|北京市|东城区|东长安街|1号|广场|39.9100|116.4040",
    };

    public static class Place {
        public final String name;
        public final String address;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final String streetNumber;
        public final String tag;
        public final LatLng location;

        Place(String[] f) {
            name = f[0];
            address = f[1];
            province = f[2];
            city = f[3];
            district = f[4];
            street = f[5];
            streetNumber = f[6];
            tag = f[7];
            location = new LatLng(Double.parseDouble(f[8]), Double.parseDouble(f[9]));
        }

        /** Whether the keyword occurs in the name, the address or the kind of place. */
        public boolean matches(String keyword) {
            return name.contains(keyword) || address.contains(keyword) || tag.contains(keyword);
        }

        /** City names compare with or without the trailing "市". */
        public boolean inCity(String cityName) {
            return trimCity(city).equals(trimCity(cityName));
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.name = name;
            info.address = address;
            info.city = city;
            info.location = location;
            return info;
        }
    }

    /** A place farther than this from every row is not in the table's coverage. */
    public static final double COVERAGE_METERS = 50000;

    private static final List<Place> PLACES = new ArrayList<>();

    static {
        for (String row : ROWS) {
            PLACES.add(new Place(row.split("\\|")));
        }
    }

    public static List<Place> all() {
        return PLACES;
    }

    /** The nearest place within COVERAGE_METERS of the point, or null. */
    public static Place nearest(LatLng point) {
        Place best = null;
        double bestDistance = COVERAGE_METERS;
        for (Place place : PLACES) {
            double d = distance(point, place.location);
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double r = 6371000;
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static String trimCity(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}
