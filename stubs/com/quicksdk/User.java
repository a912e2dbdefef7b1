/*
 * Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here: it logs what it is
 * handed under the tag "QuickSDK". Login signs in a guest with a fresh UID and token.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        UserInfo info = new UserInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        Log.i(QuickSDK.TAG, "login guest UID=" + info.getUID() + " token=" + info.getToken());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(info);
    }

    public void logout(Activity activity) {
        Log.i(QuickSDK.TAG, "logout");
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i(QuickSDK.TAG, "setGameRoleInfo " + roleInfo + " isCreate=" + isCreate);
    }
}
