/*
 * Stand-in for the Cocos2d-x engine's GL view. There is no renderer or GL thread here, so each queued
 * event runs, in order, on the main looper. Like the game's view, it can take focus.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    @Override
    public void queueEvent(Runnable runnable) {
        // Posts to the main thread, unlike GLSurfaceView's GL thread.
        mainHandler.post(runnable);
    }
}
