/*
 * Builds and runs a notification pop-up. A nested Builder collects the text, type, listener,
 * layout and analytics name, and build() then inflates the layout, fills in the text, buttons and
 * a type-dependent icon, and routes button and cancel events back to the listener with the
 * builder's id. Once shown, the dialog logs a screen view if a name was set. Touches reaching the
 * dialog feed a gesture detector, and a horizontal fling slides the content out and then dismisses
 * the dialog.
 */
package nl.melbelia.mijnsimyo.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.AvatarView;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class PopUpDialog extends Dialog implements AnalyticsTrackable {

    /**
     * Default id every Builder starts with; listeners receive it unless id(...) replaces it.
     */
    public static final String NOTIFICATION_POPUP_ID = "NOTIFICATION_POPUP_ID";
    private String id;
    private String screenName;
    /**
     * Assigned by build() from the view with id avatar in the inflated layout, or null if that
     * layout has none.
     */
    private AvatarView avatarView;
    private ImageView iconView;

    public String getId() {
        return id;
    }

    public AvatarView getAvatarView() {
        return avatarView;
    }

    public void setAvatarView(AvatarView avatarView) {
        this.avatarView = avatarView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public void setIconView(ImageView iconView) {
        this.iconView = iconView;
    }

    /**
     * Chooses the icon and its circle tint in build(): Confirmation, Warning and Error each get
     * their own icon and colour, while Neutral and Custom hide the icon container.
     */
    public enum PopUpType {
        Confirmation,
        Warning,
        Error,
        Neutral,
        Custom
    }

    /**
     * Collects options through chained setters that each return this, and build() turns them into
     * a ready dialog. Only the context is checked up front, but type must also be set, since
     * build() switches on it.
     */
    public static class Builder {
        private Context context;
        private String id = NOTIFICATION_POPUP_ID;
        private PopUpType type;
        private String title;
        private String description;
        private String okButtonText;
        private String cancelButtonText;
        private PopUpDialogPresenter.OnNotificationListener listener;
        private String analyticsScreenName;
        /**
         * Layout resource id; 0, the default, makes build() fall back to the generic notification
         * layout. A custom layout must contain the title, description, dialogButtonOK,
         * dialogButtonCancel, icon and icon_container views, because build() uses them without
         * null checks.
         */
        private int layout;

        public Builder(Context context) {
            if (context == null)
                throw new IllegalArgumentException("Context must not be null.");

            this.context = context;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder type(PopUpType type) {
            this.type = type;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        public Builder okButtonText(String okButtonText) {
            this.okButtonText = okButtonText;
            return this;
        }
        public Builder cancelButtonText(String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public Builder listener(PopUpDialogPresenter.OnNotificationListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setAnalyticsScreenName(String value) {
            this.analyticsScreenName = value;
            return this;
        }

        public Builder layout(int layoutId) {
            this.layout = layoutId;
            return this;
        }

        public PopUpDialog build() {
            final PopUpDialog dialog = new PopUpDialog(context, R.style.CustomDialog);

            // The no-title feature is requested before setContentView, because Android rejects
            // window feature requests once content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (layout == 0) {
                layout = R.layout.notification_generic_dialog;
            }
            dialog.setContentView(layout);
            // With cancel and outside touches enabled, back presses and taps outside the dialog
            // reach the cancel listener set below.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.id = this.id;

            // màu nền
            try {
                // A missing window or a failing resource only leaves the default background; the
                // exception is printed and building continues.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.notification_background);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Analytics screen name, reported when the dialog is shown
            dialog.setAnalyticsScreenName(this.analyticsScreenName);

            // Title
            CustomFontTextView titleText = dialog.findViewById(R.id.title);
            titleText.setText(title);

            // Description
            CustomFontTextView descriptionText = dialog.findViewById(R.id.description);
            descriptionText.setText(description);

            // Buttons
            ReliefButton okButton = dialog.findViewById(R.id.dialogButtonOK);
            okButton.setStyle(CustomButtonView.Style.Primary);
            // A null or empty text keeps whatever label the layout gives the OK button.
            if (!TextUtils.isEmpty(okButtonText)) {
                okButton.setText(okButtonText);
            }
            // dismiss() does not fire the cancel listener, so a confirm click reports onConfirmed
            // only. The id passed is the builder's id field.
            okButton.setOnClickListener(view -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirmed(id, dialog);
                }
            });

            ReliefButton cancelButton = dialog.findViewById(R.id.dialogButtonCancel);
            // Only a null text hides the button; an empty string still shows it, with no label.
            if (cancelButtonText != null) {
                cancelButton.setStyle(CustomButtonView.Style.Secondary);
                cancelButton.setText(cancelButtonText);
                // Like the OK button this uses dismiss(), so onCanceled is called once here and
                // not a second time through the cancel listener.
                cancelButton.setOnClickListener(view -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCanceled(id, dialog);
                    }
                });
            } else {
                cancelButton.setVisibility(View.GONE);
            }
            // Fires for back presses and outside taps, which cancel the dialog; both report
            // onCanceled, just as the cancel button does.
            dialog.setOnCancelListener(dialogInterface -> {
                if (listener != null) {
                    listener.onCanceled(id, dialog);
                }
            });

            // Icon
            ImageView icon = dialog.findViewById(R.id.icon);
            View iconBackground = dialog.findViewById(R.id.icon_container);
            Drawable drawable = iconBackground.getBackground();
            // The glyph is always tinted white; only the circle behind it gets the type colour.
            icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN));
            // Switching on a null enum throws NullPointerException, so type(...) must be called
            // before build(). Custom falls through to the default branch with Neutral.
            switch (type) {
                case Confirmation:
                    icon.setImageResource(R.drawable.check_circled);
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.lushGreen), PorterDuff.Mode.SRC_IN));
                    iconBackground.setBackground(drawable);
                    break;
                case Warning:
                    icon.setImageResource(R.drawable.warning_circled);
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.yoranje), PorterDuff.Mode.SRC_IN));
                    iconBackground.setBackground(drawable);
                    break;
                case Error:
                    icon.setImageResource(R.drawable.error_circled);
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.scarletRed), PorterDuff.Mode.SRC_IN));
                    iconBackground.setBackground(drawable);
                    break;
                case Neutral:
                default:
                    iconBackground.setVisibility(View.GONE);
                    break;
            }

            // Load avatar
            AvatarView avatarView = dialog.findViewById(R.id.avatar);
            dialog.setAvatarView(avatarView);

            return dialog;
        }
    }

    /**
     * Turns a fling into one of four swipe callbacks: the axis with the larger travel wins, and
     * that axis must pass both thresholds. For example, diffX 150, diffY 40 and velocityX 300 call
     * onSwipeRight, while diffX 80 on the same axis calls nothing.
     */
    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Minimum travel in pixels and minimum speed in pixels per second along the winning axis.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = event2.getY() - event1.getY();
                float diffX = event2.getX() - event1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeBottom();
                        } else {
                            onSwipeTop();
                        }
                    }
                }
                // True for every fling that throws nothing, whether or not a swipe callback ran.
                result = true;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return result;
        }

        /**
         * Returning true makes onTouchEvent report the down event as handled.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    private final GestureDetector gestureDetector;

    /**
     * Loads both slide-out animations once. Each dismisses the dialog when it ends, so a swipe
     * closes the dialog only after its slide finishes.
     */
    public PopUpDialog(Context context, int themeResId) {
        super(context, themeResId);
        gestureDetector = new GestureDetector(context, new GestureListener());

        // Prepare right animation
        rightAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_right);
        rightAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                dismiss();
            }
        });

        // Prepare left animation
        leftAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_to_left);
        leftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                dismiss();
            }
        });
    }

    /**
     * Hides the loader view if the layout has one; the OK label that showLoader() blanked is not
     * put back here.
     */
    public void hideLoader() {
        View loader = findViewById(R.id.loader);
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the layout lacks a loader view. Otherwise it shows the loader and clears
     * the OK button's text, expecting the layout to also have dialogButtonOK.
     */
    public void showLoader() {
        View loader = findViewById(R.id.loader);
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
            Button okButton = findViewById(R.id.dialogButtonOK);
            okButton.setText("");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first and its result is stored, so the || cannot skip either call and
        // both always see the event.
        boolean handled = gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }

    @Override
    public void show() {
        super.show();
        
        // Logs a screen view on every show() once a name has been set; without a name nothing is
        // logged.
        if (getAnalyticsScreenName() != null) {
            FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName());
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return screenName;
    }

    public void setAnalyticsScreenName(String value) {
        this.screenName = value;
    }


    private Animation rightAnimation;

    /**
     * Animates the first child of the decor view, which holds the dialog's content; the
     * constructor's listener dismisses the dialog when the slide ends.
     */
    public void onSwipeRight() {
        ((ViewGroup) getWindow().getDecorView()).getChildAt(0).startAnimation(rightAnimation);
    }

    private Animation leftAnimation;

    public void onSwipeLeft() {
        ((ViewGroup) getWindow().getDecorView()).getChildAt(0).startAnimation(leftAnimation);
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
