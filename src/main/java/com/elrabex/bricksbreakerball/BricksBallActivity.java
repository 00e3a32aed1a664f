/*
 * Hosts the Cocos2d-x game: onCreate publishes the activity in the static mAct, keeps the screen
 * on, turns off multi-touch on the GL view and runs download and ad setup. Static wrappers let
 * Java code, such as the ad callbacks in JrttAds, hand results to the native methods through
 * Helper.runOnGLThread. isVideoOK and showVideo delegate to the JrttAds singleton. mHandler is the
 * queue that JrttAds posts its show and retry work onto.
 */
package com.elrabex.bricksbreakerball;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.telsara.boot.MyActivity;
import com.elrabex.mediation.JrttAds;
import com.elrabex.util.Helper;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BricksBallActivity extends Cocos2dxActivity {
	/**
	 * Set in onCreate and read by BricksBallJNI and JrttAds.init; it is null until then.
	 */
	public static BricksBallActivity mAct = null;
	public String mPackageName = "";
	public String mStrLanguage = null;

	/**
	 * Built in the field initializer, so it exists before onCreate and uses the looper of the
	 * thread that constructs the activity.
	 */
	public MainThreadHandler mHandler = new MainThreadHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Helper.initHandleAndGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
		// Assigned before the download and ad setup at the end of this method.
		mAct = this;
		// Language code only, e.g. "en", unlike BricksBallJNI.getLanguage, which returns the full
		// locale such as "en_US".
		mStrLanguage = Locale.getDefault().getLanguage();
		// 防止游戏中息屏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mPackageName = getApplication().getPackageName();
		Cocos2dxGLSurfaceView.getInstance().setMultipleTouchEnabled(false);

		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, 2000);

		DownloadUtils.getInstance().init();
		MyActivity.initAD();
	}

	private void handleShareAction(){
	}

	private void initUmeng() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Gives focus back to the GL view after a resume if another view holds it.
		if (getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
			Cocos2dxGLSurfaceView.getInstance().requestFocus();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public class MainThreadHandler extends Handler {

		private final WeakReference<BricksBallActivity> mActivity;

		public MainThreadHandler(BricksBallActivity activity) {
			mActivity = new WeakReference<BricksBallActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Does nothing once the weak reference has been cleared.
			BricksBallActivity activity = mActivity.get();
			if (activity != null) {
				super.handleMessage(msg);
				try {
					int nMsg = msg.what;
				} catch (Exception e) {
				}
			}
		}
	}
	public native static void doneVideoCallback(int nState);
	public native static void doneShareCallback(boolean nState);
	public static native void shareTryPlay(String levelId);

	/**
	 * Runs the native callback from a Runnable queued with Helper.runOnGLThread instead of on the
	 * calling thread; JrttAds passes 1, 2 and 5 here.
	 */
	public static void doneVideoCallbackGL(final int nState)
	{
		Helper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				doneVideoCallback(nState);
			};
		});
	}
	public static void doneShareCallbackGL(final boolean suc)
	{
		Helper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				doneShareCallback(suc);
			};
		});
	}
	public static boolean isVideoOK()
	{
		return JrttAds.getInstance().canShow();
	}
	public static void showVideo()
	{
		JrttAds.getInstance().show();
	}
	public static void shareTryPlayGL(final String levelId)
	{
		Helper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				shareTryPlay(levelId);
			}
		});
	}
}
