/*
 * Stand-in for the rewarded-video ad SDK, an ad service that is not rebuilt here: the ad that is asked for, kept with its
 * values so that it can be logged.
 */
package com.bytedance.sdk.openadsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdSlot {
    private final Map<String, Object> values;

    private AdSlot(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setCodeId(String codeId) {
            values.put("codeId", codeId);
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            values.put("adLoadType", adLoadType);
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            values.put("rewardAmount", rewardAmount);
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            values.put("mediaExtra", mediaExtra);
            return this;
        }

        public Builder setRewardName(String rewardName) {
            values.put("rewardName", rewardName);
            return this;
        }

        public AdSlot build() {
            return new AdSlot(values);
        }
    }
}
