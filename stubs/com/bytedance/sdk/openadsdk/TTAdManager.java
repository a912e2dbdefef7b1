/*
 * Stand-in for the rewarded-video ad SDK, an ad service that is not rebuilt here: its loader hands every load one rewarded
 * video of type 0, as loaded and then again as cached, which plays through to a verified reward when shown.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
                Log.i(TTAdSdk.TAG, "loadRewardVideoAd " + adSlot);
                RewardVideo ad = new RewardVideo();
                // Here the ad comes back at once, inside the load call, as loaded and then cached;
                // the real SDK loads over the network and answers later.
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            }
        };
    }

    private static class RewardVideo implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public int getRewardVideoAdType() {
            return 0;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setAdInteractionListener(TTAdInteractionListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            Log.i(TTAdSdk.TAG, "showRewardVideoAd");
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        }
    }
}
