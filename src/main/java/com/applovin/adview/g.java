/*
 * Packages an activity, an int and a UUID so that a later run hands all three, unchanged, to
 * AppLovinInterstitialActivity.access$5000.
 */
package com.applovin.adview;

import java.util.UUID;

class g implements Runnable {
    final AppLovinInterstitialActivity c;
    final int a;
    final UUID b;

    g(AppLovinInterstitialActivity appLovinInterstitialActivity, int i, UUID uuid) {
        this.c = appLovinInterstitialActivity;
        this.a = i;
        this.b = uuid;
    }

    @Override
    public void run() {
        AppLovinInterstitialActivity.access$5000(this.c, this.a, this.b);
    }
}
