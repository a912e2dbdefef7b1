/*
 * Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here: what it reports back to the game.
 */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String orderId, String extra, String message);

    void onFailed(String orderId, String message, String exMessage);

    void onCancel(String message);
}
