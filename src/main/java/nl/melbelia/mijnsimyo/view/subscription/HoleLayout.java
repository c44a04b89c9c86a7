/*
 * Draws a foreground-coloured overlay above its children with a rounded transparent hole at each
 * child's bounds, so the children show through. dispatchDraw builds the overlay bitmap lazily on
 * the first draw after each layout, because onLayout discards it, and draws it after the children.
 * The colour is read only in the two-argument constructor; otherwise the overlay is transparent.
 */
package nl.melbelia.mijnsimyo.view.subscription;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.percentlayout.widget.PercentRelativeLayout;

import nl.melbelia.mijnsimyo.R;

@Deprecated
public class HoleLayout extends PercentRelativeLayout {

    private Bitmap bitmap;
    private ColorStateList foregroundColor;

    public HoleLayout(Context context) {
        super(context);
    }

    public HoleLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);

        TypedArray array = ctx.getTheme().obtainStyledAttributes(attrs, R.styleable.HoleLayout, 0, 0);
        // Reads the first attribute of the HoleLayout styleable as the overlay colour.
        foregroundColor = array.getColorStateList(0);
        array.recycle();
    }

    public HoleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Null only before the first draw or after onLayout, so the bitmap is rebuilt once per
        // layout.
        if (bitmap == null) {
            createWindowFrame();
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /* Creates a foreground-coloured overlay bitmap with a rounded hole over each child */
    protected void createWindowFrame() {

        // Same size as the view; ARGB_8888 keeps the alpha needed for transparent holes.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas osCanvas = new Canvas(bitmap);

        RectF outerRectangle = new RectF(0, 0, getWidth(), getHeight());

        Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setColor(foregroundColor == null ? Color.TRANSPARENT : foregroundColor.getDefaultColor());

        osCanvas.drawRect(outerRectangle, outerPaint);

        outerPaint.setColor(Color.TRANSPARENT);
        // SRC_OUT with a transparent source clears the pixels each shape covers, which punches the
        // holes.
        outerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        for (int count = 0; count < getChildCount(); count++) {
            View view = getChildAt(count);

            Rect rect = new Rect();
            rect.left = view.getLeft();
            rect.top = view.getTop();
            rect.bottom = view.getBottom();
            rect.right = view.getRight();

            // Corner radius of 20 dp, rounded to pixels; at density 2 this gives 40.5, truncated
            // to 40.
            int radius = (int) (20 * getContext().getResources().getDisplayMetrics().density + 0.5f);

            RectF rectF = new RectF(rect);
            osCanvas.drawRoundRect(rectF, radius, radius, outerPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Forces the overlay to be rebuilt for the new child positions and size.
        bitmap = null;
    }

    @Override
    public boolean isInEditMode() {
        // Always reports false, even in a layout editor.
        return false;
    }
}
