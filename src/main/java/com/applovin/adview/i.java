/*
 * Runnable that, when run, reads a long from the ao timer through h() and passes it to
 * AppLovinInterstitialActivity.access$5100 with the activity's H field and false.
 */
package com.applovin.adview;

import com.applovin.impl.adview.ao;

class i implements Runnable {
    final AppLovinInterstitialActivity b;
    final ao a;

    i(AppLovinInterstitialActivity appLovinInterstitialActivity, ao adViewTimer) {
        this.b = appLovinInterstitialActivity;
        this.a = adViewTimer;
    }

    @Override
    public void run() {
        long elapsed = this.a.h();
        AppLovinInterstitialActivity.access$5100(this.b, this.b.H, false, elapsed);
    }
}
