/*
 * Drives an animated expandable list of invoice cost categories: each group is a top-level
 * Category with its total and a colored box, and each child is a subcategory with its total.
 * setData must be called before the list asks for groups; it drops the categories at input
 * positions 2 and 3 when their total is 0. A child row shows an arrow only when one of its usage
 * entries has a real description. onGrouItemClicked turns a group's arrow between 0 and 180
 * degrees with a CustomRotationAnimation.
 */
package nl.melbelia.mijnsimyo.model.common.usage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceDetailDataModel;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.AnimatedExpandableListView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public class CostOverviewExpandListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    /**
     * Milliseconds for the arrow turn, run at a constant rate by the linear interpolator.
     */
    private static final int ROT_ANIMATION_DURATION = 300;
    private static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

    /**
     * Group positions, used to skip categories in setData and to pick a box color in
     * setBackgroundResource.
     */
    private static final int GROUP_MY_BUNDLES = 0;
    private static final int GROUP_OUTSIDE_BUNDLES = 1;
    private static final int GROUP_REMAINING = 2;
    private static final int GROUP_DISCOUNTS = 3;
    private static final int GROUP_EMPTY = -1;

    /**
     * Stored in each CustomRotationAnimation so that an expand turn can be told apart from a
     * collapse turn.
     */
    private static final int EXPAND_ANIM_ID = 0;
    private static final int COLLAPSE_ANIM_ID = 1;

    /**
     * A description equal to this literal text counts as missing in isChildSelectable.
     */
    private static final String NULL_STRING = "null";

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null until setData receives a non-null list; the group and child methods read it directly.
     */
    private ArrayList<InvoiceDetailDataModel.Category> categories;

    private RotateAnimation createAnimation(int animID, float fromDegrees, float toDegrees) {
        // The pivot sits at half the arrow's own width and height, so the arrow turns about its
        // center; fill-after keeps the end angle once the turn stops.
        CustomRotationAnimation rotate = new CustomRotationAnimation(animID, fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(ANIMATION_INTERPOLATOR);
        rotate.setDuration(ROT_ANIMATION_DURATION);
        rotate.setFillAfter(true);
        return rotate;
    }

    public CostOverviewExpandListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The positions tested are those of the input list, so only the third and fourth categories
     * can be dropped. The kept ones are renumbered from 0, and those are the positions the later
     * methods see. A null argument keeps the current list.
     */
    public void setData(ArrayList<InvoiceDetailDataModel.Category> categories) {
        if (categories != null) {
            ArrayList<InvoiceDetailDataModel.Category> filteredCategories = new ArrayList<>();
            for (int groupPos = 0; groupPos < categories.size(); groupPos++) {
                InvoiceDetailDataModel.Category category = categories.get(groupPos);
                boolean shouldSkip = false;
                // Don't show remaining and discount categories if the total is 0
                if (category.getTotal() == 0) {
                    if ((groupPos == GROUP_DISCOUNTS) || (groupPos == GROUP_REMAINING)) {
                        shouldSkip = true;
                    }
                }

                if (!shouldSkip) {
                    filteredCategories.add(category);
                }
            }

            this.categories = filteredCategories;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child is a subcategory. It is selectable when any of its usage entries has a
        // description that is non-null, non-empty and not the text null; an empty entry list gives
        // false.
        InvoiceDetailDataModel.Category child = (InvoiceDetailDataModel.Category) getChild(groupPosition, childPosition);

        if (child != null) {
            ArrayList<UsageEntry> items = child.getItems();
            for (int idx = 0; idx < items.size(); idx++) {
                UsageEntry item = items.get(idx);

                if (item != null) {
                    String desc = item.getDescription();
                    if ((desc != null) && (desc.length() > 0) && !NULL_STRING.equals(desc)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        InvoiceDetailDataModel.Category category = (InvoiceDetailDataModel.Category) getGroup(groupPosition);

        if (convertView == null) {
            // Recycled views are reused, but no holder is stored as a tag, so the views are looked
            // up again on every call.
            convertView = layoutInflater.inflate(R.layout.cost_list_group, parent, false);
        }

        // Create holder
        GroupViewHolder holder = new GroupViewHolder();

        // Find references to UI elements
        holder.title = (CustomFontTextView) convertView.findViewById(R.id.title);
        holder.total = (CustomFontTextView) convertView.findViewById(R.id.total);
        holder.arrow = convertView.findViewById(R.id.arrow);
        holder.colorBox = convertView.findViewById(R.id.color_box);

        holder.title.setText(category.getName());
        holder.total.setText(Utils.formatFloat(category.getTotal()));

        // INVISIBLE rather than GONE keeps the arrow's space, so a zero-total row keeps the same
        // layout as the others.
        holder.arrow.setVisibility((category.getTotal() == 0) ? View.INVISIBLE : View.VISIBLE);

        setBackgroundResource(groupPosition, holder.colorBox);

        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // Counts the subcategories, the same list that getChild reads.
        return categories.get(groupPosition).getCategories().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Out-of-range positions return null instead of throwing.
        if (groupPosition < categories.size()) {
            ArrayList<InvoiceDetailDataModel.Category> subcategories = categories.get(groupPosition).getCategories();
            if (childPosition < subcategories.size()) {
                return subcategories.get(childPosition);
            }
        }

        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemViewHolder holder;

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.cost_list_item, parent, false);

            holder = new ItemViewHolder();

            holder.description = (CustomFontTextView) convertView.findViewById(R.id.description);
            holder.value = (CustomFontTextView) convertView.findViewById(R.id.value);
            holder.arrow = convertView.findViewById(R.id.arrow);

            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        InvoiceDetailDataModel.Category child =
                (InvoiceDetailDataModel.Category) getChild(groupPosition, childPosition);

        // A null child leaves the texts as they were; the arrow still follows isChildSelectable,
        // which returns false for a null child.
        if (child != null) {
            holder.description.setText(child.getName());
            holder.value.setText(Utils.formatFloat(child.getTotal()));
        }

        boolean isSelectable = isChildSelectable(groupPosition, childPosition);
        holder.arrow.setVisibility(isSelectable ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }

    public void onGrouItemClicked(View obj, boolean isExpanded) {
        View arrow = obj.findViewById(R.id.arrow);
        // When isExpanded is true the arrow turns from 180 back to 0 degrees, otherwise from 0 to
        // 180, and fill-after holds it at the end angle.
        if (isExpanded) {
            arrow.setAnimation(createAnimation(COLLAPSE_ANIM_ID, 180f, 0f));
        } else {
            arrow.setAnimation(createAnimation(EXPAND_ANIM_ID, 0f, 180f));
        }
    }

    private void setBackgroundResource(int groupPosition, View box) {
        // Starts at -1, so positions with no case, meaning 3 and up and including GROUP_DISCOUNTS,
        // hide the box. Resource ids are positive, so the test below separates the two outcomes.
        int id = -1;
        switch (groupPosition) {
            case GROUP_MY_BUNDLES:
                id = R.drawable.box_dreamy_blue_rounded;
                break;
            case GROUP_OUTSIDE_BUNDLES:
                id = R.drawable.box_ocean_teal_rounded;
                break;
            case GROUP_REMAINING:
                id = R.drawable.box_aqua_blue_rounded;
                break;
            case GROUP_EMPTY:
                id = R.drawable.box_frosty_grey_rounded;
                break;
        }

        if (id >= 0) {
            box.setVisibility(View.VISIBLE);
            box.setBackground(context.getResources().getDrawable(id));
        } else {
            box.setVisibility(View.GONE);
        }
    }

    private static class ItemViewHolder {
        CustomFontTextView description;
        CustomFontTextView value;
        View arrow;
    }

    public static class GroupViewHolder {
        public CustomFontTextView title;
        public CustomFontTextView total;
        public View arrow;
        public View colorBox;
    }

    /**
     * A RotateAnimation carrying an extra int id. Each constructor stores its first argument as
     * that id, readable through getCustomID, and passes the rest to the matching RotateAnimation
     * constructor.
     */
    public static class CustomRotationAnimation extends RotateAnimation {
        private int customID;

        public int getCustomID() {
            return customID;
        }

        public void setCustomID(int id) {
            customID = id;
        }

        public CustomRotationAnimation(int animID, Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            customID = animID;
        }

        public CustomRotationAnimation(int animID, float fromDegrees, float toDegrees) {
            super(fromDegrees, toDegrees);
            customID = animID;
        }

        public CustomRotationAnimation(int animID, float fromDegrees, float toDegrees, float pivotX, float pivotY) {
            super(fromDegrees, toDegrees, pivotX, pivotY);
            customID = animID;
        }

        public CustomRotationAnimation(int animID, float fromDegrees, float toDegrees,
                                       int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
            super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
            customID = animID;
        }
    }
}
