/*
 * Keeps one rewarded video ad loaded at a time through the openadsdk reward-video API and reports
 * its progress to the game through BricksBallActivity.doneVideoCallbackGL. init creates the ad
 * loader and starts the first load. A loaded ad is stored and reported as 1; show plays it on the
 * activity's handler and drops it, and closing it reports 5 and starts the next load. Failed loads
 * are retried on the same handler after a delay that grows with each failure. All of this state
 * sits in one lazily built singleton.
 */
package com.elrabex.mediation;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.bricksbreakerball.BricksBallJNI;

public class JrttAds {
    private static JrttAds sInstance;
    private BricksBallActivity mAct;
    private TTAdNative mTTAdNative;

    /**
     * The loaded ad waiting to be shown; null before the first load succeeds and again right after
     * show plays it, so each ad plays once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Load failures since the last success; it scales the retry delay and is reset to 0 on a
     * successful load.
     */
    private int mErrorTimes;

    public static JrttAds getInstance() {
        if (sInstance == null)
            sInstance = new JrttAds();

        return sInstance;
    }

    private JrttAds() {}

    public void init() {
        // Requires BricksBallActivity.onCreate to have run, as the activity and its handler are
        // read from the static field here.
        mAct = BricksBallActivity.mAct;
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mAct.getApplicationContext());
        loadAd("945478660", 1);
    }

    public boolean canShow() {
        // Returns true in every case; show() itself does nothing when no ad is held.
        return true;
    }

    public void show() {
        // Showing happens on the activity's handler, not on the caller's thread.
        mAct.mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(mAct);
                    mttRewardVideoAd = null;
                }
            }
        });
    }

    private void loadAd(String codeId, int orientation) {

        // The slot is rebuilt on every call, including retries and reloads after a close, so the
        // user id is read from Settings each time.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("钻石") //奖励的名称
                .setRewardAmount(20)  //奖励的数量
                .setUserID(BricksBallJNI.getAndroidID())//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向：1为垂直，2为水平
                .build();

        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("JRTT", "JRTT error : " + message);
                // The count rises before the delay is computed, so the first failure waits 15 000
                // ms, the second 30 000 ms and the third 45 000 ms, with no limit on retries.
                mErrorTimes++;
                // 失败次数越多，重试间隔越长
                mAct.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAd("945478660", 1);
                    }

                }, 15 * 1000 * mErrorTimes);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。

            @Override
            public void onRewardVideoCached() {
                Log.e("JRTT", "JRTT onRewardVideoCached ! ");
            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e("JRTT", "JRTT onRewardVideoAdLoad ! ");
                // Resetting the count makes the next failure wait 15 s again; the native side is
                // told 1 at once, without waiting for onRewardVideoCached.
                mErrorTimes=0;
                mttRewardVideoAd = ad;
                BricksBallActivity.doneVideoCallbackGL(1);
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d("JRTT", "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("JRTT", "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        // The next load is requested before the native side hears 5, so a new ad
                        // can be on its way while the game reacts to the close.
                        loadAd("945478660", 1);
                        Log.d("JRTT", "rewardVideoAd close");
                        BricksBallActivity.doneVideoCallbackGL(5);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("JRTT", "rewardVideoAd complete");
                        // Completion reports 2; a skip reports nothing of its own.
                        BricksBallActivity.doneVideoCallbackGL(2);
                    }

                    @Override
                    public void onVideoError() {
                        Log.d("JRTT", "rewardVideoAd error");
                    }

                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.d("JRTT", "rewardVideoAd onRewardVerify verify:"+rewardVerify+" amount:" + rewardAmount + " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });

                new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                };
            }
        });
    }
}
