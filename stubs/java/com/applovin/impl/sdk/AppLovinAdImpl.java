/* Stand-in for AppLovin's AppLovinAdImpl (not served here). */
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdImpl implements AppLovinAd {
}
