/*
 * A bar inflated from overview_costs_fix_me_bar, made of a background container, a text line and
 * an optional icon. Callers pass resource ids for the background, text colour and icon, and a text
 * template in which "{VALUE}" is replaced by a value shown in the semi-bold font. set applies the
 * background, colour and text in one call but leaves the icon unchanged.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.Utils;

public class FixMeBarView extends FrameLayout {

    protected Context mContext;
    protected ViewGroup mContainerBgrView;
    protected TextView mBarTextView;
    protected ImageView mIconView;


    public FixMeBarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FixMeBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FixMeBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FixMeBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(@NonNull Context context){
        // When inflating into this view, inflate returns this FrameLayout itself, so the lookups
        // below search its new children.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.overview_costs_fix_me_bar, this);
        mContainerBgrView = view.findViewById(R.id.fix_me_bar_bgr);
        mBarTextView = view.findViewById(R.id.fix_me_bar_text);
        mIconView = view.findViewById(R.id.fix_me_bar_icon);
    }

    /**
     * Takes a drawable resource id and styles only the inner container. This is an overload next
     * to View.setBackground(Drawable), not an override of it.
     */
    public void setBackground(int bgrId){
        mContainerBgrView.setBackground(getResources().getDrawable(bgrId));
    }

    /**
     * Expects a colour resource id, not a colour value.
     */
    public void setTextColor(int colorId){
        mBarTextView.setTextColor(getResources().getColor(colorId));
    }

    public void setText(String stringFormat, String value){
        if(value != null) {
            // replace substitutes every occurrence. For example, "Pay {VALUE} now" with "5" gives
            // "Pay 5 now", and the value string is passed on so the helper can set that part in
            // the semi-bold font.
            String text = stringFormat.replace("{VALUE}", value);
            SpannableStringBuilder spBuilder = Utils.setCustomFontTypeSpan(getContext(), text, value, "fonts/haffer_semi_bold.ttf");
            mBarTextView.setText(spBuilder);
        } else {
            // With a null value the template is shown as given, with any "{VALUE}" placeholder
            // left in place.
            mBarTextView.setText(stringFormat);
        }
    }

    public void setIcon(int iconId){
        // An id of 0 means no icon: the image view is hidden and the space it took is removed.
        if(iconId != 0) {
            mIconView.setVisibility(View.VISIBLE);
            mIconView.setImageDrawable(getResources().getDrawable(iconId));
        } else {
            mIconView.setVisibility(View.GONE);
        }
    }

    public void set(int backgroundId, int textColorId, String stringFormat, String boldString){
        setBackground(backgroundId);
        setTextColor(textColorId);
        setText(stringFormat, boldString);
    }
}
