/*
 * Static helpers that answer device, version and locale queries and open store, email and download
 * actions. Those that need the Android context reach it through BricksBallActivity.mAct, so they
 * must not run before that activity's onCreate has set it. The download toast is posted with
 * runOnUiThread, while the download itself starts on the calling thread.
 */
package com.elrabex.bricksbreakerball;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.telsara.boot.MyActivity;
import com.elrabex.util.Md5Util;
import com.elrabex.util.NetworkUtil;

import java.util.Locale;

public class BricksBallJNI
{
    /**
     * Codes in this set are not ordered by speed: 4G is 5, after NONE at 4.
     */
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    public static final int NETWORK_TYPE_2G = 1;
    public static final int NETWORK_TYPE_3G = 2;
    public static final int NETWORK_TYPE_WIFI = 3;
    public static final int NETWORK_TYPE_NONE = 4;
    public static final int NETWORK_TYPE_4G = 5;
    /**
     * 获取分组序号
     * @return 分组序号
     */
    public static int getGroupNumber()
    {
        String androidId = getAndroidID();
        char[] md5 = Md5Util.getStringMd5(androidId).toCharArray();
        // Takes the char code of the digest's final character modulo 4, so the result is always 0
        // to 3 and stays the same for a given Android ID; a final 'a' (97) gives 1, a final '0'
        // (48) gives 0.
        return md5[md5.length - 1] % 4;
    }

    /**
     * 获取设备标识
     * @return
     */
    public static String getAndroidID()
    {
        return Settings.Secure.getString(BricksBallActivity.mAct.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    /**
     * 获取版本号
     * @return
     */
    public static String getVersionName()
    {
        // Fixed value, not read from the installed package, so it changes only when edited here;
        // the same holds for getVersionCode.
        return "1.1.2";
    }

    public static void getIapPrice() {
    }
    public static int getVersionCode()
    {
        return 1000102;
    }

    /**
     * 获取国家
     * @return
     */
    public static String getCountry()
    {
        return "phone";
    }

    /**
     * 获取语言
     * @return
     */
    public static String getLanguage()
    {
        // Full locale string such as "en_US", not just the language code kept in
        // BricksBallActivity.mStrLanguage.
        return Locale.getDefault().toString();
    }

    /**
     * 获取包名
     * @return
     */
    public static String getPackageName()
    {
        return BricksBallActivity.mAct.getApplication().getPackageName();
    }

    public static int getNetworkState() {
        return NetworkUtil.getNetworkState(BricksBallActivity.mAct);
    }

    public static void exitGame()
    {
        Log.d("dog","111111");
        MyActivity.exit();
    }

    public static void finishLevel(final int levels)
    {
        BricksBallActivity.mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void reportDailyGift(final int count)
    {
        BricksBallActivity.mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void openShop()
    {
        BricksBallActivity.mAct.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static String getMediaSource()
    {
        return "";
    }

    public static void shareGame()
    {
    }

    public static void ratingGame()
    {
        gotoMarket(BricksBallActivity.mAct.getPackageName());
    }
	public static void gotoMarket(String strPackage)
	{
        try{
            // The package name is appended as the id value of the market details URI; any failure
            // to start it, such as no app handling the intent, is caught and printed rather than
            // thrown.
            Uri uri = Uri.parse("market://details?id=" + strPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            BricksBallActivity.mAct.startActivity(intent);
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
	}

    public static void shareSystem(String strTitle,
                                   String strDescription)
    {
    }

    public static void openEmail()
    {
        try{
            Uri uri = Uri.parse("mailto:feedback@mail.example");
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            String aId = getAndroidID();
            // Four leading newlines leave blank space above the UserID line, which carries the
            // Android ID so a message can be matched to a device.
            it.putExtra(Intent.EXTRA_TEXT, "\n\n\n\nUserID:"+aId);
            BricksBallActivity.mAct.startActivity(it);

        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }
    public static void downloadApk(String url, final String downloadTip, String downloadFailTip){
        try {
            BricksBallActivity.mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The toast is posted to the UI thread, while the download below starts at
                    // once on the calling thread without waiting for it.
                    Toast.makeText(BricksBallActivity.mAct, downloadTip, Toast.LENGTH_SHORT).show();
                }
            });
            // Always saved as BBC.apk whatever the URL; the failure text is handed on to
            // DownloadUtils.
            DownloadUtils.getInstance().downloadAPK(url, "BBC.apk", downloadFailTip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
