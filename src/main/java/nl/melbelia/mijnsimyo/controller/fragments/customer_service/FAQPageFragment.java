/*
 * Shows one level of the FAQ as a list, or a list of search results, and moves between levels by
 * replacing itself in the faq_content container with a new instance. Each instance gets its
 * current category and the shared root through setters, while mode and search query travel in the
 * arguments. In browse mode onCreateView fills the list from the category; in search mode it shows
 * a search box and asks AppFacade for results, which come back through onDataLoaded. Clicking a
 * category opens the next level, and clicking an item opens FAQAnswerFragment with this instance
 * as its return target. The header back button walks to the parent, to the root, or out of the
 * FAQ.
 */
package nl.melbelia.mijnsimyo.controller.fragments.customer_service;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.controller.fragments.AnalyticsTrackable;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel;
import nl.melbelia.mijnsimyo.model.common.customer_service.FAQListAdapter;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.CustomerServiceContactView;

public class FAQPageFragment extends Fragment implements OnDataLoadedListener, AdapterView.OnItemClickListener, AnalyticsTrackable{
    public static final String TAG = "FAQPageFragment";
    public static final int MODE_SEARCH = 0;
    public static final int MODE_BROWSE = 1;
    /**
     * Id given to the synthetic roots built by FAQContainerFragment and by onDataLoaded.
     */
    private static final int ROOT_CATEGORY_ID = -1;

    private int mode;    // 0 == non-hierarchical list, ex. search results
	/**
	 * View references set in onCreateView; listHeaderView keeps the current search header so
	 * populateList can remove it before adding a new one.
	 */
	ListView listView;
	View listHeaderView;
	CustomFontTextView titleView;
	CustomFontEditText searchBox;

    /**
     * Current level and top of the tree are not stored in the arguments, so a fragment recreated
     * by the system starts with both null and onCreateView sets up no title, list or back button.
     */
    private CustomerServiceDataModel.SubCategory subCategory;
    private CustomerServiceDataModel.SubCategory rootCategory;
	
    /**
     * Query from the arguments; a search runs at view creation only when it is non-empty.
     */
    private String searchQuery = "";
    private String screenTitle = "";        // for Google Analytics event

    public FAQPageFragment() {

    }

    /**
     * Should be called before the view is created; goNextCategory also assigns the field directly.
     */
    public void setSubCategory(CustomerServiceDataModel.SubCategory category) {
        this.subCategory = category;
    }

    public CustomerServiceDataModel.SubCategory getRootCategory() {
        return rootCategory;
    }

    public void setRootCategory(CustomerServiceDataModel.SubCategory category) {
        this.rootCategory = category;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if(b != null) {
            // Falls back to browse when the key is absent; with no arguments at all, mode keeps
            // its default 0, which is MODE_SEARCH.
            mode = b.getInt(FAQContainerFragment.ARGS_MODE, MODE_BROWSE);
            searchQuery = b.getString(FAQContainerFragment.ARGS_SEARCH_QUERY, "");
        }
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup v = (ViewGroup) inflater.inflate(
				R.layout.customer_service_faq_page, container, false);
		titleView = (CustomFontTextView) v.findViewById(R.id.service_main_header_title);
		listView = (ListView)v.findViewById(R.id.listview);
        listView.setOnItemClickListener(this);
        searchBox = (CustomFontEditText)v.findViewById(R.id.search_box);
		
		// Title, list, footer and back button are set up only when a category was given; the
		// screen view is logged either way.
		if(subCategory != null) {
            screenTitle = subCategory.getName(); // for Google Analytics event
			titleView.setText(screenTitle);

            if(mode == MODE_BROWSE) {
                populateList(subCategory);
            } else {
                // SEARCH MODE
                enableSearchBox();
                if(!TextUtils.isEmpty(searchQuery)) {
                    loadSearchResultFromBackend(searchQuery);
                }
            }

            // The contact footer gets the current category's name and id and a reference to this
            // page.
            CustomerServiceContactView contactView = new CustomerServiceContactView(getActivity());
            contactView.init(subCategory.getName(), subCategory.getId(), this);
            listView.addFooterView(contactView);

			
			v.findViewById(R.id.header_back_button).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
                    // Three outcomes: root id -1 leaves the FAQ by popping the back stack, a
                    // category with no parent returns to the root page, and any other category
                    // returns to its parent, both of these with the backward slide.
                    CustomerServiceDataModel.SubCategory parentCat = subCategory.getParent();
                    if(subCategory.getId() == ROOT_CATEGORY_ID) {
                        // Go back to root FAQ page
                        closePage();
                    } else {
                        if(parentCat == null) {
                            // Go back to the root list
                            goNextCategory(rootCategory, true);
                        } else {
                            // Go back to parent category
                            goNextCategory(parentCat, true);
                        }
                    }
				}
			});

		}

        // The subject is the category name, or empty when no category was set.
        Bundle params = new Bundle();
        params.putString("subject", screenTitle);
        FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName(), params);
		
		return v;
	}

    /**
     * Results arrive later through onDataLoaded; AppFacade keeps them in its
     * CustomerServiceDataModel instead of passing them in the callback.
     */
    protected void loadSearchResultFromBackend(String query) {
        AppFacade appFacade = AppFacade.getInstance(getActivity());
        appFacade.loadClientServiceFAQSearch(this, query);
    }

    @Override
    public void onDataLoaded(String dataName, BaseFragment.ErrorType errorType) {
        // The callback may come after this page was replaced; getString and getActivity below need
        // an attached fragment.
        if(!isAdded()) {
            return;
        }

        // Only the search task or a null name is handled; loads with other names are ignored.
        if("LoadFAQSearchTask".equals(dataName) || dataName == null) {
            // search result page
            CustomerServiceDataModel.SubCategory searchResultCat = new CustomerServiceDataModel.SubCategory();
            searchResultCat.setId(ROOT_CATEGORY_ID);
            searchResultCat.setName(getString(R.string.service_search_title));
            // On any error, or when the result list is null, no items are set on the result
            // category.
            if (errorType == BaseFragment.ErrorType.NO_ERROR) {
                AppFacade appFacade = AppFacade.getInstance(getActivity());
                CustomerServiceDataModel csDataModel = appFacade.getCustomerServiceDataModel();
                ArrayList<CustomerServiceDataModel.Item> searchResult = csDataModel.getFAQSearchResult();
                if(searchResult != null) {
                    searchResultCat.setItems(searchResult);
                }
            }
            // The result category becomes both current and root, so its id -1 makes the back
            // button close the page, and it is the root that deeper levels return to.
            setSubCategory(searchResultCat);
            setRootCategory(subCategory);
            populateList(subCategory);
            hideKeyboard();
        }
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading through the AdapterView's adapter counts header and footer rows; those rows
        // carry null data, so neither branch below runs for them and only the search box is
        // cleared.
        Object item = parent.getAdapter().getItem(position);
        if(item instanceof CustomerServiceDataModel.SubCategory) {
            CustomerServiceDataModel.SubCategory subCat = (CustomerServiceDataModel.SubCategory)item;
            ArrayList<CustomerServiceDataModel.SubCategory> childCategories = subCat.getSubCategories();
            ArrayList<CustomerServiceDataModel.Item> childItems = subCat.getItems();
            // A category with no subcategories and exactly one item skips a one-row list: 0
            // subcategories and 1 item opens that answer directly, while 0 and 2 opens a new
            // level, as does a null list of either kind.
            if(childCategories != null && childCategories.isEmpty() && childItems != null && childItems.size() == 1) {
                // try to go deep into one item
                CustomerServiceDataModel.Item item2 = childItems.get(0);
                showAnswerPage(item2);
            } else {
                goNextCategory(subCat, false);
            }
            FirebaseAnalyticsTracker.ButtonCategoryClick("service", "service_faq",
                    "button_service_faq", getAnalyticsScreenName(), subCat.getName());
        } else if(item instanceof CustomerServiceDataModel.Item) {
            CustomerServiceDataModel.Item item2 = (CustomerServiceDataModel.Item)item;
            showAnswerPage(item2);
            FirebaseAnalyticsTracker.ButtonCategoryClick("service", "service_faq",
                    "button_service_faq", getAnalyticsScreenName(), item2.getTitle());
        }
        // The search box is cleared after every click, also in browse mode where it stays hidden.
        searchBox.setText(new SpannableStringBuilder());
	}
	
	/**
	 * Builds the rows as all subcategories followed by all items, so categories sit above answers;
	 * 2 subcategories and 3 items give 5 rows, the items at positions 2 to 4.
	 */
	private void populateList(CustomerServiceDataModel.SubCategory rootCategory) {
        if (listView == null || rootCategory == null)
            return;
        ArrayList list = new ArrayList<>();
        list.addAll(rootCategory.getSubCategories());
        list.addAll(rootCategory.getItems());

        FAQListAdapter adapter = new FAQListAdapter(getActivity(), R.layout.customer_service_faq_row, list);
		
		// In search mode the old header is removed first, so repeated searches don't stack
		// headers; the new header is added before setAdapter.
		if(mode == MODE_SEARCH) {
            if(listHeaderView != null) {
                listView.removeHeaderView(listHeaderView);
            }

            listHeaderView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.customer_service_search_header, null, false);
            CustomFontTextView header = (CustomFontTextView) listHeaderView.findViewById(R.id.header);
            if(list.size() > 0) {
                // Each "#" in the resource text is replaced by the row count, so 12 rows show as
                // 12.
                header.setText(getString(R.string.service_search_total).replace("#",
                        Integer.toString(list.size()))); // show total hits
                listHeaderView.findViewById(R.id.hint).setVisibility(View.GONE);
            } else {
                // No Results found
                header.setText(getString(R.string.service_search_none_title));
            }
            // Added with null data and not selectable, and the adapter is told about it through
            // setHasHeader.
            listView.addHeaderView(listHeaderView, null, false);
            adapter.setHasHeader(true);
		}
		listView.setAdapter(adapter);
	}

    /**
     * Mode and query go into the arguments Bundle, while both categories are only set on the
     * instance.
     */
    public static FAQPageFragment newInstance(CustomerServiceDataModel.SubCategory header,
                                              CustomerServiceDataModel.SubCategory rootCategory,
                                              int mode, String searchQuery) {
        FAQPageFragment p = new FAQPageFragment();
        p.setSubCategory(header);
        p.setRootCategory(rootCategory);
        Bundle args = new Bundle();
        args.putInt(FAQContainerFragment.ARGS_MODE, mode);
        args.putString(FAQContainerFragment.ARGS_SEARCH_QUERY, searchQuery);
        p.setArguments(args);
        return p;
    }

    /**
     * Also points this instance's own subCategory at the target before replacing it with a new
     * page.
     */
    public void goNextCategory(CustomerServiceDataModel.SubCategory cat, boolean isPrevious) {
        if(cat != null) {
            subCategory = cat;
            // The new page shares the root and mode but gets an empty query, so it never runs a
            // search when it is created.
            FAQPageFragment fragment = newInstance(cat, rootCategory, mode, "");
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            // Forward moves slide in from the right, backward ones from the left.
            if(!isPrevious) {
                fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_from_right,
                        R.anim.slide_out_to_left);
            } else {
                fragmentTransaction.setCustomAnimations(
                        R.anim.slide_in_from_left,
                        R.anim.slide_out_to_right);
            }
            // Not added to the back stack, so levels replace each other in place; going up a level
            // is done through the header back button.
            fragmentTransaction.replace(R.id.faq_content, fragment, FAQPageFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    public void showAnswerPage(CustomerServiceDataModel.Item item) {
        if(item != null) {
            FAQAnswerFragment fragment = new FAQAnswerFragment();
            // This instance becomes the answer's return target, so going back shows the same page
            // object with its current category.
            fragment.setAnswerItem(item, this);
            Bundle args = new Bundle();
            // Passes the mode on so the answer reports the matching analytics screen name.
            args.putInt(FAQContainerFragment.ARGS_MODE, mode);
            fragment.setArguments(args);
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(
                    R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left);
            fragmentTransaction.replace(R.id.faq_content, fragment, FAQAnswerFragment.TAG);
            fragmentTransaction.commit();
        }
    }

    public void closePage() {
    	// pop the last fragment off the stack
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void enableSearchBox() {
        searchBox.setVisibility(View.VISIBLE);

        // add listener for ENTER and, if pressed, load the search results
        searchBox.setOnKeyListener((v, keyCode, event) -> {
            // Reacts on key release, so one Enter press triggers once; returning false lets the
            // box handle the key as well.
            if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                // get the text
                if(searchBox.getText() != null) {
                    String query = searchBox.getText().toString();
                    // Non-empty text starts a new search from this same page, and onDataLoaded
                    // then rebuilds the list.
                    if(!TextUtils.isEmpty(query)) {
                        loadSearchResultFromBackend(query);
                    } else {
                        searchBox.clearFocus(); // reset focus so keyboard doesn't show on hitting ENTER
                        hideKeyboard();
                    }
                }
            }
            return false;
        });
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the search box's window token, which works in both modes as long as the view
        // exists.
        imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
    }

    @Override
    public String getAnalyticsScreenName() {
        // MODE_SEARCH maps to the search result screen, and any other mode to the detail screen.
        return mode == MODE_SEARCH
                ? "service_search_result" : "service_faq_detail";
    }
}
