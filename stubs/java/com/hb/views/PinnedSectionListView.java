// Stand-in for com.hb.views.PinnedSectionListView, written for this project (the library is served by no
// registry here). A ListView whose adapter marks some view types as section headers; while the current
// section's header row is scrolled (partly) out of view, a copy of it is drawn pinned at the top, pushed
// up by the next header, with an optional shadow below. Touches on the pinned copy are not handled.
package com.hb.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        /** True for the view types drawn pinned at the top while their section is shown. */
        boolean isItemViewTypePinned(int viewType);
    }

    private OnScrollListener delegateScrollListener;
    private boolean shadowVisible = true;
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0x40000000, 0x00000000});
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedTranslateY;
    private ListAdapter observedAdapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override public void onChanged() { resetPinned(); }
        @Override public void onInvalidated() { resetPinned(); }
    };

    public PinnedSectionListView(Context context) { super(context); init(); }

    public PinnedSectionListView(Context context, AttributeSet attrs) { super(context, attrs); init(); }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); init(); }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (delegateScrollListener != null) delegateScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updatePinned(firstVisibleItem, visibleItemCount);
                if (delegateScrollListener != null) delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) { delegateScrollListener = listener; }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (observedAdapter != null) observedAdapter.unregisterDataSetObserver(observer);
        observedAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        resetPinned();
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updatePinned(getFirstVisiblePosition(), getChildCount());
    }

    private void resetPinned() {
        pinnedView = null;
        pinnedPosition = -1;
        invalidate();
    }

    private boolean isPinned(int position) {
        ListAdapter adapter = getAdapter();
        ListAdapter inner = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        if (!(inner instanceof PinnedSectionListAdapter) || position < 0 || position >= adapter.getCount()) return false;
        int type = adapter.getItemViewType(position);
        return type >= 0 && ((PinnedSectionListAdapter) inner).isItemViewTypePinned(type);
    }

    private void updatePinned(int first, int visibleCount) {
        ListAdapter adapter = getAdapter();
        if (adapter == null || getChildCount() == 0 || getWidth() == 0) { if (pinnedView != null) resetPinned(); return; }
        int section = -1;
        for (int p = Math.min(first, adapter.getCount() - 1); p >= 0; p--) if (isPinned(p)) { section = p; break; }
        if (section < 0 || (section == first && getChildAt(0).getTop() >= getListPaddingTop())) { if (pinnedView != null) resetPinned(); return; }
        if (section != pinnedPosition || pinnedView == null) {
            View view = adapter.getView(section, null, this);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int width = getWidth() - getListPaddingLeft() - getListPaddingRight();
            int heightSpec = lp != null && lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            pinnedView = view;
            pinnedPosition = section;
        }
        pinnedTranslateY = 0;
        for (int p = first + 1; p < first + visibleCount && p - first < getChildCount(); p++) {
            if (!isPinned(p)) continue;
            int top = getChildAt(p - first).getTop() - getListPaddingTop();
            if (top < pinnedView.getHeight()) pinnedTranslateY = top - pinnedView.getHeight();
            break;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedView == null) return;
        int save = canvas.save();
        canvas.translate(getListPaddingLeft(), getListPaddingTop() + pinnedTranslateY);
        pinnedView.draw(canvas);
        if (shadowVisible) {
            int h = Math.round(8 * getResources().getDisplayMetrics().density);
            shadow.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + h);
            shadow.draw(canvas);
        }
        canvas.restoreToCount(save);
    }
}
