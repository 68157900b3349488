/*
 * Each call wraps an ApiClient response in ReturnData so that callers can read getStatus.
 */
package com.telnelix.phonebak.network;

import app.resources.Analytics;
import app.resources.ApiClient;
import app.resources.ApiResponse;

import com.cyrilin.core.CoreApplication;

/** The older form of {@link ApiClient}. */
public class MyApi {
    public static ReturnData updateUser(String token) {
        return new ReturnData(ApiClient.fetchUserInfo(token));
    }

    /** The member products come with the version info (CoreApplication's configuration). */
    public static ReturnData getMemberList(String token) {
        // Makes no request and ignores the token. The member products from CoreApplication are
        // turned into JSON and returned with code 0 and an empty message, as if they came from the
        // server.
        return new ReturnData(new ApiResponse(0, Analytics.getGson().toJson(CoreApplication.getMemberProducts()), ""));
    }

    public static ReturnData buyMemberForLevel(String token, int memberLevel, int payType) {
        return new ReturnData(ApiClient.placeOrder(token, memberLevel, payType));
    }

    public static ReturnData queryBuyMemberOrder(String token, String billNo) {
        return new ReturnData(ApiClient.queryOrder(token, billNo));
    }
}
