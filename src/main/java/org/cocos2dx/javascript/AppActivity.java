/*
 * Hosts the Cocos2d-x game activity and exposes static bridge methods for the JavaScript side,
 * most of which reach the running activity through the static app reference that onCreate sets.
 * Results go back to JavaScript as evalString calls on window.SdkManager.Instance, posted to the
 * GL thread. onCreate sets up crash reporting and then calls initSdk2, which registers QuickSDK
 * notifiers for init, login, logout, account switch, pay and exit, then initializes that SDK and
 * the ad SDK. Rewarded ads start in onPlayAd, which makes a fresh AdLoadListener per load; that
 * listener shows the ad, and RewardInteractionListener reports a reward or a skip. Device details
 * such as model, brand, network and locale feed a signed JSON report that sendAppMsgToServer posts
 * on a background thread.
 */
package org.cocos2dx.javascript;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static methods that use app must only run after a task-root instance has passed onCreate; until
 * then app is null and they throw a NullPointerException.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * AdLoadListener implementation
     */
    private static class AdLoadListener implements TTAdNative.RewardVideoAdListener {

        /**
         * The activity the ad is shown on; showRewardVideoAd needs it as the host.
         */
        private final AppActivity activity;
        /**
         * Null until the first ad arrives. handleAd sets it once and nothing clears it, so one
         * listener serves exactly one ad.
         */
        private TTRewardVideoAd rewardVideoAd;

        public AdLoadListener(AppActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(int code, String message) {
            // A failed load is only logged: JavaScript gets no callback, so the game is not told
            // that no ad will appear.
            Log.e("TAG", "Callback --> " + "onError: " + code + ", " + message);
        }

        /**
         * This overload has no ad to hand on; only the overload that receives the ad calls
         * handleAd.
         */
        @Override
        public void onRewardVideoCached() {

        }

        @Override
        public void onRewardVideoCached(TTRewardVideoAd ad) {
            // Both this and onRewardVideoAdLoad can fire for the same load; whichever comes first
            // wins in handleAd.
            Log.e("TAG", "onRewardVideoCached 广告类型：" + getAdType(ad.getRewardVideoAdType()));
            handleAd(ad);
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            Log.e("TAG", "onRewardVideoAdLoad loaded 广告类型：" + getAdType(ad.getRewardVideoAdType()));
            handleAd(ad);
        }

        /**
         * Shows the held ad, or logs and returns when none has arrived yet.
         */
        public void showAd() {
            if (rewardVideoAd == null) {
                Log.d("TAG", "当前广告未加载好，请先点击加载广告");
                return;
            }
            this.rewardVideoAd.showRewardVideoAd(this.activity);
        }

        /**
         * Both onRewardVideoAdLoad and onRewardVideoCached land here, often with the same ad. The
         * first ad is held and shown at once; the field stays set, so every later delivery to this
         * listener is ignored and the ad is shown, and rewarded, only once per load.
         */
        public void handleAd(TTRewardVideoAd ad) {
            if (this.rewardVideoAd != null) {
                return;
            }
            this.rewardVideoAd = ad;
            this.rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(this.activity));
            this.rewardVideoAd.setAdInteractionListener(interactionListener);
            showAd();

        }

        /**
         * Only an event of type 1 with a non-null extras map is acted on, and only by logging the
         * open_uid entry; every other event is ignored.
         */
        private TTAdInteractionListener interactionListener = new TTAdInteractionListener() {
            @Override
            public void onAdEvent(int type, Map extra) {
                if (type == 1 && extra != null) {
                    String uid = (String) extra.get("open_uid");
                    Log.i("TAG", "授权成功 --> uid：" + uid);
                }
            }
        };

    }

    /**
     * Rewarded Video impression callbacks
     */
    private static class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

        /**
         * The context is not stored; the callbacks below reach the game through the static app
         * instead.
         */
        public RewardInteractionListener(Context context) {
        }

        /**
         * 奖励发放时回调
         * @param rewardVerify 奖励是否有效
         * @param rewardType 奖励类型
         * @param extraInfo 其他信息
         */
        @Override
        public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle extraInfo) {
            Log.e("TAG", "Callback --> " + "rewardVideoAd has onRewardArrived \n奖励是否有效：" + rewardVerify
                    + "\n奖励类型：" + rewardType);
            // A verified reward tells JavaScript adOnReward. An unverified one reads the error
            // code and message from extraInfo and only logs them, so JavaScript hears nothing in
            // that case.
            if(rewardVerify){
                // evalString must run on the GL thread, where the Cocos2d-x JavaScript engine
                // runs, so the call is posted there rather than made on the SDK callback thread.
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.adOnReward()");
                    }
                });
            } else {
                int code = extraInfo.getInt("reward_extra_key_error_code");
                String msg = extraInfo.getString("reward_extra_key_error_msg");
                Log.d("TAG","发送奖励失败 code：" + code + "\n msg：" + msg);
            }
        }

        /**
         * 广告展示时回调
         */
        @Override
        public void onAdShow() {
            Log.d("TAG","Callback --> rewardVideoAd show");
        }

        /**
         * 广告点击时回调
         */
        @Override
        public void onAdVideoBarClick() {
            Log.d("TAG","Callback --> rewardVideoAd bar click");
        }

        /**
         * 广告关闭时回调
         */
        @Override
        public void onAdClose() {
            // Closing the ad sends nothing to JavaScript; the reward, if any, has already been
            // reported by onRewardArrived.
            Log.d("TAG","Callback --> rewardVideoAd close");
        }

        /**
         * 广告播放失败回调
         */
        @Override
        public void onVideoError() {
            Log.e("TAG","Callback --> rewardVideoAd error");
        }

        /**
         * 广告播放完成回调
         */
        @Override
        public void onVideoComplete() {
            Log.d("TAG", "Callback --> rewardVideoAd complete");
        }

        /**
         * 广告跳过时回调
         */
        @Override
        public void onSkippedVideo() {
            Log.e("TAG", "Callback --> rewardVideoAd has onSkippedVideo");
            // A skip and a verified reward are the only outcomes JavaScript hears about; show,
            // click, close, play error and completion are only logged.
            app.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.adOnSkip()");
                }
            });
        }

        /**
         * 校验服务端奖励是否发送成功时回调
         *
         * @param isRewardValid 奖励是否有效
         * @param rewardType 奖励类型
         * @param rewardId 奖励ID
         * @param rewardAmount 奖励数量
         */
        @Override
        public void onRewardVerify(boolean isRewardValid, int rewardType, String rewardId, int rewardAmount, String errorCode) {

        }
    }

    /**
     * Endpoint that sendPost posts device reports to; an empty value makes sendAppMsgToServer
     * return at once, which turns reporting off.
     */
    private String url = "http://baidu.com:18778/statistics";
    /**
     * Appended to the serialized records before hashing, so the md5 field in each report depends
     * on this value.
     */
    private String secretkey = "YOUR_SECRET_KEY";
    private String sdkGameId = "YOUR_SDK_GAME_ID";
    private String adAppId = "YOUR_AD_APP_ID";
    /**
     * Passed to CrashReport.initCrashReport in onCreate.
     */
    private String buglyAppId = "YOUR_BUGLY_APP_ID";
    /**
     * 0 while QuickSDK init is pending, 1 after its success, 2 after its failure. The InitNotifier
     * writes it and initSdk reads it.
     */
    private int initStatus = 0;
    private int initTimes = 0;
    /**
     * Set to KEYCODE_BACK by onKeyDown when the back key is pressed; it stays -1 until then.
     */
    private int appKeyCode = -1;
    /**
     * The task-root instance, assigned in onCreate; static bridge methods and the nested listeners
     * reach the activity through it.
     */
    static AppActivity app;
    static View loadingView;

    //广告相关参数
    private int adFailTimes = 0;
    /**
     * True only on the first launch after install, read from the isFirstRun preference in
     * onCreate.
     */
    private boolean isFirst = false;

    private static String PLACEMENT_ID = "YOUR_PLACEMENT_ID";
    /**
     * Accepts "cpu" followed only by digits, such as cpu0 or cpu12, and rejects cpufreq or cpuidle
     * at the first non-digit. A bare "cpu" passes too, because the loop runs zero times.
     */
    private static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            //regex is slow, so checking char by char.
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };
    private int cpu_core = 0;
    private int cpu_hz = 0;
    private int cpu_ram = 0;
    private String gpu = "";
    /**
     * Replaced on every onPlayAd, so each load starts with an empty ad slot and handleAd's
     * show-once guard starts over.
     */
    private AdLoadListener mAdLoadListener;
    /**
     * Null until TTAdSdk.start reports success; while it is null, onPlayAd returns 1 and loads
     * nothing.
     */
    private TTAdNative mTTAdNative;

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * Below Android 10 this reads the device id from TelephonyManager. On Android 10 and later, or
     * when the call throws (for example a SecurityException without the phone permission), the
     * initial empty string is returned.
     */
    private String getTelephonyDeviceId() {
        TelephonyManager tm = null;
        String deviceId = "";
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();//String IMEI
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return deviceId;
    }

    /**
     * Static wrapper so the bridge can read the id; getDevice below does the same for the model.
     */
    public static String getId() {
        return app.getTelephonyDeviceId();
    }

    public static String getDevice() {
        return app.getSystemModel();
    }

    /**
     * Always empty, so the ip field of every report is empty.
     */
    public String GetNetIp() {

        return "";
    }

    /**
     * Scans networks in the order the system returns them and stops at the first connected Wi-Fi
     * (1) or mobile (0) one, skipping other connected types. With nothing connected the result is
     * also 0, so 0 covers both mobile and offline. Example: Bluetooth connected and Wi-Fi
     * connected gives 1.
     */
    public static int IsWifiConnected() {
        Log.d("youxietag", "getting wifistatus");
        ConnectivityManager connectMgr = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] info = connectMgr.getAllNetworkInfo();
        int status = 0;
        for (NetworkInfo networkInfo: info) {
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                // other type: 7(Bluetooth),9(Ethernet)
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    status = 1;
                    break;
                }
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    status = 0;
                    break;
                }
            }
        }
        Log.d("youxietag", "wifistatus:" + status);
        return status;
    }

    /**
     * Always false; the login check is left to QuickSDK via onLogin.
     */
    public static boolean checkHadLogin() {
        System.out.println("check had login");
        return false;
    }

    /**
     * Always returns the empty JSON object "{}".
     */
    public static String getSomeIds() {
        JSONObject ids = new JSONObject();
        return ids.toString();
    }

    public static boolean switchLanguage(String lang) {
        return false;
    }

    /**
     * Width, height and status bar height in pixels, comma separated, for example "1080,2340,80".
     * The status bar part is 0 when the platform dimension is not found.
     */
    public static String getWinPixels() {
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        // 状态栏高度，取不到时为0
        int resourceId = app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resourceId > 0 ? app.getResources().getDimensionPixelSize(resourceId) : 0;
        return width + "," + height + "," + statusBarHeight;
    }

    /**
     * Chinese locales return only the region, so zh_CN gives "CN" and zh_TW gives "TW"; other
     * locales return only the language, so en_US gives "en". A zh locale without a region returns
     * "".
     */
    public static String getYXLanguage() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // 中文按地区区分，其他语言只用语言代码
        String lan;
        if (language.equals("zh")) {
            lan = country;
        } else {
            lan = language;
        }
        System.out.println("language: " + language + ", country: " + country + ", lan: " + lan);
        return lan;
    }

    /**
     * Recursively removes the src and res directories and the project.hotfix entry under the app's
     * internal files directory; paths that do not exist are skipped.
     */
    public static void cleanFiles() {
        String absolutePath = app.getFilesDir().getAbsolutePath();
        File file = new File(absolutePath + "/src");
        File file2 = new File(absolutePath + "/res");
        File file3 = new File(absolutePath + "/project.hotfix");
        deleteFilesByDirectory(file);
        deleteFilesByDirectory(file2);
        deleteFilesByDirectory(file3);
    }

    /**
     * Replaces the current clipboard content with plain text labelled "Label".
     */
    public static void copyContentToClipboard(String content) {
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        cm.setPrimaryClip(mClipData);
    }

    public static void bindMobile(String content) {

    }

    public static void eventCloudSdk(String content) {

    }

    /**
     * Returns 0 when a load was queued, 1 when the ad SDK is not ready yet, and 2 when posting
     * threw. The load itself runs later on the UI thread, so a failure there never changes this
     * return value; it only reaches the listener.
     */
    public static int onPlayAd(String sdk_extra, String custom_data) {
        int type = 0;
        try {
            if(app.mTTAdNative == null) {
                type = 1;
            }else {
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // sdk_extra becomes the ad's media extra and custom_data its reward name;
                        // the reward amount is fixed at 1.
                        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_REWARD_CODE_ID").setAdLoadType(TTAdLoadType.LOAD).setRewardAmount(1).setMediaExtra(sdk_extra).setRewardName(custom_data).build();
                        // A new listener for each load clears the previous ad, so handleAd will
                        // show this load's ad.
                        app.mAdLoadListener = new AdLoadListener(app);
                        //加载广告
                        app.mTTAdNative.loadRewardVideoAd(adSlot, app.mAdLoadListener);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
            type = 2;
        }
        return type;
    }

    /**
     * Used only in log lines: maps the SDK's reward video types 0 to 3 to labels, and any other
     * value to the default label.
     */
    private static String getAdType(int type) {
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            case 3:
                return "直播流，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    public static void sendExtraData(String content) {

    }

    /**
     * Builds {"msg": records, "md5": MD5(records + secretkey)}, where records is a one-element
     * JSON array serialized to a string. The work runs on a new thread because sendPost blocks on
     * network I/O, which Android refuses on the main thread.
     */
    public static void sendAppMsgToServer(int appStatus, String crashMsg) {
        if (app.url.equals("")) {
            return;
        }
        // A null or empty crash message is sent as "0".
        final String msg = crashMsg == null || crashMsg.equals("") ? "0" : crashMsg;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject body = new JSONObject();
                    JSONArray records = new JSONArray();
                    JSONObject record = new JSONObject();
                    JSONObject params = new JSONObject();
                    params.put("model", app.getSystemModel());
                    params.put("brand", app.getDeviceBrand());
                    params.put("language", Locale.getDefault().getLanguage());
                    params.put("deviceid", app.getTelephonyDeviceId());
                    params.put("appstatu", appStatus);
                    params.put("iswifi", IsWifiConnected());
                    params.put("ip", app.GetNetIp());
                    params.put("crashmsg", msg);
                    record.put("params", params);
                    record.put("time", System.currentTimeMillis());
                    record.put("dbname", "appstatu");
                    records.put(record);
                    // The array is turned into text once, so the msg field and the signed input
                    // are the same characters; the server can rehash msg plus the key and compare.
                    String data = records.toString();
                    body.put("msg", data);
                    // 签名：数据加密钥的MD5
                    body.put("md5", MD5Service.MD5(data + app.secretkey));
                    app.sendPost(body.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static void endMainLoading() {

    }

    /**
     * Reports the init status that the InitNotifier recorded. Nothing pushes the result to
     * JavaScript when init finishes, so after initSdkWait the game has to call this again to learn
     * success or failure.
     */
    public static void initSdk() {
        System.out.println("<<<<<<<<<<<<<initSdk");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(app.initStatus == 1){
                    doSdkSuccess();
                }else if(app.initStatus == 2) {
                    doSdkFail();
                }else {
                    doSdkWait();
                }
            }
        });
    }

    /**
     * This and the two methods below differ only in the JavaScript function they call. Each hops
     * to the UI thread and from there to the GL thread.
     */
    public static void doSdkWait() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.initSdkWait()");
                    }
                });
            }
        });
    }

    public static void doSdkFail() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.initSdkFail()");
                    }
                });
            }
        });
    }

    public static void doSdkSuccess() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.initSdkSuccess()");
                    }
                });
            }
        });
    }

    /**
     * Switching is handled as a plain logout. The LogoutNotifier's success callback then sends
     * onBackToLogo.
     */
    public static void onSwitchAccount() {
        System.out.println("<<<<<<onSwitchAccount");
        onLogoutAccount(false);
    }
    //初始化SDK
    public static void initSdk2() {
        // All notifiers are registered before Sdk.init, so callbacks that init or later calls
        // trigger find a handler in place.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                Log.i("TAG", "onInitClick onInitSuccess");
                // Only records the status; JavaScript learns it the next time initSdk is called.
                app.initStatus = 1;
            }

            @Override
            public void onFailed(String message, String exMessage) {
                Log.i("TAG", "onInitClick onInitError, message:" + message);
                app.initStatus = 2;
            }
        });

        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo info) {
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // userId joins channel type and UID, for example channel 3 and UID "abc"
                        // give "3_abc". The arguments become "3_abc","tok",8, with 8 always passed
                        // as the third argument.
                        int channelType = Extend.getInstance().getChannelType();
                        String UID = info.getUID();
                        String token = info.getToken();
                        String userId = channelType + "_" + UID;
                        // jsString quotes and escapes both values, so quotes or backslashes in a
                        // token cannot break the evaluated script.
                        final String params = jsString(userId) + "," + jsString(token) + ",8";
                        Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.loginSdkSuccess(" + params + ")");
                    }
                });

            }

            @Override
            public void onFailed(String message, String exMessage) {
                // Failure and cancel both call loginSdkFailure, so JavaScript cannot tell the two
                // apart.
                Log.i("TAG", "onLoginClick onLoginFailed, message:" + message);
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.loginSdkFailure()");
                    }
                });
            }

            @Override
            public void onCancel() {
                Log.i("TAG", "onLoginClick onLoginCancel");
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.loginSdkFailure()");
                    }
                });
            }
        });

        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.onBackToLogo()");
                    }
                });
            }

            // A failed logout is ignored; the game stays where it is.
            @Override
            public void onFailed(String message, String exMessage) {

            }
        });

        // Cancel and failure are ignored. Success passes the same arguments as login but calls
        // onJavaToSwitch instead.
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailed(String message, String exMessage) {

            }

            @Override
            public void onSuccess(UserInfo info) {
                System.out.printf("切换账号成功");
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        int channelType = Extend.getInstance().getChannelType();
                        String UID = info.getUID();
                        String token = info.getToken();
                        String userId = channelType + "_" + UID;
                        final String params = jsString(userId) + "," + jsString(token) + ",8";
                        Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.onJavaToSwitch(" + params + ")");
                    }
                });
            }
        });

        // Payment results are not forwarded to JavaScript; all three callbacks are empty.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String orderId, String extra, String message) {

            }

            @Override
            public void onFailed(String orderId, String message, String exMessage) {

            }

            @Override
            public void onCancel(String message) {

            }
        });

        // The SDK's exit confirmation ends the activity; a failure keeps the game running.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                app.finish();
            }

            @Override
            public void onFailed(String message, String exMessage) {

            }
        });
        // initAdSDK runs right after init is requested, without waiting for the InitNotifier, so
        // the ad SDK starts whatever the QuickSDK init outcome.
        Sdk.getInstance().init(app, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        app.initAdSDK();
    }

    /**
     * Only opens the login flow; the outcome arrives through the LoginNotifier registered in
     * initSdk2.
     */
    public static void onLogin() {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(app);
            }
        });
    }

    /**
     * The flag is not used; every call performs the same logout.
     */
    public static void onLogoutAccount(boolean b) {
        System.out.println(">>>>>>>>onLogoutAccount");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(app);
            }
        });
    }

    /**
     * Every key read here is required: org.json's getString and getBoolean throw JSONException on
     * a missing key, which is caught and logged, so no role info reaches the SDK. isCreate picks
     * the third argument of setGameRoleInfo, true when the role has just been created.
     */
    public static void sendGameRoleInfo(String content) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(content);
                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(obj.getString("serverId"));         // 服务器id (必填)
                    gameRoleInfo.setServerName(obj.getString("serverName"));     // 游戏服务器名称 (必填)
                    gameRoleInfo.setGameRoleName(obj.getString("roleName"));     // 游戏角名 (必填)
                    gameRoleInfo.setGameRoleID(obj.getString("roleId"));         // 角色id (必填)
                    gameRoleInfo.setGameBalance(obj.getString("balance"));       // 游戏中虚拟货币余额(必填)
                    gameRoleInfo.setVipLevel(obj.getString("vipLv"));            // 当前角色vip等级(必填)
                    gameRoleInfo.setGameUserLevel(obj.getString("userLv"));         // 游戏角色等级(必填)
                    gameRoleInfo.setPartyName(obj.getString("partyName"));            // 当前角色帮派,如无则空(必填)
                    gameRoleInfo.setRoleCreateTime(obj.getString("createTime")); //创建角色的时间(必填)
                    gameRoleInfo.setPartyId(obj.getString("partyId"));
                    gameRoleInfo.setGameRoleGender(obj.getString("roleGender"));
                    gameRoleInfo.setGameRolePower(obj.getString("power"));
                    gameRoleInfo.setPartyRoleId(obj.getString("partyRoleId"));
                    gameRoleInfo.setPartyRoleName(obj.getString("partyRoleName"));
                    gameRoleInfo.setProfessionId(obj.getString("professionId"));
                    gameRoleInfo.setProfession(obj.getString("profession"));
                    gameRoleInfo.setFriendlist(obj.getString("friendList"));
                    if(obj.getBoolean("isCreate")) {
                        User.getInstance().setGameRoleInfo(app, gameRoleInfo, true);
                    } else {
                        User.getInstance().setGameRoleInfo(app, gameRoleInfo, false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both arguments are JSON strings. count, amount and price must be integers, because getInt
     * throws on non-numeric text. Any missing or malformed key aborts before pay is called, and
     * JavaScript gets no callback. This role object fills fewer fields than sendGameRoleInfo does.
     */
    public static void startPay(String gameRole, String payData) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject obj = new JSONObject(gameRole);
                    GameRoleInfo gameRoleInfo = new GameRoleInfo();
                    gameRoleInfo.setServerID(obj.getString("serverId"));         // 服务器id (必填)
                    gameRoleInfo.setServerName(obj.getString("serverName"));     // 游戏服务器名称 (必填)
                    gameRoleInfo.setGameRoleName(obj.getString("roleName"));     // 游戏角名 (必填)
                    gameRoleInfo.setGameRoleID(obj.getString("roleId"));         // 角色id (必填)
                    gameRoleInfo.setRoleCreateTime(obj.getString("createTime")); //创建角色的时间(必填)
                    gameRoleInfo.setGameUserLevel(obj.getString("userLv"));    // 游戏角色等级(必填)
                    gameRoleInfo.setVipLevel(obj.getString("vipLv"));            // 当前角色vip等级(必填)
                    gameRoleInfo.setGameBalance(obj.getString("balance"));       // 游戏中虚拟货币余额(必填)
                    gameRoleInfo.setPartyName(obj.getString("partyName"));            // 当前角色帮派,如无则空(必填)
                    JSONObject payObj = new JSONObject(payData);
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setCpOrderID(payObj.getString("orderId"));      //此订单号需要由客户方服务器生成，生成规则保证唯一性。
                    orderInfo.setGoodsName(payObj.getString("goodsName"));        //商品名称
                    orderInfo.setCount(payObj.getInt("count"));                      //商品数量
                    orderInfo.setAmount(payObj.getInt("amount"));                       //支付总金额：单位元
                    orderInfo.setGoodsID(payObj.getString("goodsId"));          //商品ID
                    orderInfo.setGoodsDesc(payObj.getString("goodsDesc"));  //商品描述
                    orderInfo.setPrice(payObj.getInt("price"));                  //商品单价：单位元
                    orderInfo.setExtrasParams(payObj.getString("params"));       //扩展参数。
                    //充值接口
                    Payment.getInstance().pay(app, orderInfo, gameRoleInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void onExit() {
        //点击退出按钮退出游戏
        System.out.println("<<<<<<<<exit");
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When the channel provides its own exit dialog, Sdk.exit shows it and the
                // ExitNotifier finishes the activity; otherwise a local confirm dialog is shown.
                if (QuickSDK.getInstance().isShowExitDialog()) {
                    //弹出自带的退出框
                    Sdk.getInstance().exit(app);
                } else {
                    //此时自行编写游戏退出页面
                    new AlertDialog.Builder(app)
                            .setTitle(R.string.app_exit)
                            .setMessage(R.string.confirm_to_exit)
                            .setPositiveButton(R.string.exit_ok, new DialogInterface.OnClickListener() {
                                // Only the positive button finishes the activity; the negative
                                // button has no listener and just dismisses the dialog.
                                public void onClick(DialogInterface dialog, int which) {
                                    // 点击确定按钮后，执行退出游戏操作
                                    app.finish();
                                }
                            })
                            .setNegativeButton(R.string.exit_cancel, null)
                            .show();
                }
            }
        });
    }

    /**
     * Only logs; no anti-addiction data is read or returned.
     */
    public static void onAntiAddictionInfo() {
        System.out.println("check :onAntiAddictionInfo");
    }

    /**
     * Same report without extra key-value data; the map is passed as null.
     */
    public static void postException(int errorCode,String errorMsg,String threadName,String stackTrace){
        postException(errorCode,errorMsg,threadName,stackTrace,null);
    }
    /**
     * Forwards a script-side error to the crash reporter started in onCreate.
     */
    public static void postException(int errorCode,String errorMsg,String threadName,String stackTrace, Map<String,String> map){
        CrashReport.postException(errorCode,errorMsg,threadName,stackTrace,map);
    }

    /**
     * Reads this app's own package name through PackageManager; "" is returned only if the lookup
     * throws NameNotFoundException.
     */
    public static String getMyPackageName() {
        PackageManager pm = app.getPackageManager();
        try {
            // 获取包信息
            PackageInfo packInfo = pm.getPackageInfo(app.getPackageName(), 0);
            if(packInfo !=null) {
                // 获取应用的包名
                return packInfo.packageName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns versionName from the manifest, with the same "" fallback as getMyPackageName.
     */
    public static String getAppVersion() {
        PackageManager pm = app.getPackageManager();
        try {
            // 获取包信息
            PackageInfo packInfo = pm.getPackageInfo(app.getPackageName(), 0);
            if(packInfo !=null) {
                // 获取应用的版本号
                return packInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    //获取cpu核心数
    public static int getNumberOfCPUCores() {
        // On API level 10 and below the result is always 1. Otherwise it counts the entries in
        // /sys/devices/system/cpu that CPU_FILTER accepts, so cpu0 to cpu7 give 8. If listFiles
        // returns null, the caught NullPointerException leaves the result at 0.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            // Gingerbread and older are treated as single core.
            return 1;
        }
        int cores = 0;
        try {
            cores = new File("/sys/devices/system/cpu/").listFiles(CPU_FILTER).length;
        } catch (SecurityException e) {
        } catch (NullPointerException e) {
        }
        return cores;
    }

    /**
     * The first meminfo line looks like "MemTotal:  3875416 kB". Splitting on whitespace gives
     * fields[1] = "3875416", and dividing by 1024 gives 3784 MB. An IOException leaves the result
     * at 0.
     */
    private Long getTotalMemory() {
        String path = "/proc/meminfo";// 系统内存信息文件
        String firstLine;
        String[] fields;
        long totalMemory = 0;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader reader = new BufferedReader(fileReader,
                    8192);
            firstLine = reader.readLine();// 读取meminfo第一行，系统总内存大小
            fields = firstLine.split("\\s+");
            for (String num : fields) {
                Log.i(firstLine, num + "\t");
            }

            totalMemory = Integer.parseInt(fields[1]) / 1024;// 获得系统总内存，单位是MB
            reader.close();
        } catch (IOException e) {
        }
        return totalMemory;
    }

    // 获取当前可用内存大小，单位MB
    public static String getFreeRam() {
        // availMem is in bytes, so dividing twice by 1024 gives whole MB, for example 1610612736
        // gives "1536".
        ActivityManager am = (ActivityManager)app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return String.valueOf(mi.availMem / 1024 / 1024);
    }

    /**
     * Reads each core's cpuinfo_max_freq, which holds kHz, e.g. "2841600" gives 2841600, and keeps
     * the largest. Parsing stops at the first non-digit byte. When no core gives a number, the
     * start of /proc/cpuinfo is tried. Where that holds no number either ("processor ..."), or on
     * any IOException, the result is 0.
     */
    public static int getCPUMaxFreqKHz() {
        int maxFreq = 0;
        try {
            // Assumes cores are numbered cpu0 to cpuN-1; a core without a cpufreq file is skipped.
            // The core count is read again on each pass of the loop.
            for (int i = 0; i < getNumberOfCPUCores(); i++) {
                String filename = "/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);
                if (cpuInfoMaxFreqFile.exists()) {
                    // A single read of at most 128 bytes is enough, because the file holds one
                    // number and a newline.
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        stream.read(buffer);
                        int endIndex = 0;
                        //Trim the first number out of the byte buffer.
                        while (buffer[endIndex] >= '0' && buffer[endIndex] <= '9'
                                && endIndex < buffer.length) endIndex++;
                        String str = new String(buffer, 0, endIndex);
                        int freqBound = Integer.parseInt(str);
                        // Keeps the largest value across cores, so cores at 1804800 and 2841600
                        // give 2841600.
                        if (freqBound > maxFreq) maxFreq = freqBound;
                    } catch (NumberFormatException e) {
                        //Fall through and use /proc/cpuinfo.
                    } finally {
                        stream.close();
                    }
                }
            }
            // Reached only when no core gave a positive number, including when the core count was
            // 0.
            if (maxFreq == 0) {
                //Fall back to /proc/cpuinfo.
                byte[] buffer = new byte[128];
                FileInputStream stream = new FileInputStream(new File("/proc/cpuinfo"));
                try {
                    stream.read(buffer);
                    int endIndex = 0;
                    while (buffer[endIndex] >= '0' && buffer[endIndex] <= '9'
                            && endIndex < buffer.length) endIndex++;
                    String str = new String(buffer, 0, endIndex);
                    int freqBound = Integer.parseInt(str);
                    if (freqBound > maxFreq) maxFreq = freqBound;
                } catch (NumberFormatException e) {
                    //No number there: the result stays 0.
                } finally {
                    stream.close();
                }
            }
        } catch (IOException e) {
            return 0;
        }
        return maxFreq;
    }

    /**
     * msg is JSON with an integer type. Type 2 with a url opens the url with an app that can view
     * it. Any other type, or a url no app can handle, starts CustomerService with the whole msg as
     * its "msg" extra. A missing type key throws JSONException, and nothing opens.
     */
    public static void openCustomerView(String msg) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = new JSONObject(msg);
                            int type = data.getInt("type");
                            String url = "";
                            if (type == 2) {
                                url = data.getString("url");
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                List<ResolveInfo> resInfoList = app.getPackageManager()
                                        .queryIntentActivities(intent, 0);
                                // Checking for a handler first avoids ActivityNotFoundException
                                // when no installed app can open the url; in that case control
                                // falls through to CustomerService.
                                if (resInfoList.size() > 0) {
                                    app.startActivity(intent);
                                    System.out.println(url);
                                    return;
                                }
                            }
                            Intent intent = new Intent(app, CustomerService.class);
                            intent.putExtra("msg", msg);
                            app.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Forwards a Java-side log line to JavaScript's showJavaLog, quoted by jsString.
     */
    public static void showLogToTs(String log) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.SdkManager.Instance.showJavaLog(" + jsString(log) + ")");
            }
        });
    }

    /**
     * JSONObject.quote wraps the value in double quotes and escapes it, so a"b becomes "a\"b".
     * U+2028 and U+2029 are valid inside JSON strings but end a line in older JavaScript, so they
     * are escaped as well to keep the evaluated call valid.
     */
    private static String jsString(String value) {
        String quoted = JSONObject.quote(value);
        return quoted.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results to the SDK so that its own screens, such as login or pay, receive them.
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete fails on a
     * non-empty directory. A plain file is just deleted. Failed deletions are ignored.
     */
    static private void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists()) {
            if (directory.isDirectory()) {
                if (directory.listFiles() != null) {
                    File[] array = directory.listFiles();
                    for (File item : array) {
                        deleteFilesByDirectory(item);
                    }
                }
            }
            directory.delete();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root instance returns early and skips focus, window flags, SDK and crash-report
        // setup, so app, the target of the static bridge methods, stays on the running game.
        if (!this.isTaskRoot()) {
            return;
        }
        app = this;
        // The GL view takes focus so key and touch input go to the game.
        getGLSurfaceView().requestFocus();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Sdk.getInstance().onCreate(this);
        // isFirstRun defaults to true when it is absent. On the first run it is written as false
        // with commit, which writes synchronously, so later launches read false.
        SharedPreferences sp = getSharedPreferences("punk", MODE_PRIVATE);
        // 通过它获得编辑器
        SharedPreferences.Editor edit = sp.edit();
        // isFirstRun记住是否是第一次运行
        isFirst = sp.getBoolean("isFirstRun", true);
        if (isFirst) {
            //第一次
            edit.putBoolean("isFirstRun", false);
            edit.commit();
            System.out.println("第一次运行");
        } else {
            System.out.println("不是第一次运行");
        }

        // The crash reporter gets the same device id and model that the server reports use, so the
        // two sources can be matched.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(app);
        String deviceId = getTelephonyDeviceId();
        strategy.setDeviceID(deviceId);
        String model = getDevice();
        strategy.setDeviceModel(model);
        CrashReport.initCrashReport(getApplicationContext(), buglyAppId,false, strategy);
        // Runs last, after app is assigned, because the notifiers and initAdSDK reach the activity
        // through app.
        initSdk2();
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565，16位深度缓冲，8位模板缓冲
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Here and in the lifecycle methods below, super runs first and then the matching Sdk
        // hook, so the SDK sees every activity state change.
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back press as handled without calling super, so the default
        // back handling does not run; the press is only recorded in appKeyCode.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            app.appKeyCode = keyCode;
            Log.d("onKeyDown:keycode", String.valueOf(keyCode));
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Sdk.getInstance().onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    private void initAdSDK(){
        System.out.println("<<<<<<<<<<<<<initAdSDK");
        // Configures the ad SDK for a single process with debug logging off; TTAdSdk.start below
        // must follow this call.
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId("YOUR_TT_AD_APP_ID")   // 媒体id
                .appName("佣兵突击队")  // 媒体名称
                .titleBarTheme(1)    // 标题的主题样式
                .allowShowNotify(true)                                  // 是否允许sdk展示通知栏提示
                .debug(false)                                           // 测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(4) // 允许直接下载的网络状态
                .supportMultiProcess(false)                              // 是否支持多进程
                .build());

        // start reports its outcome asynchronously. mTTAdNative is set only on success, so if
        // start fails, onPlayAd keeps returning 1 for the rest of the session.
        TTAdSdk.start(
                new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i("TAG", "ad success: " + (TTAdSdk.isSdkReady()));
                        app.mTTAdNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("TAG", "ad fail:  code = " + code + " msg = " + msg);
                    }
                }
        );
    }

    /**
     * OK finishes the activity and then ends the process with System.exit(0); the cancel listener
     * does nothing, so the dialog just closes.
     */
    public void tips(final int title, final int msg) {
        AlertDialog.Builder ab = new AlertDialog.Builder(app);
        ab.setTitle(title)
                .setMessage(msg)
                .setPositiveButton(R.string.exit_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        AppActivity.this.finish();
                        System.exit(0);
                    }
                })
                .setNegativeButton(R.string.exit_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }

    /**
     * Blocking call that must run off the main thread; sendAppMsgToServer provides that thread.
     * setDoOutput(true) makes the HTTP connection send a POST. Errors are printed and swallowed,
     * so the caller is never told whether the report arrived.
     */
    public void sendPost(final String jsonObj) {

        PrintWriter out = null;
        BufferedReader in = null;
        String result = "";
        try {
            //建立连接
            URL realUrl = new URL(app.url);
            URLConnection conn = realUrl.openConnection();

            //设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");

            //发送POST请求必须设置如下两行
            conn.setDoOutput(true);
            conn.setDoInput(true);

            //获取URLConnection对象对应的输出流
            out = new PrintWriter(conn.getOutputStream());

            //发送请求参数
            out.print(jsonObj);
            //flush输出流的缓冲
            out.flush();

            //定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            // Reading the response is what completes the exchange. Lines are joined without
            // separators and used only for the log line below.
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            System.out.println(e);
            e.printStackTrace();
        }
        //使用finally来关闭输出输入流
        finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // Printed whether or not the request succeeded; after an early failure result is still "".
        System.out.println("<<<<post success>>>" + result);
    }
}
