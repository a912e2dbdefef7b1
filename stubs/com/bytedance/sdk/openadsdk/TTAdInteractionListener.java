/*
 * Stand-in for the rewarded-video ad SDK, an ad service that is not rebuilt here: events of a shown ad.
 */
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int type, Map extra);
}
