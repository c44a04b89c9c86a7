package nl.melbelia.mijnsimyo.view.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * ExpandableListView that can open and close a group with its children growing from, or
 * shrinking to, zero height. The animations need an AnimatedExpandableListAdapter; with any other
 * adapter the groups open and close at once.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final int ANIMATION_DURATION = 300;

    private AnimatedExpandableListAdapter mAdapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) adapter : null;
    }

    /**
     * Expands the group; the child views made for it during the next ANIMATION_DURATION ms grow
     * to their full height. Returns false when the group was already expanded.
     */
    public boolean expandGroupWithAnimation(final int groupPos) {
        if (mAdapter == null) {
            return expandGroup(groupPos);
        }
        mAdapter.mGrowingGroups.add(groupPos);
        final boolean expanded = expandGroup(groupPos);
        postDelayed(() -> mAdapter.mGrowingGroups.remove(groupPos), ANIMATION_DURATION);
        return expanded;
    }

    /**
     * Shrinks the visible child views of the group to zero height and collapses the group when
     * that is done. Returns false when the group was not expanded.
     */
    public boolean collapseGroupWithAnimation(final int groupPos) {
        if (!isGroupExpanded(groupPos)) {
            return false;
        }
        final List<View> children = new ArrayList<>();
        final List<Integer> heights = new ArrayList<>();
        if (mAdapter != null) {
            final int firstVisible = getFirstVisiblePosition();
            for (int i = 0; i < getChildCount(); i++) {
                long packed = getExpandableListPosition(firstVisible + i);
                if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
                        && getPackedPositionGroup(packed) == groupPos) {
                    children.add(getChildAt(i));
                    heights.add(getChildAt(i).getHeight());
                }
            }
        }
        if (children.isEmpty()) {
            return collapseGroup(groupPos);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < children.size(); i++) {
                setHeight(children.get(i), Math.max(1, (int) (heights.get(i) * fraction)));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The views go back to the recycler, so they get their own height back first.
                for (View child : children) {
                    restoreHeight(child);
                }
                collapseGroup(groupPos);
            }
        });
        animator.start();
        return true;
    }

    /**
     * Heights the child views had in their layout params before an animation changed them.
     */
    private static final Map<View, Integer> sOriginalHeights = new WeakHashMap<>();

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!sOriginalHeights.containsKey(view)) {
            sOriginalHeights.put(view, params.height);
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    private static void restoreHeight(View view) {
        Integer original = sOriginalHeights.remove(view);
        if (original != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = original;
            view.setLayoutParams(params);
        }
    }

    /**
     * Adapter for AnimatedExpandableListView: subclasses give their children through
     * getRealChildView and getRealChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * Groups whose new child views are animated in.
         */
        private final Set<Integer> mGrowingGroups = new HashSet<>();
        /**
         * Height animations still running, by child view; a view that is handed out again stops its
         * old one.
         */
        private final Map<View, Animator> mRunningAnimators = new WeakHashMap<>();

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            Animator running = mRunningAnimators.get(view);
            if (running != null) {
                running.cancel();
            }
            restoreHeight(view);
            if (!mGrowingGroups.contains(groupPosition) || parent == null) {
                return view;
            }
            // The full height is the layout's fixed height, or else measured at the list's width,
            // before the view is shown at 1 px.
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            int fullHeight = params != null ? params.height : -1;
            if (fullHeight < 0) {
                final int width = parent.getWidth();
                view.measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                fullHeight = view.getMeasuredHeight();
            }
            setHeight(view, 1);
            ValueAnimator animator = ValueAnimator.ofInt(1, Math.max(1, fullHeight));
            animator.setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(animation -> setHeight(view, (int) animation.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mRunningAnimators.remove(view);
                    restoreHeight(view);
                }
            });
            mRunningAnimators.put(view, animator);
            animator.start();
            return view;
        }
    }
}
