/* Stand-in for AppLovin's ad view timer ao (not served here): g() and h() give the elapsed times, none here. */
package com.applovin.impl.adview;

public class ao {
    public long g() {
        return 0L;
    }

    public long h() {
        return 0L;
    }
}
