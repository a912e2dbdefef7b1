/*
 * Stand-in for the channel SDK, a sign-in and billing service that is not rebuilt here: the stand-in
 * channel's type, CHANNEL_TYPE.
 */
package com.quicksdk;

public class Extend {
    public static final int CHANNEL_TYPE = 1;
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }
}
