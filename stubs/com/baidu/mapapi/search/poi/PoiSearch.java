// Stand-in for PoiSearch (com.baidu.mapapi.search.poi, Baidu Search SDK, not served): searches the
// stand-in place table (PlaceTable), matching the keyword against name, address and kind of place,
// within a radius or a city. Pages hold 10 places; a page with none answers RESULT_NOT_FOUND. The
// result reaches the listener on the main looper, unless destroy() comes first.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    private static final int PAGE_CAPACITY = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        final LatLng centre = option.location;
        List<PlaceTable.Place> found = new ArrayList<>();
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (place.matches(option.keyword) && PlaceTable.distance(centre, place.location) <= option.radius) {
                found.add(place);
            }
        }
        // Without distance_from_near_to_far the matches stay in the place table's order, while the
        // Baidu service orders them by its own default ranking instead.
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<PlaceTable.Place>() {
                @Override
                public int compare(PlaceTable.Place a, PlaceTable.Place b) {
                    return Double.compare(PlaceTable.distance(centre, a.location), PlaceTable.distance(centre, b.location));
                }
            });
        }
        deliver(found, option.pageNum);
    }

    public void searchInCity(PoiCitySearchOption option) {
        List<PlaceTable.Place> found = new ArrayList<>();
        for (PlaceTable.Place place : PlaceTable.all()) {
            if (place.matches(option.keyword) && place.inCity(option.city)) {
                found.add(place);
            }
        }
        deliver(found, option.pageNum);
    }

    private void deliver(List<PlaceTable.Place> found, int pageNum) {
        List<PoiInfo> page = new ArrayList<>();
        for (int i = pageNum * PAGE_CAPACITY; i < found.size() && i < (pageNum + 1) * PAGE_CAPACITY; i++) {
            page.add(found.get(i).toPoiInfo());
        }
        final PoiResult result = new PoiResult(page);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
