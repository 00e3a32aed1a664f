/*
 * Tests the rewarded video flow against the stub SDK: a load at startup, a show that reports
 * progress codes to native code on the GL thread and then starts the next load, and retries of
 * failed loads after growing waits on the main looper's fake clock.
 */
package com.elrabex.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.telsara.boot.GameTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

public class JrttAdsTest extends GameTestBase {

    @Test
    public void rewardedVideoLoadsShowsAndLoadsTheNext() throws Exception {
        startGame();
        waitForGLThread();
        // The startup load succeeds on the stub and gives exactly one native call, with code 1.
        assertEquals(Collections.singletonList("doneVideoCallback 1 @GLThread"), nativeCalls);
        assertTrue(BricksBallActivity.isVideoOK());

        nativeCalls.clear();
        BricksBallActivity.showVideo();
        idle();
        waitForGLThread();
        assertEquals(Arrays.asList("doneVideoCallback 2 @GLThread", "doneVideoCallback 5 @GLThread",
                "doneVideoCallback 1 @GLThread"), nativeCalls);
    }

    private static long loadErrors() {
        // Counts the JRTT-tagged log lines that start with "JRTT error", and the test takes that
        // count as the number of failed loads.
        return ShadowLog.getLogsForTag("JRTT").stream().filter(log -> log.msg.startsWith("JRTT error")).count();
    }

    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void failedLoadsAreRetriedAfterLongerWaits() throws Exception {
        startGame();
        setNetwork(-1, 0);
        BricksBallActivity.showVideo();
        idle();
        assertEquals(1, loadErrors());

        // The first retry fires at exactly 15,000 ms: there is no new error at 14,999 ms, and a
        // second error appears after one more millisecond.
        pass(14_999);
        assertEquals(1, loadErrors());
        pass(1);
        assertEquals(2, loadErrors());

        setNetwork(ConnectivityManager.TYPE_WIFI, 0);
        waitForGLThread();
        nativeCalls.clear();
        // With the network back, the next retry waits 30,000 ms, twice the first wait. It then
        // succeeds with code 1, and no third error is logged.
        pass(29_999);
        waitForGLThread();
        assertEquals(Collections.emptyList(), nativeCalls);
        pass(1);
        waitForGLThread();
        assertEquals(Collections.singletonList("doneVideoCallback 1 @GLThread"), nativeCalls);
        assertEquals(2, loadErrors());
    }
}
