package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Stand-in for the game center SDK: the exit question is a plain dialog; exit answers 10001,
 * cancel 10000.
 */
public class MiCommplatform {
    private static final MiCommplatform sInstance = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return sInstance;
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(10001))
                .setNegativeButton("取消", (dialog, which) -> listener.onExit(10000))
                .show();
    }
}
