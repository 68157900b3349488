/*
 * Wraps an ApiResponse by copying its code, data and message into a new one; getStatus returns the
 * same value as getCode.
 */
package com.telnelix.phonebak.network;

import app.resources.ApiResponse;

/** The older name of {@link ApiResponse}: getStatus is its code. */
public class ReturnData extends ApiResponse {
    public ReturnData(ApiResponse r) {
        super(r.getCode(), r.getData(), r.getMessage());
    }

    public int getStatus() {
        return getCode();
    }
}
