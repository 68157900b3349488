/*
 * Gson model. SerializedName maps the DeviceID and LoginTime keys, and a missing key leaves the
 * field's initial value in place.
 */
package app.resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One device of the user's device list (ApiClient.fetchDevices, Base64 of a JSON list): its id and last sign-in. */
public class DeviceInfo {
    @Expose
    @SerializedName("DeviceID")
    private String deviceId = "";
    @Expose
    @SerializedName("LoginTime")
    private String loginTime = "";

    public String getDeviceId() {
        return deviceId;
    }

    public String getLoginTime() {
        return loginTime;
    }
}
