/*
 * Shows a particle burst on top of an activity. explode snapshots a view into a bitmap, samples it
 * into a 16 by 16 grid of coloured squares placed where the view sits on screen, and scatters
 * them. One progress value from 0 to 1 drives every particle's position, size and fade in onDraw,
 * so makeParticles must fill the arrays before drawing starts. When the animation ends, or when
 * the view has no size, the field removes itself from its parent.
 */
package com.lanveza.meet.common.widget.explosion.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.Random;

/**
 * 粒子爆炸效果：把一个 View 的画面切成小方块，从原位置向四周飞散并淡出。
 * The field lays itself over the whole activity window and takes itself off again when the
 * explosion ends. The exploded view itself is left as it is.
 */
public class ExplosionField extends View {
    /**
     * The grid gives GRID*GRID, or 256, particles.
     */
    private static final int GRID = 16;
    /**
     * Length of the burst in milliseconds.
     */
    private static final long DURATION = 800;
    private final Paint paint = new Paint();
    private final Random random = new Random();
    //每个粒子：原位置、飞行方向、颜色
    private float[] startX;
    private float[] startY;
    private float[] speedX;
    private float[] speedY;
    private int[] colors;
    private float particleSize;
    /**
     * Animated value from 0 to 1, already shaped by the decelerate interpolator.
     */
    private float progress;

    public ExplosionField(Activity activity) {
        super(activity);
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Explodes the view as it looks now; the listener hears the animation's start and end.
     */
    public void explode(View view, Animator.AnimatorListener listener) {
        // Bitmap.createBitmap throws for a zero width or height. The listener is not called in
        // this case.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            removeSelf();
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Copies the view's current drawing into the bitmap.
        view.draw(new Canvas(bitmap));
        int[] viewPos = new int[2];
        int[] selfPos = new int[2];
        view.getLocationOnScreen(viewPos);
        getLocationOnScreen(selfPos);
        // The screen offsets turn the view's position into this field's coordinates. For example,
        // a view at screen (100, 300) and a field at (0, 75) give particles starting at (100,
        // 225).
        makeParticles(bitmap, viewPos[0] - selfPos[0], viewPos[1] - selfPos[1]);
        // The colours are already copied into the colors array, so the bitmap is not needed any
        // more.
        bitmap.recycle();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        // Particles move fastest at first and slow toward the end.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        // This listener is added before the caller's, so the field removes itself first when the
        // animation ends.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeSelf();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private void makeParticles(Bitmap bitmap, int left, int top) {
        int count = GRID * GRID;
        startX = new float[count];
        startY = new float[count];
        speedX = new float[count];
        speedY = new float[count];
        colors = new int[count];
        // Float cell sizes spread a width that is not a multiple of 16 evenly across the grid.
        float cellW = bitmap.getWidth() / (float) GRID;
        float cellH = bitmap.getHeight() / (float) GRID;
        // Square particles sized by the smaller cell side, at least 2px. For example, a 160x48
        // view has 10x3 cells, giving size 3.
        particleSize = Math.max(2, Math.min(cellW, cellH));
        // Each speed lies within plus or minus half the larger side. A 160px-wide view lets a
        // particle drift up to 80px per axis by the end.
        float spread = Math.max(bitmap.getWidth(), bitmap.getHeight());
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                // Row-major index, shared by all five arrays.
                int i = row * GRID + col;
                // Each particle takes the colour at the centre of its cell.
                colors[i] = bitmap.getPixel((int) ((col + 0.5f) * cellW), (int) ((row + 0.5f) * cellH));
                startX[i] = left + col * cellW;
                startY[i] = top + row * cellH;
                speedX[i] = (random.nextFloat() - 0.5f) * spread;
                speedY[i] = (random.nextFloat() - 0.5f) * spread;
            }
        }
    }

    private void removeSelf() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until explode has built the particles.
        if (colors == null) {
            return;
        }
        // Particles shrink to half their size by the end.
        float size = particleSize * (1 - progress * 0.5f);
        for (int i = 0; i < colors.length; i++) {
            // setColor also sets the alpha, so the setAlpha call below must come after it.
            paint.setColor(colors[i]);
            // Fades the particle's own alpha out over the animation.
            paint.setAlpha((int) (android.graphics.Color.alpha(colors[i]) * (1 - progress)));
            // Position is linear in progress. The slowing comes from the interpolator.
            float x = startX[i] + speedX[i] * progress;
            float y = startY[i] + speedY[i] * progress;
            canvas.drawRect(x, y, x + size, y + size, paint);
        }
    }
}
