/*
 * Draws pulsing concentric ripples behind its children. The two attribute constructors call
 * initAttributes, which reads color, duration, amount, scale, stroke width and type from XML. It
 * then adds one RippleCircle child per ripple and gives each circle scaleX, scaleY and alpha
 * animators, staggered so the rings set off one after another. All circles share one Paint and the
 * scale value, and onDraw uses that scale to size each circle. start and stop drive the single
 * AnimatorSet and record its state in running.
 */
package com.telnelix.phonebak.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.telnelix.phonebak.R;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout {

    private Paint paint;

    /**
     * Holds three animators per circle, in scaleX, scaleY, alpha order.
     */
    private ArrayList<Animator> animators;

    private AnimatorSet animatorSet;

    private int color;

    private float strokeWidth;

    /**
     * Gap between the start of one ring and the next, derived from duration and count.
     */
    private int delay;

    private int duration;

    private int count;

    private float scale;

    private int style;

    private LayoutParams layoutParams;

    private ArrayList<RippleCircle> circles = new ArrayList<>();

    /**
     * Kept separately so start and stop can ignore repeated calls.
     */
    private boolean running = false;

    private static final float DEFAULT_SCALE = 6.0f;

    private static final int DEFAULT_DURATION = 3000;

    private static final int DEFAULT_STYLE = 0;

    private static final int DEFAULT_COUNT = 6;

    public RippleBackground(Context context) {
        super(context);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // In a layout preview nothing is built, so no circles or animators exist there.
        if (isInEditMode()) return;

        // Unlike RelativeLayout itself, this view refuses a null attribute set, so it must come
        // from XML or be given explicit attributes.
        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }

        final TypedArray typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.rippleBackground);
        color = typedArray.getColor(R.styleable.rippleBackground_rb_color, Color.RED);
        duration = typedArray.getInt(R.styleable.rippleBackground_rb_duration, DEFAULT_DURATION);
        count = typedArray.getInt(R.styleable.rippleBackground_rb_rippleAmount, DEFAULT_COUNT);
        scale = typedArray.getFloat(R.styleable.rippleBackground_rb_scale, DEFAULT_SCALE);
        strokeWidth = typedArray.getDimension(R.styleable.rippleBackground_rb_strokeWidth, 0);
        style = typedArray.getInt(R.styleable.rippleBackground_rb_type, DEFAULT_STYLE);
        typedArray.recycle();

        // Integer division spreads the rings evenly over one cycle: with the defaults, 3000 / 6 =
        // 500 ms. A count of 0 throws ArithmeticException here.
        delay = duration / count;

        paint = new Paint();
        paint.setAntiAlias(true);

        // style 0 draws filled circles, anything else draws outlines
        if (style == 0) {
            // A configured stroke width is discarded for the filled style, keeping the field
            // consistent with the Paint.
            strokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        paint.setColor(color);

        animatorSet = new AnimatorSet();

        // An interpolator set on the AnimatorSet is applied to every child animator, so each ring
        // grows and fades with acceleration and deceleration.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            final RippleCircle rippleView = new RippleCircle(getContext());
            addView(rippleView);
            circles.add(rippleView);

            final ObjectAnimator scaleXAnimator =
                ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, scale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            // With the defaults, circle 0 starts at once and circle 5 after 2500 ms, so rings keep
            // emerging at 500 ms intervals.
            scaleXAnimator.setStartDelay(i * delay);
            scaleXAnimator.setDuration(duration);
            animators.add(scaleXAnimator);

            final ObjectAnimator scaleYAnimator =
                ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, scale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * delay);
            scaleYAnimator.setDuration(duration);
            animators.add(scaleYAnimator);

            final ObjectAnimator alphaAnimator =
                ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * delay);
            alphaAnimator.setDuration(duration);
            animators.add(alphaAnimator);
        }
        // All animators start together, and their start delays alone create the stagger.
        animatorSet.playTogether(animators);
    }


    public class RippleCircle extends View {
        public RippleCircle(Context context) {
            super(context);
            setVisibility(VISIBLE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // The base radius is the larger side's half divided by scale, so the ring reaches the
            // view edge at full scale. For example, a 600 px wide view with scale 6 draws radius
            // 300 / 6 = 50, and scaling by 6 brings it back to 300. The halving is integer
            // division before the float divide.
            int radius =
                (int) ((Math.max(getWidth(), getHeight()) / 2) / scale);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius,
                paint);
        }
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    /**
     * Calls are ignored while already running; circles are made visible before the set starts.
     */
    public void start() {
        if (!isRunning()) {
            for (RippleCircle rippleView : circles) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.start();
            running = true;
        }
    }


    public void stop() {
        if (isRunning()) {
            // The set is ended rather than cancelled, and running is cleared so a later start()
            // can play it again.
            animatorSet.end();
            running = false;
        }
    }


    public boolean isRunning() {
        return running;
    }
}
