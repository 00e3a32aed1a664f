/*
 * Tests launch and exit. Agreeing builds the game screen with its settings and GL view,
 * disagreeing finishes the launcher, and the exit dialog either keeps the game running or finishes
 * it and ends the process.
 */
package com.telsara.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.WindowManager;

import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.elrabex.bricksbreakerball.BricksBallJNI;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

import java.security.Permission;
import java.util.Locale;

public class LaunchTest extends GameTestBase {

    @Test
    public void agreeingStartsTheGameScreen() {
        BricksBallActivity game = startGame();

        Cocos2dxGLSurfaceView glView = Cocos2dxGLSurfaceView.getInstance();
        assertSame(game, BricksBallActivity.mAct);
        assertEquals("com.elradex.mi", game.mPackageName);
        assertEquals(Locale.getDefault().getLanguage(), game.mStrLanguage);
        // The flag is checked as one bit, because the window may carry other flags too.
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertFalse(glView.isMultipleTouchEnabled());
        assertTrue(glView.isFocused());
    }

    @Test
    public void disagreeingClosesTheLauncher() {
        MyActivity launcher = launch();
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void exitGameLeavesOnCancelAndEndsTheProcessOnExit() {
        BricksBallActivity game = startGame();
        BricksBallJNI.exitGame();
        // The negative button cancels the exit, so the game keeps running.
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());

        BricksBallJNI.exitGame();
        SecurityManager original = System.getSecurityManager();
        // System.exit would stop the test JVM, so this SecurityManager turns it into a
        // SecurityException. checkPermission is left empty so that every other check passes,
        // including the one that restores the original manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            assertThrows(SecurityException.class, () -> answerLatestDialog(DialogInterface.BUTTON_POSITIVE));
        } finally {
            System.setSecurityManager(original);
        }
        // The game must already be finishing when exit is attempted, because the exception stops
        // everything after that call.
        assertTrue(game.isFinishing());
    }
}
