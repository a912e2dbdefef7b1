/*
 * Stand-in for the rewarded-video ad SDK, an ad service that is not rebuilt here: the settings handed to init, kept with
 * their values so that they can be logged.
 */
package com.bytedance.sdk.openadsdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each builder call records its setting in an insertion-ordered map, and build passes that same
 * map to the config, whose toString is what init logs. A setting given twice keeps its first
 * position but shows the last value.
 */
public class TTAdConfig {
    private final Map<String, Object> values;

    private TTAdConfig(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder appId(String appId) {
            values.put("appId", appId);
            return this;
        }

        public Builder appName(String appName) {
            values.put("appName", appName);
            return this;
        }

        public Builder titleBarTheme(int titleBarTheme) {
            values.put("titleBarTheme", titleBarTheme);
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            values.put("allowShowNotify", allowShowNotify);
            return this;
        }

        public Builder debug(boolean debug) {
            values.put("debug", debug);
            return this;
        }

        public Builder directDownloadNetworkType(int networkType) {
            values.put("directDownloadNetworkType", networkType);
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            values.put("supportMultiProcess", supportMultiProcess);
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(values);
        }
    }
}
