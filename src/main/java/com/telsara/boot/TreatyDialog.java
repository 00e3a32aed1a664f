/*
 * Builds a modal dialog on the given activity, and its two buttons send the user's choice back to
 * that activity.
 */
package com.telsara.boot;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The user agreement shown at launch: agreeing sends message 0 to MyActivity's mHandler, which
 * starts the game; disagreeing closes MyActivity.
 */
public class TreatyDialog {

    public static void startDialog(final MyActivity activity) {
        // Because the dialog is not cancelable, Back and outside touches do not dismiss it, so one
        // of the two buttons must be pressed.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议")
                .setMessage("欢迎来到我爱消方块！请阅读并同意用户协议与隐私政策：游戏会使用设备标识和网络状态来展示广告和检查更新。")
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Message code 0 is the only signal sent; the handler decides what
                        // follows.
                        activity.mHandler.sendEmptyMessage(0);
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
