/*
 * Shows the billing screen as an expandable list of invoices grouped by year, and opens a chosen
 * invoice either as a downloaded PDF or as a cost overview screen. loadData asks AppFacade for
 * invoice data with this fragment as listener. onDataLoaded then routes by task name: the invoice
 * task builds the list, and the PDF task writes, opens or shares the PDF. Every PDF goes to one
 * cache file whose name the write, open, share and delete calls share, so each download replaces
 * the previous one. onCreateView returns a FrameLayout shell whose contents refreshCurrentView
 * replaces with the freshly built list.
 */
package nl.melbelia.mijnsimyo.controller.fragments.invoices;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.controller.fragments.overview.OverviewCostsFragment;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceListAdapter;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceListChild;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceListGroup;
import nl.melbelia.mijnsimyo.utils.Utils;

/**
 * UI controller screen Billing
 *
 */
public class InvoicesFragment extends BaseFragment implements OnDataLoadedListener {

    /**
     * Cache file name used for every downloaded invoice PDF; the convert, open, share and remove
     * calls all receive this same name, so they act on one file.
     */
    private static final String PDF_CACHE_FILENAME = "6gbe35n65n";

    /**
     * Kept from onAttach and used as the context for AppFacade, view inflation and the list
     * adapter.
     */
    private Activity activity;
    private View viewContainer;
    /**
     * Groups taken from the invoice data model in initializeView; onInvoiceItemClicked indexes
     * into it with the positions the ExpandableListView reports, so it must be the same list
     * handed to the adapter.
     */
    private ArrayList<InvoiceListGroup> expListItems;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wrapper must stay a FrameLayout, because refreshCurrentView casts getView to
        // FrameLayout and swaps the built container into it.
        FrameLayout fl = new FrameLayout(activity);

        fl.addView(inflater.inflate(R.layout.invoices_container, container, false));

        return fl;
    }

    @Override
    public void loadData() {
        // The result comes back through onDataLoaded under the task name LoadDataInvoiceTask.
        AppFacade.getInstance(activity).loadInvoicesData(this, true);
    }

    @Override
    protected boolean checkResponseDate() {

        // The stored response time is keyed per endpoint by appending the billing path to the API
        // base URL.
        String apiKey = MelbeliaApplication.getApiBaseUrl() + "/billing";

        // Returns true and records the current time for this key only when isRefreshable allows it
        // for the value 10000L; otherwise no reload is signalled.
        if (AppFacade.getInstance(activity).isRefreshable(apiKey, 10000L)) {
            AppFacade.getInstance(activity).storeApiResponseDate(apiKey);
            return true;
        }

        return false;
    }

    @Override
    public void onResume() {
        // The flag is raised before super.onResume so it is already set when the base class's
        // resume handling runs.
        forceNextLoadData = true;
        super.onResume();
        // Each return to this screen deletes the cached invoice PDF written by onDataLoaded.
        removeDownloadedPdfFile();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initializeView() {

        try {
            // Skips building only when the last load reported an error and the view was never
            // built; once built, later calls rebuild even with an error set.
            if (errorType != ErrorType.NO_ERROR && !isInitialized) return;

            isInitialized = true;

            // A new container is inflated on every call, so a rebuild replaces the old list
            // instead of updating it.
            viewContainer = View.inflate(activity, R.layout.invoices_container, null);

            expListItems = AppFacade.getInstance(activity).getInvoiceDataModel().getListInvoices();

            ExpandableListView invoicesList = (ExpandableListView) viewContainer.findViewById(R.id.billing_expandable_list);

            // Group header clicks are consumed by returning true, so a group cannot be collapsed;
            // with the expand loop below, every year stays open.
            invoicesList.setOnGroupClickListener((arg0, arg1, arg2, arg3) -> true);

            invoicesList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {

                onInvoiceItemClicked(groupPosition, childPosition);

                return false;
            });

            InvoiceListAdapter expListAdapter = new InvoiceListAdapter(activity, expListItems);

            invoicesList.setAdapter(expListAdapter);

            // getCount is read right after setAdapter while all groups are collapsed, so it equals
            // the number of groups, and each group is then expanded.
            for (int i = 0, count = invoicesList.getCount(); i < count; i++) {
                invoicesList.expandGroup(i);
            }

            // Puts the newly built container into the fragment's FrameLayout.
            refreshCurrentView();

            FirebaseAnalyticsTracker.ScreenView(getAnalyticsScreenName());

        } catch (Exception e) {
            // Any failure while building is only printed, and the screen keeps what it showed
            // before.
            e.printStackTrace();
        }
    }

    @Override
    protected void showError() {

    }

    public void refreshCurrentView() {

        // getView is the FrameLayout from onCreateView, or null when the fragment has no view yet.
        FrameLayout fl = (FrameLayout) getView();

        if (fl != null) {
            // Clearing first keeps only the latest container in the frame, since initializeView
            // inflates a new one each time.
            fl.removeAllViews();
            fl.addView(viewContainer);

        } else {
            fl = new FrameLayout(activity);
            fl.addView(viewContainer);
        }
    }

    public void reloadScreen() {

        // Reloads after 500 ms on the current thread's Looper; isAdded is checked when the delay
        // ends because the fragment may have been detached by then.
        new Handler().postDelayed(() -> {

            if (isAdded()) {
                loadData();
            }
        }, 500);
    }

    @Override
    public void onDataLoaded(String task, ErrorType errorType) {
        // The error is stored before the checks so initializeView sees it when deciding whether to
        // build.
        this.errorType = errorType;

        if (this.errorType != ErrorType.NO_ERROR) return;

        // Results arriving after the fragment was detached are dropped, since the steps below use
        // the activity and views.
        if (!isAdded()) return;

        if ("LoadDataInvoiceTask".equals(task)) {

            initializeView();

        } else if ("LoadInvoicePdfTask".equals(task)) {

            // Takes the PDF bytes the data model holds after LoadInvoicePdfTask and writes them to
            // the cache file before trying to show it.
            final byte[] pdfStream = AppFacade.getInstance(activity).getInvoiceDataModel().getCurrentBase64PDF();

            final ErrorType res = Utils.ConvertDownloadedStreamToPDF(activity, pdfStream, PDF_CACHE_FILENAME);
            if (res == ErrorType.NO_ERROR) {

                // Fallback order: open in a PDF viewer; if none, offer it through sharing; if that
                // too reports NO_PDF_VIEWER, the written file is deleted because nothing can show
                // it.
                if (Utils.openDownloadedPDF(activity, PDF_CACHE_FILENAME) == ErrorType.NO_PDF_VIEWER) {
                    if (Utils.shareDownloadedPDF(activity, PDF_CACHE_FILENAME) == ErrorType.NO_PDF_VIEWER) {

                        removeDownloadedPdfFile();
                    }
                }
            }
        }
    }

    /**
     * Requests the PDF for one invoice number; the bytes arrive in onDataLoaded under
     * LoadInvoicePdfTask.
     */
    public void loadInvoicePdfFromBackend(String invoiceNumber) {
        AppFacade.getInstance(activity).loadInvoicePDFData(this, invoiceNumber);
    }

    private void onInvoiceItemClicked(int groupPosition, int childPosition) {

        InvoiceListGroup gItem = expListItems.get(groupPosition);
        // The cast assumes each group holds InvoiceListChild entries at the clicked positions.
        InvoiceListChild cItem = (InvoiceListChild) gItem.getChildren().get(childPosition);

        if (cItem != null) {
            // Outdated invoices are fetched as a PDF once storage write permission is confirmed;
            // others open the in-app cost overview for that invoice.
            if (cItem.isOutdated()) {
                boolean isPermissionAlreadyGranted = Utils.checkHasPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE", getString(R.string.permission_dlg_pdf_saving));
                // If the permission is not already granted, this click loads nothing, and no code
                // here retries the download afterward.
                if (isPermissionAlreadyGranted) {
                    loadInvoicePdfFromBackend(cItem.getInvoiceNumber());
                }
            } else {
                // The year comes from the group and the month from the child; with the invoice
                // number and ID they describe one invoice to the overview screen.
                Bundle fragmentBundle = new Bundle();
                fragmentBundle.putInt("ARGS_INVOICE_TYPE", OverviewCostsFragment.INVOICES_OVERVIEW);
                fragmentBundle.putString("ARGS_INVOICE_NUMBER", cItem.getInvoiceNumber());
                fragmentBundle.putString("ARGS_INVOICE_ID", cItem.getInvoiceID());
                fragmentBundle.putInt("ARGS_INVOICE_MONTH", cItem.getMonth());
                fragmentBundle.putInt("ARGS_INVOICE_YEAR", gItem.getYear());

                OverviewCostsFragment overviewCostsFragment = new OverviewCostsFragment();
                ScreenFlowManager.getInstance(activity).prepareTransition(overviewCostsFragment, fragmentBundle, "overview_cots_main", true).commit();

            }

            // Analytics label: the month name with its first letter capitalized, a space, then the
            // group's year.
            String itemName = Utils.capitalizeFirstLetter(Utils.GetMonthName(getContext(), cItem.getMonth())) + " " + gItem.getYear();

            FirebaseAnalyticsTracker.ItemClick("invoice", "item_invoice", getAnalyticsScreenName(), itemName);

        }
    }

    private void removeDownloadedPdfFile() {
        // Deletes the cached PDF by name when it exists; the result of delete is ignored.
        final File pdfFile = new File(getActivity().getCacheDir() + File.separator + PDF_CACHE_FILENAME);
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return "overview_invoices";
    }
}
