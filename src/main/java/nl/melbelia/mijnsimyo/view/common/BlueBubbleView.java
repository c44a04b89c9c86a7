/*
 * A full-width vertical bubble, inflated from blue_bubble, that starts hidden (GONE) and appears
 * with one of two animations. show slides the view between two y positions while fading it in over
 * 700 ms, and it stores both positions so that hide can play the same slide in reverse.
 * showWithAlpha and hideWithAlpha only fade, over 400 ms. mIsShown is set by either show method
 * and cleared by either hide method, so a second hide call does nothing. Only the show methods
 * change visibility; the hide methods just animate.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import nl.melbelia.mijnsimyo.R;

public class BlueBubbleView extends LinearLayout {

    private static final int ANIMATION_ALPHA_DURATION = 400;
    private static final int ANIMATION_TRANSLATION_DURATION = 700;
    private CustomFontTextView mTextView;
    /**
     * Start and end y positions from the last show call, which hide replays in reverse order.
     */
    private float mFromY = 0f;
    private float mToY = 0f;
    /**
     * Guards both hide methods, so hiding a bubble that is not shown does nothing.
     */
    private boolean mIsShown = false;
    private final Context mContext;

    public BlueBubbleView(Context context) {
        this(context,null);
    }

    public BlueBubbleView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BlueBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        // Inflates the layout with this view as its parent, so bubble_text can then be looked up
        // directly on it.
        LayoutInflater.from(mContext).inflate(R.layout.blue_bubble, this);
        mTextView = findViewById(R.id.bubble_text);
    }

    public void show(String text, float startingY, float endY) {
        mIsShown = true;
        setVisibility(VISIBLE);
        mFromY = startingY;
        mToY = endY;
        mTextView.setText(text);

        // The "y" property is the absolute position inside the parent. For example, show(text, 0,
        // 200) moves the bubble from 0 to 200, and hide then moves it from 200 back to 0.
        ObjectAnimator translationAnimation = ObjectAnimator.ofFloat(this, "y", mFromY, mToY);
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationAnimation, alphaAnimation);
        // The duration set on the AnimatorSet overrides each child's duration, so the slide and
        // the fade both run 700 ms and end together.
        set.setDuration(ANIMATION_TRANSLATION_DURATION);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    public void hide(){
        if(mIsShown){
            mIsShown = false;
            // After only showWithAlpha, these values come from an earlier show call, or are both 0
            // if there was none; in the second case only the fade is visible.
            ObjectAnimator translationAnimation = ObjectAnimator.ofFloat(this, "y", mToY, mFromY);
            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(translationAnimation, alphaAnimation);
            set.setDuration(ANIMATION_TRANSLATION_DURATION);
            set.setInterpolator(new DecelerateInterpolator());
            set.start();
        }
    }

    /**
     * Leaves y unchanged and does not touch the stored slide positions.
     */
    public void showWithAlpha(String text) {
        mIsShown = true;
        setVisibility(VISIBLE);
        mTextView.setText(text);
        ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(alphaAnimation);
        set.setDuration(ANIMATION_ALPHA_DURATION);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }

    public void hideWithAlpha(){
        if(mIsShown){
            mIsShown = false;
            ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.play(alphaAnimation);
            set.setDuration(ANIMATION_ALPHA_DURATION);
            set.setInterpolator(new DecelerateInterpolator());
            set.start();
        }
    }

}
