/*
 * Robolectric tests that drive AppActivity through its static bridge methods, as the game script
 * would, and check what comes out: the scripts handed back to the JavaScript bridge (read from the
 * Cocos2dxJavascriptJavaBridge log tag), the lines logged under the QuickSDK and TTAdSdk tags,
 * dialogs, started intents, files, preferences and a POST caught by a loopback HTTP server.
 * start() builds a fresh, fully set-up activity before each test. Private fields such as
 * initStatus, url and mTTAdNative are swapped through reflection to reach other branches. Work a
 * call posts to the main looper only runs once idle() is called, so tests idle before reading
 * logs.
 */
package org.cocos2dx.javascript;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Role JSON with every key the role calls read; all values are strings except isCreate, and
     * friendList is a JSON array held as a string. Tests rename one key to show that a missing key
     * stops the whole call.
     */
    private static final String ROLE = "{\"serverId\":\"s1\",\"serverName\":\"S One\",\"roleName\":\"Hero\",\"roleId\":\"r1\","
            + "\"balance\":\"100\",\"vipLv\":\"3\",\"userLv\":\"20\",\"partyName\":\"Guild\",\"createTime\":\"1700000000\","
            + "\"partyId\":\"p1\",\"roleGender\":\"m\",\"power\":\"999\",\"partyRoleId\":\"pr1\",\"partyRoleName\":\"Chief\","
            + "\"professionId\":\"f1\",\"profession\":\"Mage\",\"friendList\":\"[]\",\"isCreate\":true}";
    /**
     * Order JSON; count, amount and price are numbers. roleOrPayWithAMissingKeySendsNothing
     * renames price to check that one missing key stops startPay.
     */
    private static final String ORDER = "{\"orderId\":\"o1\",\"goodsName\":\"Gems\",\"count\":2,\"amount\":12,"
            + "\"goodsId\":\"g1\",\"goodsDesc\":\"Two gems\",\"price\":6,\"params\":\"x=1\"}";

    private AppActivity activity;
    /**
     * Set only by statisticsServer; stays null in tests that never start one, and stopServer then
     * skips it.
     */
    private HttpServer server;

    @Before
    public void start() {
        // setup takes the activity through create, start and resume, so each test begins with the
        // launch-time log lines already written; idle then runs whatever launch posted.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Delay 0 stops the server at once so its port and thread do not outlive the test.
            server.stop(0);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Messages only, in the order they were logged for that tag; tests index into this list, so
     * the number of launch-time entries matters.
     */
    private static List<String> logged(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Each script the activity hands to the JavaScript bridge is read back from this tag, so tests
     * compare exact script strings.
     */
    private static List<String> scripts() {
        return logged("Cocos2dxJavascriptJavaBridge");
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        // Looks the field up on AppActivity itself, so only fields it declares can be set;
        // setAccessible reaches private ones.
        Field field = AppActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** A second activity that is not its task's root: its onCreate stops early. */
    private static void startNonRoot() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // The root flag has to be set before setup, because onCreate reads it while the controller
        // runs.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.setup();
    }

    /** Points the activity's url at a server on loopback that queues each request body. */
    private BlockingQueue<String> statisticsServer() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back below; backlog 0 takes the
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/statistics", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            // Length -1 sends no response body; closing the exchange finishes the response so the
            // client's post returns.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        // The activity posts to whatever its url field holds, so it is pointed at this server's
        // path.
        setField(activity, "url", "http://127.0.0.1:" + server.getAddress().getPort() + "/statistics");
        return bodies;
    }

    private static JSONObject sentBody(BlockingQueue<String> bodies) throws Exception {
        // The post is answered on the server's own thread, so the test waits up to ten seconds for
        // it rather than idling the looper.
        return new JSONObject(bodies.poll(10, TimeUnit.SECONDS));
    }

    private static JSONObject sentParams(BlockingQueue<String> bodies) throws Exception {
        // The body's msg is itself a JSON array held as a string; the first record's params hold
        // the reported values.
        return new JSONArray(sentBody(bodies).getString("msg")).getJSONObject(0).getJSONObject("params");
    }

    @Test
    public void launchShowsGlViewKeepsScreenOnAndStoresFirstRun() {
        // The first child of the content frame is whatever setContentView put there at launch.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof Cocos2dxGLSurfaceView);
        assertEquals(activity.getGLSurfaceView(), content);
        assertTrue(content.hasFocus());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // The default of true reads back as false only if launch wrote the flag into the punk
        // preferences.
        assertFalse(activity.getSharedPreferences("punk", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
        // containsAll rather than equals, because other QuickSDK lines, such as init, are logged
        // between these lifecycle calls.
        assertTrue(logged("QuickSDK").containsAll(asList("onCreate", "onStart", "onResume")));
    }

    @Test
    public void initSdkAfterStartReportsSuccess() {
        // A non-root launch stops early in onCreate; initSdk must still report success afterwards,
        // so that early stop has to leave the first activity's init state as it was.
        startNonRoot();
        AppActivity.initSdk();
        idle();
        assertEquals(singletonList("window.SdkManager.Instance.initSdkSuccess()"), scripts());
    }

    @Test
    public void initSdkWaitsUntilInitReportsThenFails() throws Exception {
        // With initStatus 0, initSdk answers wait; the init notifier's onFailed then moves the
        // state so the next initSdk answers fail, giving the two scripts in that order.
        setField(activity, "initStatus", 0);
        AppActivity.initSdk();
        idle();
        QuickSDK.getInstance().getInitNotifier().onFailed("down", "");
        AppActivity.initSdk();
        idle();
        assertEquals(asList("window.SdkManager.Instance.initSdkWait()", "window.SdkManager.Instance.initSdkFail()"), scripts());
    }

    @Test
    public void loginSendsChannelUserAndToken() {
        AppActivity.onLogin();
        idle();
        // Index 4 is the first entry after the four launch lines (onCreate, init, onStart,
        // onResume, as roleOrPayWithAMissingKeySendsNothing shows), which is the login line with
        // the user id and token.
        Matcher login = Pattern.compile("login guest UID=(\\S+) token=(\\S+)").matcher(logged("QuickSDK").get(4));
        assertTrue(login.matches());
        // The user id sent to the script is the channel type, an underscore and the channel's id,
        // followed by the token and 8; for id u2 it is the channel type followed by _u2.
        assertEquals(singletonList("window.SdkManager.Instance.loginSdkSuccess(\"" + Extend.CHANNEL_TYPE + "_" + login.group(1)
                + "\",\"" + login.group(2) + "\",8)"), scripts());
    }

    @Test
    public void failedOrCancelledLoginAndChannelSwitch() {
        // A failed and a cancelled login both give loginSdkFailure; a switch-account success
        // reports the new user in the same form as login does, but through onJavaToSwitch.
        QuickSDK.getInstance().getLoginNotifier().onFailed("no", "");
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
        idle();
        assertEquals(asList("window.SdkManager.Instance.loginSdkFailure()", "window.SdkManager.Instance.loginSdkFailure()",
                "window.SdkManager.Instance.onJavaToSwitch(\"" + Extend.CHANNEL_TYPE + "_u2\",\"t2\",8)"), scripts());
    }

    @Test
    public void logoutAndSwitchAccountGoBackToLogo() {
        // Logout and account switch each send exactly one onBackToLogo and no other script.
        AppActivity.onLogoutAccount(false);
        AppActivity.onSwitchAccount();
        idle();
        assertEquals(asList("window.SdkManager.Instance.onBackToLogo()", "window.SdkManager.Instance.onBackToLogo()"), scripts());
    }

    @Test
    public void sendGameRoleInfoHandsTheChannelEveryField() {
        AppActivity.sendGameRoleInfo(ROLE);
        idle();
        // Shows how role keys are renamed for the channel, e.g. serverId to serverID, power to
        // gameRolePower and friendList to friendlist, with isCreate passed beside the role rather
        // than inside it.
        assertEquals("setGameRoleInfo {serverID=s1, serverName=S One, gameRoleName=Hero, gameRoleID=r1, gameBalance=100,"
                + " vipLevel=3, gameUserLevel=20, partyName=Guild, roleCreateTime=1700000000, partyId=p1, gameRoleGender=m,"
                + " gameRolePower=999, partyRoleId=pr1, partyRoleName=Chief, professionId=f1, profession=Mage, friendlist=[]}"
                + " isCreate=true", logged("QuickSDK").get(4));
    }

    @Test
    public void startPayHandsTheChannelOrderAndRoleAndIsUnpaid() {
        AppActivity.startPay(ROLE, ORDER);
        idle();
        // The order maps orderId to cpOrderID and params to extrasParams, the pay role carries
        // only nine of the role fields, and the logged outcome is unpaid.
        assertEquals("pay {cpOrderID=o1, goodsName=Gems, count=2, amount=12, goodsID=g1, goodsDesc=Two gems, price=6,"
                + " extrasParams=x=1} role {serverID=s1, serverName=S One, gameRoleName=Hero, gameRoleID=r1,"
                + " roleCreateTime=1700000000, gameUserLevel=20, vipLevel=3, gameBalance=100, partyName=Guild}: unpaid",
                logged("QuickSDK").get(4));
    }

    @Test
    public void roleOrPayWithAMissingKeySendsNothing() {
        AppActivity.sendGameRoleInfo(ROLE.replace("\"power\"", "\"powr\""));
        AppActivity.startPay(ROLE, ORDER.replace("\"price\"", "\"prise\""));
        idle();
        // Only the four launch lines are present: one missing key drops the whole call rather than
        // sending the other fields.
        assertEquals(asList("onCreate", "init productCode=YOUR_PRODUCT_CODE productKey=YOUR_PRODUCT_KEY", "onStart", "onResume"),
                logged("QuickSDK"));
    }

    @Test
    public void exitDialogOkFinishes() {
        AppActivity.onExit();
        idle();
        // The latest dialog is the one onExit built, so its title, message and buttons can be
        // checked.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.app_exit), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.confirm_to_exit), shadowOf(dialog).getMessage());
        // Clicking the positive button runs the listener onExit set, which must finish the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitCancelAndBackKeyKeepTheGameRunning() {
        AppActivity.onExit();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.exit_cancel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // true means the activity consumed the back key itself, and the activity must still not be
        // finishing afterwards.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void playAdLoadsShowsAndRewards() {
        // 0 is returned when an ad loader exists (1 when it is null, as the next test shows).
        assertEquals(0, AppActivity.onPlayAd("extra", "gold"));
        idle();
        // subList(1, 3) skips the init line logged at launch; the slot shows a reward amount of 1,
        // with mediaExtra and rewardName taken from the two arguments.
        assertEquals(asList("loadRewardVideoAd {codeId=YOUR_REWARD_CODE_ID, adLoadType=LOAD, rewardAmount=1, mediaExtra=extra,"
                + " rewardName=gold}", "showRewardVideoAd"), logged("TTAdSdk").subList(1, 3));
        // The ad from TTAdManager plays through to a verified reward, so exactly one adOnReward
        // reaches the script.
        assertEquals(singletonList("window.SdkManager.Instance.adOnReward()"), scripts());
    }

    @Test
    public void playAdBeforeReadyThenSkipAndUnverifiedReward() throws Exception {
        // A one-element array lets the anonymous ad hand its listener out to the test, since
        // captured locals must be effectively final.
        TTRewardVideoAd.RewardAdInteractionListener[] listener = new TTRewardVideoAd.RewardAdInteractionListener[1];
        TTRewardVideoAd ad = new TTRewardVideoAd() {
            public int getRewardVideoAdType() {
                return 0;
            }

            public void setRewardAdInteractionListener(RewardAdInteractionListener rewardListener) {
                listener[0] = rewardListener;
            }

            public void setAdInteractionListener(TTAdInteractionListener interactionListener) {
            }

            public void showRewardVideoAd(android.app.Activity shownOn) {
            }
        };
        // This loader reports the ad as loaded but never as cached, and its show does nothing, so
        // no callback fires unless the test calls it.
        setField(activity, "mTTAdNative", (TTAdNative) (slot, loadListener) -> loadListener.onRewardVideoAdLoad(ad));
        assertEquals(0, AppActivity.onPlayAd("extra", "gold"));
        idle();
        // Skipping sends adOnSkip; a reward arriving with rewardVerify false sends no script, so
        // adOnSkip is the only one.
        listener[0].onSkippedVideo();
        listener[0].onRewardArrived(false, 0, new Bundle());
        idle();
        assertEquals(singletonList("window.SdkManager.Instance.adOnSkip()"), scripts());
        setField(activity, "mTTAdNative", null);
        // With no loader, onPlayAd returns 1.
        assertEquals(1, AppActivity.onPlayAd("extra", "gold"));
    }

    @Test
    public void sendAppMsgToServerPostsSignedRecord() throws Exception {
        BlockingQueue<String> bodies = statisticsServer();
        AppActivity.sendAppMsgToServer(1, "boom");
        JSONObject body = sentBody(bodies);
        String msg = body.getString("msg");
        // md5 is the MD5 of the msg string with the key appended, computed by the same MD5Service.
        assertEquals(MD5Service.MD5(msg + "YOUR_SECRET_KEY"), body.getString("md5"));
        // msg holds a one-record JSON array whose record names the dbname appstatu and carries the
        // params.
        JSONArray records = new JSONArray(msg);
        assertEquals(1, records.length());
        JSONObject record = records.getJSONObject(0);
        assertEquals("appstatu", record.getString("dbname"));
        assertTrue(record.getLong("time") > 0);
        JSONObject params = record.getJSONObject("params");
        assertEquals(Build.MODEL, params.getString("model"));
        assertEquals(Build.BRAND, params.getString("brand"));
        assertEquals(Locale.getDefault().getLanguage(), params.getString("language"));
        // deviceid is empty, as getId is in deviceAndAppInfo; ip is sent empty as well.
        assertEquals("", params.getString("deviceid"));
        assertEquals(1, params.getInt("appstatu"));
        // iswifi carries the int that IsWifiConnected gives at the time of the call.
        assertEquals(AppActivity.IsWifiConnected(), params.getInt("iswifi"));
        assertEquals("", params.getString("ip"));
        assertEquals("boom", params.getString("crashmsg"));
    }

    @Test
    public void sendAppMsgToServerSendsZeroForNoMessageAndNothingWithoutUrl() throws Exception {
        BlockingQueue<String> bodies = statisticsServer();
        // A null and an empty crash message are both sent as the string 0.
        AppActivity.sendAppMsgToServer(2, null);
        assertEquals("0", sentParams(bodies).getString("crashmsg"));
        AppActivity.sendAppMsgToServer(2, "");
        assertEquals("0", sentParams(bodies).getString("crashmsg"));
        // With an empty url nothing is posted at all; the poll waits one second to show that no
        // body came.
        setField(activity, "url", "");
        AppActivity.sendAppMsgToServer(2, "boom");
        assertNull(bodies.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void deviceAndAppInfo() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The expected value is width, height and status bar height joined by commas, the last one
        // read from the platform's status_bar_height dimension.
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertEquals(metrics.widthPixels + "," + metrics.heightPixels + "," + statusBar, AppActivity.getWinPixels());
        // Locale is process-wide, so it is set right before each language check; for English the
        // language code en comes back.
        Locale.setDefault(Locale.US);
        assertEquals("en", AppActivity.getYXLanguage());
        assertEquals("org.cocos2dx.javascript", AppActivity.getMyPackageName());
        assertEquals("1.0", AppActivity.getAppVersion());
        // The same sysfs listing, counting only entries named cpu plus digits, so cpufreq or
        // cpuidle entries are not counted.
        String[] cpus = new File("/sys/devices/system/cpu/").list((dir, name) -> name.matches("cpu[0-9]+"));
        assertEquals(cpus.length, AppActivity.getNumberOfCPUCores());
        boolean cpufreq = false;
        for (String cpu : cpus) {
            cpufreq |= new File("/sys/devices/system/cpu/" + cpu + "/cpufreq/cpuinfo_max_freq").canRead();
        }
        // A positive maximum frequency is expected only if some core's cpuinfo_max_freq file can
        // be read on this machine.
        assertEquals(cpufreq, AppActivity.getCPUMaxFreqKHz() > 0);
        assertEquals(Build.MODEL, AppActivity.getDevice());
        assertEquals("", AppActivity.getId());
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // getFreeRam reports available memory in mebibytes as a string: 1536 × 1024 × 1024 bytes
        // gives 1536.
        memory.availMem = 1536L * 1024 * 1024;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals("1536", AppActivity.getFreeRam());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is set disconnected and Wi-Fi connected, so the wifi check must answer 1.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(1, AppActivity.IsWifiConnected());
    }

    @Test
    public void chineseLanguageGivesTheCountry() {
        // For a Chinese locale the country code, TW here, comes back instead of the language.
        Locale.setDefault(Locale.TAIWAN);
        assertEquals("TW", AppActivity.getYXLanguage());
    }

    @Test
    public void copyContentToClipboardSetsThePrimaryClip() {
        AppActivity.copyContentToClipboard("abc");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text must be the first item of the primary clip.
        assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cleanFilesRemovesHotfixFilesOnly() throws Exception {
        File files = activity.getFilesDir();
        // src with a nested file, an empty res folder and project.hotfix are made beside keep.txt;
        // cleanFiles must remove the first three, nested contents included, and leave the other
        // file.
        assertTrue(new File(files, "src/sub").mkdirs());
        assertTrue(new File(files, "src/sub/main.js").createNewFile());
        assertTrue(new File(files, "res").mkdirs());
        assertTrue(new File(files, "project.hotfix").createNewFile());
        assertTrue(new File(files, "keep.txt").createNewFile());
        AppActivity.cleanFiles();
        assertEquals(singletonList("keep.txt"), asList(files.list()));
    }

    @Test
    public void openCustomerViewShowsTheUrlInCustomerService() {
        String msg = "{\"type\":1,\"url\":\"http://127.0.0.1/help\"}";
        AppActivity.openCustomerView(msg);
        idle();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(CustomerService.class.getName(), started.getComponent().getClassName());
        // The raw msg string is passed on unchanged, and CustomerService parses it itself.
        assertEquals(msg, started.getStringExtra("msg"));
        // Building CustomerService from the started intent shows that the url really loads in its
        // WebView.
        CustomerService service = Robolectric.buildActivity(CustomerService.class, started).setup().get();
        WebView webView = (WebView) ((ViewGroup) service.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://127.0.0.1/help", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void openCustomerViewTypeTwoAndMissingType() {
        String url = "market://details?id=game";
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), store);
        AppActivity.openCustomerView("{\"type\":2,\"url\":\"" + url + "\"}");
        AppActivity.openCustomerView("{\"type\":2,\"url\":\"nobody://help\"}");
        // With no type, nothing is started, which the final assertNull checks.
        AppActivity.openCustomerView("{\"url\":\"http://127.0.0.1/help\"}");
        idle();
        // getNextStartedActivity gives the most recently started first.
        Intent fallback = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(CustomerService.class.getName(), fallback.getComponent().getClassName());
        assertEquals("{\"type\":2,\"url\":\"nobody://help\"}", fallback.getStringExtra("msg"));
        Intent view = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void showLogToTsEscapesTheText() {
        AppActivity.showLogToTs("a\"b");
        AppActivity.showLogToTs("x\u2028y\u2029z");
        idle();
        assertEquals(asList("window.SdkManager.Instance.showJavaLog(\"a\\\"b\")",
                "window.SdkManager.Instance.showJavaLog(\"x\\u2028y\\u2029z\")"), scripts());
    }
}
