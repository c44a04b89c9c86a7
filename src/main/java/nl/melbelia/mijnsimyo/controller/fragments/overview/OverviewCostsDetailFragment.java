/*
 * Shows one sub-category of the invoice detail. Group and child indices from the arguments pick a
 * nested category in the invoice detail model from AppFacade. Its name and formatted total fill
 * the header, and its usage entries are sorted newest first and bound to the list. The close
 * button pops the back stack, and a screen view is logged with the category name. The tab bar is
 * hidden on resume and shown again on stop.
 */
package nl.melbelia.mijnsimyo.controller.fragments.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.usage.UsageEntry;
import nl.melbelia.mijnsimyo.model.common.usage.UsageListAdapter;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceDetailDataModel;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

/**
 * A Fragment that shows in further detail what costs a user's invoice consists of.
 *
 */
public class OverviewCostsDetailFragment extends Fragment {
	public static final String BACK_STACK_ID = "overview_cots_detail";
	
	/**
	 * The keys are built from BACK_STACK_ID, so ARGS_GROUP_ID is "overview_cots_detail_Group_id".
	 */
	public static final String ARGS_GROUP_ID = BACK_STACK_ID +"_Group_id";
	public static final String ARGS_CHILD_ID = BACK_STACK_ID +"_Child_id";

	/**
	 * Caches the looked-up views and is stored as the root view's tag, so a reused view skips
	 * findViewById.
	 */
	private static class ViewHolder {
		public CustomFontTextView title;
		public CustomFontTextView total;
		public ListView listView;
		public View close;
	}

	/**
	 * Kept across onCreateView calls, so the layout is inflated only the first time and later
	 * calls reuse it and its tag.
	 */
	private View view;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = getArguments();

		// getInt returns 0 for a missing key, which selects the first group or child.
		int groupId = args.getInt(ARGS_GROUP_ID);
		int childId = args.getInt(ARGS_CHILD_ID);
		
		ViewHolder holder = null;
		String categoryName = null;
		
		if (view == null) {
			view = inflater.inflate(R.layout.overview_costs_detail, container, false);
			
            holder = new ViewHolder();
            holder.title =  (CustomFontTextView) view.findViewById(R.id.page_title);
            holder.total = (CustomFontTextView) view.findViewById(R.id.total);
            holder.listView = (ListView) view.findViewById(R.id.detail_list);
            holder.close = view.findViewById(R.id.close_button);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
		
		try {
			InvoiceDetailDataModel invoiceDetail = AppFacade.getInstance(getActivity()).getInvoiceDetailDataModel();
			
			// groupId indexes the top-level categories and childId that group's sub-categories. An
			// index out of range is caught below, which leaves the views unfilled and categoryName
			// null.
			InvoiceDetailDataModel.Category category = invoiceDetail.getCategories().get(groupId);
	        category = category.getCategories().get(childId);

	        categoryName = category.getName();
	        holder.title.setText(categoryName);
	        holder.total.setText(Utils.formatFloat(category.getTotal()));
	        ArrayList<UsageEntry> items = category.getItems();

	        // Sorts the list getItems returns in place. Entries dated 3 Mar, none and 5 Mar end up
	        // as 5 Mar, 3 Mar, then the undated one.
	        Collections.sort(items, new Comparator<UsageEntry>() {
	            @Override
	            public int compare(UsageEntry lhs, UsageEntry rhs) {
	                // Entries without a date are placed after all dated entries.
	                if (lhs.getDateTime() == null) {
	                    return (rhs.getDateTime() == null) ? 0 : 1;
	                }
	                if (rhs.getDateTime() == null) {
	                    return -1;
	                }

	                // Comparing rhs to lhs reverses natural order, giving descending dates.
	                return rhs.getDateTime().compareTo(lhs.getDateTime());
	            }
	        });

	        UsageListAdapter adapter = new UsageListAdapter(getActivity(), R.layout.cost_detail_list_item, items, 0);
	        holder.listView.setAdapter(adapter);
		}
		catch (IndexOutOfBoundsException exception) {
			exception.printStackTrace();
		}
		
		// Set outside the try so the screen can still be closed when the category lookup failed.
		holder.close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().getSupportFragmentManager().popBackStack();
				FirebaseAnalyticsTracker.ButtonClick("close_screen", "button_close_screen", "cost_detail", null);
			}
		});

        Bundle bundle = new Bundle();
        // If the lookup failed, the screen view is logged with an empty bundle.
        if(categoryName != null){
            bundle.putString("typeOfCost",categoryName);
        }

        FirebaseAnalyticsTracker.ScreenView("cost_detail", bundle);

		return view;
	}
	
	@Override
	public void onResume() {
		((TabActivity)getActivity()).hideTabBar();
		super.onResume();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		((TabActivity)getActivity()).showTabBar();
	}
}
