/*
 * Stand-in for AppLovin's AppLovinInterstitialActivity (not served here; no ad network): holds the
 * fields and the access$ hooks that the runnables g, h, i and the listener k call; the hooks do nothing.
 */
package com.applovin.adview;

import com.applovin.impl.sdk.AppLovinAdImpl;
import com.applovin.sdk.AppLovinAd;

public class AppLovinInterstitialActivity {
    Object H;
    AppLovinAdImpl g;
    boolean i;

    static void access$5000(AppLovinInterstitialActivity activity, int i, java.util.UUID uuid) {
    }

    static void access$5100(AppLovinInterstitialActivity activity, Object h, boolean first, long elapsed) {
    }

    static void access$5200(AppLovinInterstitialActivity activity, AppLovinAd ad) {
    }

    static void access$5600(AppLovinInterstitialActivity activity, AppLovinAd ad) {
    }
}
