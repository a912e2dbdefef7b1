/*
 * Each call in the calls property is split on |, with limit -1 so empty trailing arguments stay:
 * method|a| gives the arguments a and an empty string. Empty entries from repeated spaces are
 * skipped. Every public AppActivity method with that name and that many parameters is invoked with
 * null as its target, and each result is printed after the call text. The main looper is idled
 * after launch and after each call, so work a call posted runs before the next call.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game shell as Android would: Robolectric builds AppActivity from the manifest and
 * takes it through create, start and resume, and the Android log goes to standard output. The
 * system property "calls" may name bridge calls to make next, as the game's script would, each
 * "method" or "method|arg|arg" with String arguments, separated by spaces.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellLauncher {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        for (String call : System.getProperty("calls", "").split(" ")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] parts = call.split("\\|", -1);
            for (Method method : AppActivity.class.getMethods()) {
                if (method.getName().equals(parts[0]) && method.getParameterCount() == parts.length - 1) {
                    Object[] args = new Object[parts.length - 1];
                    System.arraycopy(parts, 1, args, 0, args.length);
                    System.out.println(call + " -> " + method.invoke(null, args));
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
