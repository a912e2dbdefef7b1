/*
 * Stand-in for the rewarded-video ad SDK, an ad service that is not rebuilt here: how an ad is loaded.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
