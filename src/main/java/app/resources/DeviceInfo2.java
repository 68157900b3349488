/*
 * Built from JSON by its only constructor. Fields that are absent stay 0.
 */
package app.resources;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One phone's side of a pairing: the app version and the signed-in user. Exchanged as JSON in
 * 0xAA packets and kept in BackupStats' PhoneData.
 */
public class DeviceInfo2 {
    @SerializedName("VersionCode")
    @Expose
    private int VersionCode;
    @SerializedName("UserId")
    @Expose
    private int UserId;

    /** @param deviceData this phone's data as JSON ({"VersionCode":..,"UserId":..}) */
    public DeviceInfo2(String deviceData) {
        // Parsed into a temporary object and copied, since a constructor cannot replace this; when
        // Gson returns null both fields stay 0, and malformed JSON throws.
        DeviceInfo2 d = new Gson().fromJson(deviceData, DeviceInfo2.class);
        if (d != null) {
            VersionCode = d.VersionCode;
            UserId = d.UserId;
        }
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public int getUserId() {
        return UserId;
    }
}
