/*
 * Plain non-final statics, read whenever a request is built, so reassigning them redirects or
 * rekeys the next grid request; tests rely on this.
 */
package com.vallenia.collection.zone.birthday_cake.Asd_Api;

/**
 * Where the ads grid comes from. BASE_URL points at the ads server; here that is the stand-in in
 * stubs/ads-server, run on this machine.
 */
public class Ads_Confige {
    public static String BASE_URL = "http://localhost:8089/";
    public static String ApiKey = "cake-grid-key";
    public static String Ads_Id = "birthday_cake";
}
