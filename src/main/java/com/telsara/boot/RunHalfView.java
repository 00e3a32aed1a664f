/*
 * Custom view that fills itself with a multicolor sweep gradient that keeps rotating, clipped to a
 * rounded rectangle. A ValueAnimator started from every constructor loops from 0 to 340 every 5
 * seconds, stores the value in startAngle and invalidates the view on each frame. onDraw rotates
 * the canvas by that angle and paints a large circle with the gradient, so the colors appear to
 * spin. onLayout records the size that onDraw uses, and onDetachedFromWindow stops the animator.
 */
package com.telsara.boot;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class RunHalfView extends View {

    private Paint paint;
    private SweepGradient backGradient;
    private int maxHeight = 0;
    private int maxWidth = 0;

    private int aimHeight = 0;

    private Path path;
    /**
     * Applied in onDraw to turn on anti-aliasing and bitmap filtering for the clipped drawing,
     * which smooths the curved corners.
     */
    private DrawFilter filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    float height;
    private int cornerRadius = 20;
    /**
     * The first and last entries are the same color, so the sweep meets itself without a visible
     * seam where 360 degrees wraps to 0.
     */
    private int[] colors = new int[]{Color.argb(160, 255, 0, 0), Color.RED, Color.YELLOW, Color.GREEN, Color.RED, Color.YELLOW, Color.GREEN, Color.argb(160, 255, 0, 0)};
    private int animatedValue;
    private int startAngle = 0;
    private int endAngle = 0;
    float width;

    public RunHalfView(Context context) {
        super(context);
        init();
    }

    public RunHalfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RunHalfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setHeight(int height) {
        this.aimHeight = height;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        maxWidth = getWidth();//控件的宽度
        width = getWidth();
        maxHeight = getHeight();//控件的高度
        height = getHeight();
    }



    private ValueAnimator animator;

    private void init() {
        // The range stops at 340, so each loop jumps from 340 back to 0; after the -90 offset in
        // onDraw, the rotation runs from -90 to 250.
        animator = ValueAnimator.ofInt(0, 340);
        animator.setDuration(5000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                animatedValue = (int) animation.getAnimatedValue();
                startAngle = animatedValue;
                endAngle = animatedValue + 20;
                invalidate();

            }
        });

        animator.start();

        paint = new Paint();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Clipping happens only once the recorded size exceeds the corner radius; before layout,
        // width and height are 0 and the whole canvas is drawn unclipped.
        if (width >= cornerRadius && height > cornerRadius) {
            // Built on the first eligible draw and reused, so the path keeps that draw's size;
            // each corner is a quadratic curve whose control point is the rectangle's corner.
            if (path == null) {
                path = new Path();
                path.moveTo(cornerRadius, 0);
                path.lineTo(width - cornerRadius, 0);
                path.quadTo(width, 0, width, cornerRadius);
                path.lineTo(width, height - cornerRadius);
                path.quadTo(width, height, width - cornerRadius, height);
                path.lineTo(cornerRadius, height);
                path.quadTo(0, height, 0, height - cornerRadius);
                path.lineTo(0, cornerRadius);
                path.quadTo(0, 0, cornerRadius, 0);
            }

            canvas.clipPath(path);
            canvas.setDrawFilter(filter);
        }
        // Also built only once, from the size recorded in onLayout.
        if (backGradient == null) {
            backGradient = new SweepGradient(maxWidth / 2, maxHeight / 2, colors, null);

            paint.setShader(backGradient);
        }

        // cx and cy are the center of the padded area, recomputed on each draw while still 0 and
        // then kept.
        if (cx == 0)
            cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        if (cy == 0)
            cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;

        // Subtracting 90 means an animated value of 90 gives no rotation, while a value of 0 turns
        // the canvas by -90 degrees.
        canvas.rotate(startAngle-90, cx, cy);
        // The radius equals the full width, which normally covers the rotated view: for a 200 by
        // 100 view, the corners lie about 112 from the center against a radius of 200.
        canvas.drawCircle(cx, cy, maxWidth, paint);
        super.onDraw(canvas);
    }
    int cx = 0;
    int cy = 0;
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the infinite animator started in init, so it stops invalidating the view once it
        // is detached.
        animator.cancel();
    }
}
