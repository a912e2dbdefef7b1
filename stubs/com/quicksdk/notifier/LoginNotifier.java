/*
 * Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here: what it reports back to the game.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo info);

    void onFailed(String message, String exMessage);

    void onCancel();
}
