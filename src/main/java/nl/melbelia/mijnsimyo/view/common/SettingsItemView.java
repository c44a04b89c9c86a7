/*
 * A clickable row inflated from settings_item, showing an optional icon, a title and an optional
 * subtitle taken from the SettingsItemView attributes. The position attribute picks the background
 * selector for the first, middle, last or only item of a group. Its only constructor takes an
 * AttributeSet, so it is meant to be inflated from XML.
 */
package nl.melbelia.mijnsimyo.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.melbelia.mijnsimyo.R;

public class SettingsItemView extends LinearLayout {

    protected Drawable iconImage;
    protected String title;
    protected String subTitle;
    protected int position;

    /**
     * Values of the position attribute; each one selects one of the four row backgrounds below.
     */
    public static final int TOP = 0;
    public static final int MIDDLE = 1;
    public static final int BOTTOM = 2;
    public static final int SINGLE = 3;

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.settings_item, this);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SettingsItemView, 0, 0);
        try {
            // Attribute indexes in the styleable array: 3 is the title, 2 the subtitle, 1 the
            // position (TOP when absent) and 0 the icon.
            title = arr.getString(3);
            subTitle = arr.getString(2);
            position = arr.getInteger(1, TOP);

            final Drawable def = arr.getDrawable(0);
            if(def != null) {
                setIconImage(def);
            } else {
                // Without an icon attribute, the image view is removed from the layout so the text
                // moves to the start of the row.
                ImageView iconImage = findViewById(R.id.icon_img);
                if (iconImage != null) {
                    iconImage.setVisibility(GONE);
                }
            }
        } finally {
            arr.recycle();
        }

        // The values were copied into fields before recycle, so they can still be used after it.
        setTitle(title);
        setSubTitle(subTitle);

        switch (position){
            case TOP:
                setBackground(getResources().getDrawable(R.drawable.selector_item_first));
                break;
            case MIDDLE:
                setBackground(getResources().getDrawable(R.drawable.selector_item));
                break;
            case BOTTOM:
                setBackground(getResources().getDrawable(R.drawable.selector_item_last));
                break;
            // Covers SINGLE and any other unexpected position value.
            default:
                setBackground(getResources().getDrawable(R.drawable.selector_item_single));
        }
    }

    /**
     * Also stores the drawable in the field; CENTER_INSIDE scales it down to fit without ever
     * enlarging it.
     */
    public void setIconImage(Drawable drawable){
        this.iconImage = drawable;
        ImageView iconImage = findViewById(R.id.icon_img);
        if(iconImage != null) {
            iconImage.setImageDrawable(this.iconImage);
            iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    public void setTitle(String title){
        TextView titleTV = findViewById(R.id.title);
        titleTV.setText(title);
    }

    public void setSubTitle(String title){
        TextView titleTV = findViewById(R.id.sub_title);
        titleTV.setText(title);
        // A null or empty subtitle hides its line, so the title stands alone in the row.
        titleTV.setVisibility(title == null || title.isEmpty()? GONE : VISIBLE);
    }
}
