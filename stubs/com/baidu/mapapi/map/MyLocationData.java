// Stand-in for MyLocationData (com.baidu.mapapi.map, Baidu Map SDK, not served): the user's position
// shown on a map.
package com.baidu.mapapi.map;

public class MyLocationData {

    /**
     * Kept private with no getter, unlike the Baidu SDK, whose location fields are public.
     */
    private final float accuracy;
    private final double latitude;
    private final double longitude;

    private MyLocationData(float accuracy, double latitude, double longitude) {
        this.accuracy = accuracy;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static class Builder {
        private float accuracy;
        private double latitude;
        private double longitude;

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(accuracy, latitude, longitude);
        }
    }
}
