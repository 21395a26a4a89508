/* Stand-in for Crashlytics (not served here): a kit that Fabric.with takes. */
package com.crashlytics.android;

public class Crashlytics {
}
