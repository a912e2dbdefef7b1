/*
 * Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here: what it reports back to the game.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String exMessage);
}
