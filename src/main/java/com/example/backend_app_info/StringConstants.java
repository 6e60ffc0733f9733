/*
 * Holds the asset file name used for the self-ads JSON.
 */
package com.example.backend_app_info;

public class StringConstants {
  public final static String SELF_ADS_JSON = "SelfAdsV2.json";
}
