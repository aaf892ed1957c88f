// Stand-in for BDLocationListener (com.baidu.location, Baidu Location SDK, not served).
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
