/*
 * Tests the three ad surfaces against stubs. These are the full-screen interstitial published
 * through AdChaPing's observable values, the feed ad panel that FeedAdInit builds with its
 * RunHalfView and click-to-hide, and the banner at the bottom of the content view. The last test
 * checks that load errors are stored when the device has no network.
 */
package com.telsara.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elrabex.bricksbreakerball.BricksBallActivity;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AdsTest extends GameTestBase {

    @Test
    public void interstitialLoadsAndShows() {
        BricksBallActivity game = startGame();
        List<MMFullScreenInterstitialAd> values = new ArrayList<>();
        AdChaPing.adRevive(game);
        AdChaPing.mAd.observeForever(values::add);
        idle();
        // Exactly two values must arrive, first a loaded ad and then null, with no error recorded.
        assertEquals(2, values.size());
        assertNotNull(values.get(0));
        assertNull(values.get(1));
        assertNull(AdChaPing.mAdError.getValue());
    }

    @Test
    public void feedAdShowsItsPanelAndHidesOnClick() throws Exception {
        startGame();
        // The panel is rl_wai's grandparent, the view that holds the whole feed ad and is centred
        // in its frame.
        View panel = (View) FeedAdInit.rl_wai.getParent().getParent();
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) panel.getLayoutParams()).gravity);
        assertTrue(FeedAdInit.rl_wai.getChildAt(0) instanceof RunHalfView);
        assertEquals(View.VISIBLE, FeedAdInit.rl_wai.getVisibility());
        assertEquals(FeedAd.mAd.getValue().getTitle(), FeedAdInit.ad_text_xia.getText().toString());
        // The image arrives later from other work, so the looper is idled until a drawable is set.
        idleUntil(() -> FeedAdInit.imageView.getDrawable() != null);

        (FeedAd.num >= 7 ? FeedAdInit.rl_nei : FeedAdInit.cha).performClick();
        // The click above targets rl_nei when FeedAd.num is 7 or more and cha otherwise, and
        // either click must set the outer layout to GONE.
        assertEquals(View.GONE, FeedAdInit.rl_wai.getVisibility());
    }

    @Test
    public void runHalfViewClipsEveryFrameAndStopsWhenClosed() {
        BricksBallActivity game = startGame();
        RunHalfView view = (RunHalfView) FeedAdInit.rl_wai.getChildAt(0);
        int[] clips = {0};
        // The canvas draws into a 260×300 bitmap and its clipPath only counts calls, so two onDraw
        // calls must clip twice, once per frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(260, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public boolean clipPath(Path path) {
                clips[0]++;
                return true;
            }
        };
        view.onDraw(canvas);
        view.onDraw(canvas);
        assertEquals(2, clips[0]);

        FeedAdInit.init(game);
        // Taken after init. Detaching the current panel must leave exactly one fewer running
        // ValueAnimator, which shows the view stops its animation when removed.
        int running = ValueAnimator.getCurrentAnimationsCount();
        View panel = (View) FeedAdInit.rl_wai.getParent().getParent();
        ((ViewGroup) panel.getParent()).removeView(panel);
        assertEquals(running - 1, ValueAnimator.getCurrentAnimationsCount());
    }

    @Test
    public void bannerShowsAtTheBottom() {
        BricksBallActivity game = startGame();
        ViewGroup content = game.findViewById(android.R.id.content);
        // The banner is taken as the last child added to the content frame.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals("Ad", ((TextView) banner).getText().toString());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
    }

    @Test
    public void loadErrorsAreKeptWithoutANetwork() {
        BricksBallActivity game = startGame();
        setNetwork(-1, 0);
        AdChaPing.adRevive(game);
        FeedAdInit.init(game);
        idle();
        // Both ads must keep error code -1 from their failed loads as their latest error.
        assertEquals(-1, AdChaPing.mAdError.getValue().errorCode);
        assertEquals(-1, FeedAd.mAdError.getValue().errorCode);
    }
}
