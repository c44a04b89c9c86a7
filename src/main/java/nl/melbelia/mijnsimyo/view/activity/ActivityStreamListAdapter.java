/*
 * Feeds an animated expandable list, with activity groups as headers and their activities as
 * children. Group order comes from a LinkedHashMap, which is mirrored into headersList after each
 * change so that list positions map to keys by index. getRealChildView builds a child row from one
 * Activity, or an empty placeholder when a group has no items. getGroupView styles a header by its
 * group type. Child ids are built from the group and child positions, and group ids from the group
 * object's hash.
 */
package nl.melbelia.mijnsimyo.view.activity;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.utils.apiclient.service.ActivityStreamService;
import nl.melbelia.mijnsimyo.view.common.AnimatedExpandableListView;

/**
 * The activity stream feed list adapter.
 * TODO: create seperate Classes for the HeaderGroup and the FeedListItem views for better caching/reuse/recycling
 */
public class ActivityStreamListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

	/**
	 * Snapshot of listData's keys in insertion order, rebuilt by setData, removeGroupData and
	 * setGroupData. It is null until setData runs, which getGroupCount treats as zero groups.
	 */
	private ArrayList<ActivityGroupPair> headersList;
	private LinkedHashMap<ActivityGroupPair, ArrayList<ActivityStreamService.Activity>> listData = new LinkedHashMap<>();
	private Context context;
	private static final long GROUP_ID_BASE = 1000;

	public ActivityStreamListAdapter(Context context) {
		this.context = context;
	}

	public ActivityStreamListAdapter(Context context, LinkedHashMap<ActivityGroupPair, ArrayList<ActivityStreamService.Activity>> listData) {
		this(context);
		setData(listData);
	}

	public void setData(LinkedHashMap<ActivityGroupPair, ArrayList<ActivityStreamService.Activity>> listData) {
		// Keeps the caller's map itself, so later setGroupData and removeGroupData calls also
		// change that map.
		this.listData = listData;
		headersList = new ArrayList<>(this.listData.keySet());
	}

	public void removeGroupData(ActivityGroupPair activityMonthPair){
		listData.remove(activityMonthPair);
		headersList = new ArrayList<>(this.listData.keySet());
	}

	public void setGroupData(ActivityGroupPair activityMonthPair, ArrayList<ActivityStreamService.Activity> data){
		// Putting an existing key keeps its original position, because LinkedHashMap keeps
		// insertion order on re-insert; a new key goes last.
		listData.put(activityMonthPair, data);
		headersList = new ArrayList<>(this.listData.keySet());
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		try {
			// A bad position or a group without a list ends in the catch and gives a null result.
			return listData.get(headersList.get(groupPosition)).get(childPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public View getRealChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// empty view
		if (getChildrenCount(groupPosition) <= 0) {
			// Placeholder row for a group with no items, returned before any Activity is read.
			return inflater.inflate(R.layout.activity_stream_feed_empty, null);
		}

		// data view
		final ActivityStreamService.Activity feedItem = (ActivityStreamService.Activity) getChild(groupPosition, childPosition);
		if (feedItem == null) {
			Log.d("Activity stream adapter", "ch:" + childPosition + " p:" + groupPosition);
		}
		// A fresh row is inflated on every call, and convertView is not reused.
		convertView = inflater.inflate(R.layout.activity_stream_feed_child_item, null);

		((TextView) convertView.findViewById(R.id.feed_title)).setText(feedItem.getTitle());

		// show the call-to-action text in the 'haffer' font
		TextView tvBody = (TextView) convertView.findViewById(R.id.feed_body);
		if (feedItem.getApiCtaText() != null) {
			// For example, plain text "Bundle used" with CTA "View" becomes "Bundle used View",
			// and only the "View" part is given the custom span.
			final String str = String.format("%s %s", feedItem.getApiPlainText(), feedItem.getApiCtaText());
			tvBody.setText(Utils.setCustomFontTypeSpan(context, str, feedItem.getApiCtaText(), "fonts/haffer_semi_bold.ttf"));
		} else {
			tvBody.setText(feedItem.getApiPlainText());
		}

		final TextView tvDate = (TextView) convertView.findViewById(R.id.feed_date);
		tvDate.setText(formatDate(feedItem.getActivityDate()));

		if (feedItem.getCategory() != null) {
			final ImageView iconView = (ImageView) convertView.findViewById(R.id.feed_icon);
			// A category of "Data" becomes the drawable name as_icon_data; with no category, the
			// layout's default icon stays.
			final String iconType = String.format("as_icon_%s", feedItem.getCategory().toLowerCase());
			iconView.setImageResource(Utils.GetResourceIdByName(context, iconType, "drawable"));
		}

		// Unread items are marked activated so the row layout can style them apart.
		convertView.setActivated(!feedItem.getRead());

		return convertView;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return headersList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return headersList != null ? headersList.size() : 0;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Unlike child rows, group rows reuse convertView when one is given.
		if (convertView == null) {
			LayoutInflater infalInflater = LayoutInflater.from(context);
			convertView = infalInflater.inflate(R.layout.activity_stream_feed_group_item, parent, false);
		}

		ActivityGroupPair feedGroupPair = (ActivityGroupPair) getGroup(groupPosition);
		switch (feedGroupPair.type) {
			case PRIORITY_GROUP:
				ActivityPriorityGroupPair priorityGroupPair = (ActivityPriorityGroupPair) feedGroupPair;
				TextView priorityTitle = (TextView) convertView.findViewById(R.id.group_title);
				priorityTitle.setText(priorityGroupPair.getTitle());
				priorityTitle.setTextColor(context.getResources().getColor(R.color.yoranje));
				break;
			case MONTH_YEAR_GROUP:
				ActivityMonthGroupPair monthGroupPair = (ActivityMonthGroupPair) feedGroupPair;
				TextView monthTitle = (TextView) convertView.findViewById(R.id.group_title);
				monthTitle.setText(monthGroupPair.getTitle());
				monthTitle.setTextColor(context.getResources().getColor(R.color.arsenicGrey));
				break;
		}
		return convertView;
	}

	private String formatDate(Date date) {
		// A null date or a formatting error leaves the result empty.
		String result = "";
		if (date != null) {
			try {
				final Calendar cal = Calendar.getInstance();
				cal.setTime(date);
				// day of month followed by the short month name
				final String dailyDateFull = String.format("%s %s", cal.get(Calendar.DAY_OF_MONTH), Utils.getShortMonthName(cal.get(Calendar.MONTH)));
				result = dailyDateFull;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@Override
	public int getRealChildrenCount(int groupPosition) {
		// Counts only the group's real items; the placeholder branch in getRealChildView depends
		// on this being zero.
		return listData != null ? listData.get(headersList.get(groupPosition)).size() : 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Group 2, child 5 gives 2 * 1000 + 5 = 2005.
		return groupPosition * GROUP_ID_BASE + childPosition;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Taken from the group itself, so an expanded group keeps its id when an earlier group is removed or re-added.
		return headersList.get(groupPosition).hashCode();
	}

	/**
	 * Interface definition for the callback to be invoked when new activity stream feed lists have been loaded.
	 */
	public interface OnActivityFeedDataLoadedListener {
		/**
		 * Delivers one header with its loaded activities, matching the arguments of setGroupData.
		 */
		void onGroupDataLoaded(ActivityGroupPair headerItem, ArrayList<ActivityStreamService.Activity> feedItemsList);
	}
}
