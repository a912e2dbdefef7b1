/*
 * Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here: it logs what it is
 * handed under the tag "QuickSDK". It bills nobody: every order is answered unpaid.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.i(QuickSDK.TAG, "pay " + orderInfo + " role " + roleInfo + ": unpaid");
        QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "no billing in this stand-in");
    }
}
