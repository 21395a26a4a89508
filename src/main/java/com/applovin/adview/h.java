/*
 * Runnable that, when run, reads a long from the ao timer through g() and passes it to
 * AppLovinInterstitialActivity.access$5100 with the activity's H field and true.
 */
package com.applovin.adview;

import com.applovin.impl.adview.ao;

class h implements Runnable {
    final AppLovinInterstitialActivity b;
    final ao a;

    h(AppLovinInterstitialActivity appLovinInterstitialActivity, ao adViewTimer) {
        this.b = appLovinInterstitialActivity;
        this.a = adViewTimer;
    }

    @Override
    public void run() {
        long elapsed = this.a.g();
        AppLovinInterstitialActivity.access$5100(this.b, this.b.H, true, elapsed);
    }
}
