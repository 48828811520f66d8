package com.seldator.lovequestionlifeanswer.model;

import android.content.Context;
import android.provider.Settings;
import android.util.Patterns;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Server addresses and the small helpers shared by the screens. Every server URL is built on
 * url_base, the one setting that points the app at its Drupal server (here the stand-in in
 * stubs/drupal-server on this machine).
 */
public class Config {

    public static String url_base = "http://localhost:8088";
    public static String url_postresult = url_base + "/quiz_results";
    public static String url_registeremail = url_base + "/register_email";
    public static String url_downloadlink = url_base + "/download";

    /** Menu ids of the service categories listed under menu 5977. */
    public static Integer servicesNID[] = {5981, 5982};
    /** Menu ids of the seven game scenarios, in the order the game list shows them. */
    public static Integer gamescenario_menuId[] = {5494, 5835, 5845, 5761, 5604, 5610, 5605};

    private static String ToChangedDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date).replace(" ", "%20");
    }

    /** Nodes changed after the given date. */
    public static String GetUrlforUpdatingData(Date date) {
        return url_base + "/nodes?changed=" + ToChangedDate(date);
    }

    /** Quiz rows changed after the given date. */
    public static String GetUrlforUpdationQuiz(Date date) {
        return url_base + "/quiz?changed=" + ToChangedDate(date);
    }

    /**
     * Compares dotted version numbers part by part; a missing part counts as 0. Returns -1 when
     * the first is older, 1 when it is newer, 0 when both are the same.
     */
    public static int compareVersionNames(String oldVersionName, String newVersionName) {
        String[] oldNumbers = oldVersionName.trim().split("\\.");
        String[] newNumbers = newVersionName.trim().split("\\.");
        int max = Math.max(oldNumbers.length, newNumbers.length);
        for (int i = 0; i < max; i++) {
            int oldVersionPart = i < oldNumbers.length ? Integer.parseInt(oldNumbers[i].trim()) : 0;
            int newVersionPart = i < newNumbers.length ? Integer.parseInt(newNumbers[i].trim()) : 0;
            if (oldVersionPart != newVersionPart) {
                return oldVersionPart < newVersionPart ? -1 : 1;
            }
        }
        return 0;
    }

    public static String TogetDeviceIdForEachDevice(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
