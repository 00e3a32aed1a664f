/*
 * Robolectric tests of the static bridge the native game calls: the device ID and the group number
 * taken from it, network codes, store rating, feedback mail, callbacks queued onto the GL thread
 * and the update download. Each test first starts the game through GameTestBase. The download
 * tests run a local JDK HTTP server on a free port and poll the main looper, because the download
 * ends on another thread and posts its result back.
 */
package com.elrabex.bricksbreakerball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sun.net.httpserver.HttpServer;
import com.telsara.boot.GameTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class BricksBallJNITest extends GameTestBase {

    /**
     * Writes ANDROID_ID into Robolectric's secure settings, and getAndroidID then returns that
     * same value.
     */
    private static void setAndroidId(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    @Test
    public void groupNumberIsTheLastMd5CharacterOfTheAndroidIdModFour() {
        startGame();
        // MD5 "...f439cd": 'd' is 100, 100 % 4 = 0; MD5 "...d8c92c": 'c' is 99, 99 % 4 = 3.
        setAndroidId("9774d56d682e549c");
        assertEquals("9774d56d682e549c", BricksBallJNI.getAndroidID());
        assertEquals(0, BricksBallJNI.getGroupNumber());
        setAndroidId("1234567890abcdef");
        assertEquals(3, BricksBallJNI.getGroupNumber());
    }

    @Test
    public void networkStateCodes() {
        startGame();
        setNetwork(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(BricksBallJNI.NETWORK_TYPE_WIFI, BricksBallJNI.getNetworkState());
        // A type of -1 makes setNetwork clear the active network, which is the case reported as
        // none.
        setNetwork(-1, 0);
        assertEquals(BricksBallJNI.NETWORK_TYPE_NONE, BricksBallJNI.getNetworkState());
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(BricksBallJNI.NETWORK_TYPE_4G, BricksBallJNI.getNetworkState());
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
        assertEquals(BricksBallJNI.NETWORK_TYPE_3G, BricksBallJNI.getNetworkState());
        setNetwork(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals(BricksBallJNI.NETWORK_TYPE_2G, BricksBallJNI.getNetworkState());
    }

    @Test
    public void ratingOpensTheStoreAndGoesOnWithoutOne() {
        BricksBallActivity game = startGame();
        BricksBallJNI.ratingGame();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.elradex.mi"), intent.getData());

        // checkActivities(true) makes Robolectric throw when no activity resolves an intent. The
        // second call therefore checks that ratingGame handles a missing store without failing and
        // starts nothing.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        BricksBallJNI.ratingGame();
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void feedbackMailEndsWithTheUserId() {
        BricksBallActivity game = startGame();
        setAndroidId("9774d56d682e549c");
        BricksBallJNI.openEmail();
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:feedback@mail.example", intent.getDataString());
        // Only the ending is checked, so the mail text before the user ID is free to change.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("UserID:9774d56d682e549c"));
    }

    @Test
    public void callbacksReachTheNativeGameOnTheGLThread() throws Exception {
        BricksBallActivity game = startGame();
        waitForGLThread();
        // The list is cleared after the first wait so that calls made during startup, such as the
        // first video callback, are not counted.
        nativeCalls.clear();
        BricksBallActivity.doneVideoCallbackGL(2);
        BricksBallActivity.doneShareCallbackGL(true);
        BricksBallActivity.shareTryPlayGL("3");
        new ShareTryPlayRunnable(game, "4").run();
        // This second wait drains the four queued events. The expected list requires each event to
        // reach native code on the GL thread, in the order it was called.
        waitForGLThread();
        assertEquals(Arrays.asList("doneVideoCallback 2 @GLThread", "doneShareCallback true @GLThread",
                "shareTryPlay 3 @GLThread", "shareTryPlay 4 @GLThread"), nativeCalls);
    }

    /**
     * Answers every path with the given status and body. Port 0 lets the system pick a free port,
     * which the tests read back through getAddress.
     */
    private static HttpServer serve(int status, byte[] body) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void downloadApkSavesTheFileAndOpensTheInstaller() throws Exception {
        BricksBallActivity game = startGame();
        byte[] apk = "PK apk bytes".getBytes();
        HttpServer server = serve(200, apk);
        try {
            BricksBallJNI.downloadApk("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk", "tip", "fail");
            // This is checked before any looper idle, so the "tip" toast must be shown during the
            // downloadApk call itself.
            assertEquals("tip", ShadowToast.getTextOfLatestToast());
            Intent[] installer = new Intent[1];
            // The installer intent is posted from the download thread, so the looper is idled in
            // steps until it appears. The one-element array lets the lambda hand the intent out.
            idleUntil(() -> (installer[0] = shadowOf(game).getNextStartedActivity()) != null);
            // The file is saved under the fixed name BBC.apk, not the game.apk from the URL.
            File file = new File(game.getExternalFilesDir(null), "BBC.apk");
            assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
            assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
            assertEquals("application/vnd.android.package-archive", installer[0].getType());
            assertEquals(Uri.fromFile(file), installer[0].getData());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedDownloadShowsTheFailTipAndOpensNothing() throws Exception {
        BricksBallActivity game = startGame();
        HttpServer server = serve(404, new byte[0]);
        try {
            BricksBallJNI.downloadApk("http://127.0.0.1:" + server.getAddress().getPort() + "/game.apk", "tip", "fail");
            // The 404 makes the download throw, so only the "fail" toast appears and no installer
            // intent follows.
            idleUntil(() -> "fail".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(game).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
    }
}
