/*
 * Holds one public boolean constant, set to true.
 */
package com.miladex.cricketkhela;

public class AnalyticsConfig {

    public static final boolean ANALYTICS = true;

}
