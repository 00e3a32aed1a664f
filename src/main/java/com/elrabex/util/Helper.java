package com.elrabex.util;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Keeps the game's GL view so that Java code can hand work to the GL thread.
 */
public class Helper {
    private static Cocos2dxGLSurfaceView sGLSurfaceView;

    public static void initHandleAndGLSurfaceView(Cocos2dxGLSurfaceView view) {
        sGLSurfaceView = view;
    }

    public static void runOnGLThread(Runnable runnable) {
        sGLSurfaceView.queueEvent(runnable);
    }
}
