/*
 * Public static settings shared across the app: four link strings, a numeric app ID that starts at
 * zero, and the app's display name.
 */
package independenceday.photovideolock;

public class Glob {
    public static String GSM_link = "http://api.example/service/storeGCM/gallery_app";
    public static String app_link = "https://play.google.com/store/apps/details?id=com.example.gallery";
    public static String acc_link = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static String privacy_link = "http://privacy.example/";
    public static int appID = 0;
    public static String app_name = "Gallery";
}
