package sev.cas.yellow.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import sev.cas.yellow.R;

public class AppUtils {

    /**
     * @return Current status of device connection to internet
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo() returns null when there is no default network, so the null check
        // must come first.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    /**
     * Builds and shows dialog when there is not connection to Internet
     * @param context Context
     */
    public static void showNoInternetDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.dialog_message_internet)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Re-checks on tap, so settings open only if the connection is still down.
                        // NEW_TASK lets this start from a context that is not an activity.
                        if(!isNetworkAvailable(context)) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                });
        builder.create().show();
    }

    /**
     * @return  Device name with first character of word is capitalized
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // This check is case-sensitive. With manufacturer "acme" and model "acme X1" the result is
        // "Acme X1" rather than "Acme acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * @param str   String that must be capitalised
     * @return      capitalised string
     */
    private static String capitalize(String str) {
        // Null or empty input gives "" instead of throwing.
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            // Only the first character changes. For example, "nexus 5" becomes "Nexus 5".
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * @return User country code. Example: IT
     */
    public static String getCountryCode() {
        // This is empty when the default locale has no country.
        return Locale.getDefault().getCountry().toUpperCase();
    }

    /**
     * @param context Context
     * @return SIM Country code. Example: IT
     */
    public static String getSimCountry(Context context) {
        TelephonyManager tm = (TelephonyManager)context.
                getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso() gives an empty string when no SIM country is known.
        String countryCode = tm.getSimCountryIso().toUpperCase();
        if (countryCode.equals("")) // falls back to the network country when the SIM reports none
            countryCode =  tm.getNetworkCountryIso().toUpperCase();
        return countryCode;
    }

    /**
     * @param str Base64 string
     * @return Decoded str
     */
    public static String decodeBase64(String str) {
        // Invalid Base64 makes Base64.decode throw IllegalArgumentException. UTF-8 is always
        // supported, so "" is returned only in theory.
        byte[] data = Base64.decode(str, Base64.DEFAULT);
        String decoded = "";
        try {
            decoded = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decoded;
    }
}
