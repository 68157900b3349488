/*
 * Carries the full ArrayList<DeviceInfo> type for Gson, which a plain class literal would lose.
 */
package com.telnelix.phonebak.activity;

import app.resources.DeviceInfo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class DeviceListType extends TypeToken<ArrayList<DeviceInfo>> {
}
