/*
 * Holds app-wide constants in public static fields (service and store links, a numeric app ID and
 * the display name), which any class can read without an instance.
 */
package melretix.gallerylock;

public class Glob {

    public static String GSM_link = "http://service.example/api/service/storeGCM/sample_developer";

    public static String app_link = "https://play.google.com/store/apps/details?id=melretix.gallerylock";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static String privacy_link = "http://sampledeveloper.example/";
    public static int appID = 772;

    public static String app_name = "Gallery Lock";
}
