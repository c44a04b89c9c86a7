/*
 * Hosts the FAQ area: it reads browse or search mode from its arguments, makes sure the category
 * tree is loaded in browse mode, and then places a first FAQPageFragment into the faq_content
 * container. In browse mode with no cached categories, onCreateView starts the load, and showPage
 * runs later from onDataLoaded; otherwise showPage runs at once. showPage wraps the categories, or
 * nothing for search, in a synthetic root with id -1. The page fragment treats that id as the top
 * level, whose back button leaves the FAQ.
 */
package nl.melbelia.mijnsimyo.controller.fragments.customer_service;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;

public class FAQContainerFragment extends Fragment implements OnDataLoadedListener {
    public static final String TAG = "FAQContainerFragment";
    public static final String ARGS_MODE = "ARGS_MODE";
    public static final String ARGS_SEARCH_QUERY = "ARGS_SEARCH_QUERY";
    public static final String BACK_STACK_ID = "faq_container_back_stack";

    private int mode = FAQPageFragment.MODE_BROWSE;
    private String searchQuery = "";
    private Activity activity;

    /**
     * When true and categories exist, showPage starts at one fixed inner category instead of the
     * full tree; it has to be set before the view is created.
     */
    public boolean shouldShowComplete = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if(b != null) {
            mode = b.getInt(ARGS_MODE, FAQPageFragment.MODE_BROWSE); // browse or keyword search
            searchQuery = b.getString(ARGS_SEARCH_QUERY, ""); // for keyword search
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.customer_service_faq_container, container, false);
        if(mode == FAQPageFragment.MODE_BROWSE && AppFacade.getInstance(getActivity()).getCustomerServiceDataModel().getFAQCategories().isEmpty()) {
            // The page is shown once the categories are loaded, see onDataLoaded.
            AppFacade.getInstance(getActivity()).loadClientServiceFAQCategories(this);
        } else {
            showPage();
        }
        return rootView;
    }

    @Override
    public void onDataLoaded(String page, BaseFragment.ErrorType resultCode) {
        // On an error the page shows with no categories.
        if(isAdded()) {
            showPage();
        }
    }

    private void showPage() {
        CustomerServiceDataModel.SubCategory rootCategory = new CustomerServiceDataModel.SubCategory();
        // -1 is the page fragment's root id; its back button then pops the back stack instead of
        // moving to a parent.
        rootCategory.setId(-1);
        if(mode == FAQPageFragment.MODE_BROWSE) {
            CustomerServiceDataModel serviceDM = AppFacade.getInstance(getActivity()).getCustomerServiceDataModel();
            rootCategory.setName(getString(R.string.service_faq_title));
            rootCategory.setSubCategories(serviceDM.getFAQCategories());

            // Takes the top category at index 2, then its subcategory at index 7, and uses both
            // that node's child categories and its items as the root's content.
            if(shouldShowComplete && !serviceDM.getFAQCategories().isEmpty()) {
                rootCategory.setSubCategories(serviceDM.getFAQCategories()
                        .get(2).getSubCategories().get(7).getSubCategories());
                rootCategory.setItems( serviceDM.getFAQCategories()
                        .get(2).getSubCategories().get(7).getItems());
            }
        } else {
            rootCategory.setName(getString(R.string.service_search_title));
        }

        // The same object is passed as header and as root, so the first page is itself the root
        // that deeper pages return to.
        FAQPageFragment pageFragment = FAQPageFragment.newInstance(rootCategory, rootCategory, mode, searchQuery);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.faq_content, pageFragment, rootCategory.getName());
        // Allows state loss because this can run from the load callback after the activity saved
        // its state, where commit() would throw.
        ft.commitAllowingStateLoss();
    }



}
