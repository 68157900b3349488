// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask), a billing service: no payment
// is ever made, every order ends unpaid (result status 6001, cancelled by the user).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Runs the pay flow for the signed order and answers its outcome: always not paid. */
    public String payV2(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
