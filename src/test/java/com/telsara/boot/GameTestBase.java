/*
 * Shared Robolectric base for the app's tests. It launches MyActivity, answers its agreement
 * dialog and builds the game activity from the intent the launcher started, and it also has
 * helpers to run the main looper, wait on the GL thread and fake the network. While each test
 * runs, System.out is wrapped so that lines printed for the three native callbacks are also
 * recorded with the name of the thread that printed them.
 */
package com.telsara.boot;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.elrabex.bricksbreakerball.BricksBallActivity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the app from MyActivity as a user does, and records what reaches the native game. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /** Each line the native game printed, with the thread it ran on: "doneVideoCallback 2 @GLThread". */
    protected final List<String> nativeCalls = Collections.synchronizedList(new ArrayList<>());
    /**
     * The original stream is kept so that restoreOut can put it back after each test.
     */
    private PrintStream mOut;

    @Before
    public void recordNativeCalls() {
        mOut = System.out;
        System.setOut(new PrintStream(mOut, true) {
            @Override
            public void println(String line) {
                // Keeps only lines that start with one of the three callback names and a space.
                // For example, "doneVideoCallback 2" printed on a thread named GLThread is stored
                // as "doneVideoCallback 2 @GLThread", and every line still goes on to the real
                // stream.
                if (line.matches("(doneVideoCallback|doneShareCallback|shareTryPlay) .*")) {
                    nativeCalls.add(line + " @" + Thread.currentThread().getName());
                }
                super.println(line);
            }
        });
    }

    @After
    public void restoreOut() {
        System.setOut(mOut);
    }

    protected static MyActivity launch() {
        // setup runs the activity up to resumed, and callers expect its agreement dialog to be
        // showing at that point.
        return Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    protected static void answerLatestDialog(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling runs what the click posted, such as MyActivity's handler message.
        idle();
    }

    /** Launches, agrees and starts the game screen that MyActivity asked for. */
    protected static BricksBallActivity startGame() {
        MyActivity launcher = launch();
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // Robolectric does not launch the next activity by itself, so the intent MyActivity
        // started is taken and built here by hand.
        BricksBallActivity game = Robolectric.buildActivity(BricksBallActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        idle();
        return game;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the GL thread has run all that was queued on it. */
    protected static void waitForGLThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // GL events run in the order they were queued, so when this latch counts down, everything
        // queued before it has run. The test fails if that takes more than 5 seconds.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /** Runs the main looper until the condition holds, for work that a background thread posts. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Makes up to 500 checks 10 ms apart, about five seconds in all, and idles the main looper
        // after each sleep so that posted work can run.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            Thread.sleep(10);
            idle();
        }
    }

    protected static void setNetwork(int type, int subtype) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type stands for no network and sets the active info to null. Any other type
        // sets a connected NetworkInfo with that type and subtype.
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }
}
