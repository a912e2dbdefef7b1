/*
 * Stand-in for the Cocos2d-x engine's script bridge. There is no script engine: each script that the game's
 * scripts would receive is logged under the tag "Cocos2dxJavascriptJavaBridge".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // Only logged; Cocos2d-x evaluates the script.
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
