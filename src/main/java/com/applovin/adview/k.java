/*
 * Display listener that relays ad events to AppLovinInterstitialActivity: a shown ad is recorded
 * on the activity and may be forwarded, and a hidden ad is always forwarded.
 */
package com.applovin.adview;

import com.applovin.impl.sdk.AppLovinAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class k implements AppLovinAdDisplayListener {
    final AppLovinInterstitialActivity a;

    k(AppLovinInterstitialActivity appLovinInterstitialActivity) {
        this.a = appLovinInterstitialActivity;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        // The ad is stored before the check so the activity holds it even when i is true; a
        // non-AppLovinAdImpl ad throws ClassCastException here.
        this.a.g = (AppLovinAdImpl) appLovinAd;
        if (!this.a.i) {
            AppLovinInterstitialActivity.access$5600(this.a, appLovinAd);
        }
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AppLovinInterstitialActivity.access$5200(this.a, appLovinAd);
    }
}
