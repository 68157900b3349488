/*
 * Stateless static helpers, each passing through to the platform or to another helper class. The
 * only shared state is the one Random used for letters.
 */
package com.telnelix.phonebak;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnelix.phonebak.data.ShareConfig;
import com.telnelix.phonebak.utils.DownloadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.resources.Analytics;

/** The older screens' static helpers: network state, Gson, digests and the share settings. */
public class MyContext {
    private static final Random RANDOM = new Random();

    /** This phone's address on the WIFI network, e.g. "192.168.1.5". */
    public static String getIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // The int holds the address lowest byte first, so each octet is masked out after a further
        // shift of 8 bits. For example, 0x0501A8C0 gives 192.168.1.5. The masks also drop the sign
        // bits that >> copies in.
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo returns null when the device has no Wi-Fi type, and that case counts as
        // not connected.
        return info != null && info.isConnected();
    }

    public static Gson getGson() {
        return Analytics.getGson();
    }

    /** One random letter, so that share texts differ from each other. */
    public static String getRandomChar() {
        // nextInt(26) gives 0 to 25, so the result is a letter from a to z.
        return String.valueOf((char) ('a' + RANDOM.nextInt(26)));
    }

    /** The share settings stored as a JSON array; none when nothing is stored. */
    public static List<ShareConfig> formShareConfig(String json) {
        // Only null gets a new empty list; any other text is parsed by Gson into a list of
        // ShareConfig.
        if (json == null) {
            return new ArrayList<>();
        }
        return getGson().fromJson(json, new TypeToken<List<ShareConfig>>() {
        }.getType());
    }

    /** SHA-1 of the text as lower-case hex. */
    public static String SHA(String value) {
        return DownloadManager.SHA(value);
    }
}
