/*
 * Entry activity that saves itself in a static field and opens TreatyDialog. initAD later uses
 * that saved instance to start the mediation SDK. On success it sets up the interstitial, feed and
 * banner ads, all against BricksBallActivity.mAct, so that activity must already exist by then.
 * exit asks MiCommplatform for an exit callback and ends the process only on one result code.
 */
package com.telsara.boot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.mediation.JrttAds;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;

public class MyActivity extends Activity{

    /**
     * Static so that the static initAD can reach it; it holds the most recently created
     * MyActivity.
     */
    private static MyActivity inActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inActivity=this;
        TreatyDialog.startDialog(this);
    }


    /**
     * Must run after onCreate has set inActivity.
     */
    public static void initAD(){
        MiMoNewSdk.init(inActivity, "YOUR_MIMO_APP_ID", "我爱消方块",
                new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .setStaging(false).build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.d("dog","success");
                        JrttAds.getInstance().init();
                        AdChaPing.adRevive(BricksBallActivity.mAct);
                        FeedAdInit.init(BricksBallActivity.mAct);
                        AdBanner.getBannerAd(BricksBallActivity.mAct);
                    }
                    @Override
                    public void onFailed(int error) {
                        // Failure only logs, and none of the ads are set up.
                        MLog.d("dog", "mediation config init failed=="+error);
                    }
                }
        );
    }
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with what 0 opens BricksBallActivity from the saved activity; other values
            // do nothing.
            if (msg.what==0){
            Intent i = new
                    Intent(inActivity,
                    BricksBallActivity.class);
            inActivity.startActivity(i);
            }
            switch (msg.what){


            }
        }
    };

    public static void exit(){
        MiCommplatform.getInstance().miAppExit(BricksBallActivity.mAct, new OnExitListner() {
            @Override
            public void onExit(int code) {
                switch (code) {
                    // Only code 10001 finishes BricksBallActivity and then calls System.exit to
                    // end the whole process; any other code leaves the app running.
                    case 10001:{
                        BricksBallActivity.mAct.finish();
                        System.exit(0);
                        break;
                    }

                    default:
                        break;
                }
            }
        });
    }
}
