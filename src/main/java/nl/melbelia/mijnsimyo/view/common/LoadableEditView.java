/*
 * An edit box with a progress spinner, inflated from view_loadable_edittext, that has three
 * states. setState shows or hides the spinner and calls setIsEditable, which changes only the edit
 * box's background drawable. The loading state uses the non-editable background. init reads the
 * hint and input type from the ValidationInputView attributes and starts in the disabled state.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;

import nl.melbelia.mijnsimyo.R;

public class LoadableEditView extends RelativeLayout {

    /**
     * The three values accepted by setState, checked by lint through the State annotation.
     */
    public static final int STATE_DISABLED = 0;
    public static final int STATE_ENABLED = 1;
    public static final int STATE_LOADING = 2;
    public static final int DISABLED_BGR_ID = R.drawable.bgr_rounded_white_smoke;
    public static final int ENABLED_BGR_ID = R.drawable.bgr_rounded_top_blue_shadow;

    protected ProgressBar mSpinner;
    protected EditText mEditTextView;
    protected boolean mIsEditable;
    protected int mState;

    /**
     * Lets lint flag any setState argument other than these three constants.
     */
    @IntDef ({STATE_DISABLED, STATE_ENABLED, STATE_LOADING})
    public @interface State{}

    public interface OnEditBoxFocusChangeListener {
        void onFocusChange(LoadableEditView loadView, boolean hasFocus);
    }

    /**
     * Replaces any focus listener already set on the inner EditText and reports this view, not the
     * inner one, to the callback. Does nothing if the child views were never inflated.
     */
    public void setOnEditBoxFocusChangeListener(final OnEditBoxFocusChangeListener l){
        if(mEditTextView != null){
            mEditTextView.setOnFocusChangeListener( (View v, boolean hasFocus) -> l.onFocusChange(LoadableEditView.this, hasFocus) );
        }
    }

    public EditText getEditTextView(){
        return mEditTextView;
    }

    public void setIsEditable(boolean isEditable){
        mIsEditable = isEditable;
        // Editable selects the blue-shadow background and non-editable the white-smoke background.
        if(mIsEditable){
            mEditTextView.setBackground(getResources().getDrawable(ENABLED_BGR_ID));
        } else {
            mEditTextView.setBackground(getResources().getDrawable(DISABLED_BGR_ID));
        }
    }

    /**
     * A value outside the three constants is still stored, but it changes neither the spinner nor
     * the background.
     */
    public void setState(@State int state){
        mState = state;
        switch (mState) {
            case STATE_DISABLED:
                hideLoader();
                setIsEditable(false);
                break;
            case STATE_ENABLED:
                hideLoader();
                setIsEditable(true);
                break;
            case STATE_LOADING:
                showLoader();
                setIsEditable(false);
                break;
        }
    }

    public int getState(){
        return mState;
    }

    public boolean getIsEditable(){
        return mIsEditable;
    }

    public void setText(String text){
        if(mEditTextView != null) {
            mEditTextView.setText(text);
        }
    }

    /**
     * Returns null only when there is no inner EditText; an empty box gives "".
     */
    public String getText(){
        if(mEditTextView != null && mEditTextView.getText() != null) {
            return mEditTextView.getText().toString();
        }
        return null;
    }

    /**
     * This constructor does not call init, so the child views stay null. The null checks in
     * setText, getText and the loader methods then do nothing or return null.
     */
    public LoadableEditView(Context context) {
        super(context);
    }

    public LoadableEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LoadableEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_loadable_edittext, this);
        mSpinner = findViewById(R.id.loader);
        mEditTextView = findViewById(R.id.editTextView);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The values are read by position in the ValidationInputView styleable array: index 3 is
        // the hint and index 0 is the input type. TYPE_NULL is used when the input type attribute
        // is absent.
        TypedArray arr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ValidationInputView, 0, 0);
        try {
            mEditTextView.setHint(arr.getString(3));
            mEditTextView.setInputType(arr.getInt(0, InputType.TYPE_NULL));
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            // Recycled whether or not reading succeeded.
            arr.recycle();
        }

        // Every view built from XML starts disabled: no spinner and the non-editable background.
        setState(STATE_DISABLED);
    }

    public void showLoader() {
        if (mSpinner != null) {
            mSpinner.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoader() {
        if (mSpinner != null) {
            mSpinner.setVisibility(View.GONE);
        }
    }


}
