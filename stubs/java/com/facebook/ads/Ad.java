/* Stand-in for Facebook Audience Network's Ad (not served here): any ad object. */
package com.facebook.ads;

public interface Ad {
}
