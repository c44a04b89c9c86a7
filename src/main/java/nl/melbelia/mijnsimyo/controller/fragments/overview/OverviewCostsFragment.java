/*
 * Shows a cost breakdown for either the current month or one past invoice, and the type argument
 * read in onCreate picks which. onCreateView builds the view hierarchy only once and keeps it. It
 * adds header views (info message, spacer, payment status bar, cost tile) and a totals footer
 * around an expandable list. loadData asks the shared AppFacade for invoice detail. onDataLoaded
 * is the single callback for the invoice detail, bank issuer list and PDF loads, and it dispatches
 * on the tag string; initializeView then fills every view from the shared model, so it relies on
 * viewHolder already existing. Paying either opens a web page for payment plans or shows a bank
 * list, and onBankSelected then starts the payment and observes its result.
 */
package nl.melbelia.mijnsimyo.controller.fragments.overview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.analytics.FirebaseAnalyticsTracker;
import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.controller.payments.PaymentManager;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.CurrentCosts;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.common.payments.PaymentModel;
import nl.melbelia.mijnsimyo.model.common.usage.CostOverviewExpandListAdapter;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.ApiPaymentStatus;
import nl.melbelia.mijnsimyo.model.postpaid.invoice.InvoiceDetailDataModel;
import nl.melbelia.mijnsimyo.utils.ExtensionsKt;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.utils.apiclient.service.PaymentsService;
import nl.melbelia.mijnsimyo.view.PopUpDialog;
import nl.melbelia.mijnsimyo.view.common.AnimatedExpandableListView;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomTextView;
import nl.melbelia.mijnsimyo.view.postpaid.InvoicePaymentFixMeBarView;
import nl.melbelia.mijnsimyo.view.styling.AppFonts;
import nl.melbelia.mijnsimyo.view.widgets.TileWidgetCosts;

/**
 * Implements both listeners so that data-load results and the bank chosen in the issuer dialog
 * come back to this fragment.
 */
public class OverviewCostsFragment extends BaseFragment implements OnDataLoadedListener, Utils.OnBankSelectedListener {

	public static final String BACK_STACK_ID = "overview_cots_main";
	public static final String TAG = "OverviewCostsFragment";
	/**
	 * Used as the invoice number when no argument supplies one, so loadData then requests the
	 * current month's costs.
	 */
	private static final String CURRENT_MONTH_INVOICE_NUMBER = "current";
	/**
	 * File name of the downloaded PDF in the activity cache directory; the Utils convert, open and
	 * share calls and removeDownloadedPdfFile all use it.
	 */
	private static final String PDF_CACHE_FILENAME = "6gbe35n65n";

	/**
	 * Kept across onCreateView calls so the same hierarchy is returned when the fragment's view is
	 * recreated, and the list headers and footer are added only once.
	 */
	private View view;
	private ViewHolder viewHolder;
	private Activity activity;

	private CostOverviewExpandListAdapter listAdapter;
	private InvoiceDetailDataModel model = null;
	private TileWidgetCosts tileWidget;

	private String invoiceNumber = "";
	private String invoiceID = "";
	private int invoiceMonth = 0;
	private int invoiceYear = 0;
	/**
	 * Blocks a second issuer request while one is pending; any onDataLoaded callback clears it,
	 * not only the issuer one.
	 */
	private boolean isWaitingForBanklist = false;

	public static final int COSTS_OVERVIEW = 0;
	public static final int INVOICES_OVERVIEW = 1;
	
	/**
	 * Decides the title format, whether the date is parsed from the model, whether the screen view
	 * is tracked and whether the tile gets a status title.
	 */
	private int type = COSTS_OVERVIEW;
	public static final String ARGS_INVOICE_NUMBER = "ARGS_INVOICE_NUMBER";
	public static final String ARGS_INVOICE_ID = "ARGS_INVOICE_ID";
	public static final String ARGS_INVOICE_TYPE = "ARGS_INVOICE_TYPE";
	public static final String ARGS_INVOICE_MONTH = "ARGS_INVOICE_MONTH";
	public static final String ARGS_INVOICE_YEAR = "ARGS_INVOICE_YEAR";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the arguments are read, so a fragment created without arguments shows current
		// costs.
		invoiceNumber = CURRENT_MONTH_INVOICE_NUMBER;

		type = COSTS_OVERVIEW;
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			type = bundle.getInt(ARGS_INVOICE_TYPE, COSTS_OVERVIEW);
			// Bundle.getString returns the default when the key is absent.
			this.invoiceNumber = bundle.getString(ARGS_INVOICE_NUMBER, CURRENT_MONTH_INVOICE_NUMBER);
			this.invoiceID = bundle.getString(ARGS_INVOICE_ID, "");
			this.invoiceMonth = bundle.getInt(ARGS_INVOICE_MONTH, 0);
			this.invoiceYear = bundle.getInt(ARGS_INVOICE_YEAR, 0);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Deletes any PDF left in the cache each time the fragment resumes, for example after
		// coming back from an external viewer.
		removeDownloadedPdfFile();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Only the first call inflates; later calls take the holder from the view's tag.
		if (view == null) {
			view = inflater.inflate(R.layout.overview_costs_main, container, false);
			ImageView backButton = view.findViewById(R.id.header_back_button);
			backButton.setOnClickListener(v -> goBack());

			viewHolder = new ViewHolder();

			viewHolder.title = view.findViewById(R.id.overview_costs_title);
			viewHolder.pdfIconView = view.findViewById(R.id.download_icon);
			viewHolder.listView = view.findViewById(R.id.listView);

			CurrentCosts currentCosts = null;
			if (type == COSTS_OVERVIEW) {
				viewHolder.title.setText(String.format( "%s %s %s", getResources().getString(R.string.overview_costs_header), Utils.getMonthName(activity), Integer.toString(Utils.getCurrentYear(activity))));
				// The current-costs tile starts from the postpaid overview model; a past invoice
				// starts with an empty CurrentCosts until initializeView sets the values.
				currentCosts = AppFacade.getInstance(activity).getOverviewPostpaidDataModel().getCurrentCosts();
			} else {
				viewHolder.title.setText(String.format("%s - %s %s", getResources().getString(R.string.invoices_detail_title), Utils.getMonthName(invoiceMonth), Integer.toString(invoiceYear)));
				currentCosts = new CurrentCosts();
			}
			tileWidget = createCostWidget(activity, currentCosts, true);
			// Eight converted to pixels, used both as padding around the info message and as the
			// height of the spacer.
			int infoSpacing = ExtensionsKt.toPx(8);

			viewHolder.fixMeBar = new InvoicePaymentFixMeBarView(getContext());
			
			viewHolder.infoMessage = new CustomTextView(getContext());
			viewHolder.infoMessage.setMarkDown(true);

			viewHolder.infoMessage.setTypeface(AppFonts.INSTANCE.getHafferRegular());
			viewHolder.infoMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.textExplanation));
			viewHolder.infoMessage.setTextColor(ContextCompat.getColor(getContext(), R.color.purple_midnightIndigo));
			viewHolder.infoMessage.setPadding(infoSpacing, infoSpacing, infoSpacing, infoSpacing);
			viewHolder.infoMessage.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.bgr_rounded_frosty_grey, null));
			viewHolder.infoMessage.setVisibility(View.GONE);

			viewHolder.infoSpacer = new FrameLayout(getContext());
			// The spacer's only child is zero wide and infoSpacing high; it becomes visible
			// together with the info message.
			viewHolder.infoSpacer.addView(new View(getContext()), new FrameLayout.LayoutParams(0, infoSpacing));
			viewHolder.infoSpacer.setVisibility(View.GONE);

			// Headers appear in the order added: message, spacer, status bar, tile. Passing false
			// makes them not selectable.
			viewHolder.listView.addHeaderView(viewHolder.infoMessage, null, false);
			viewHolder.listView.addHeaderView(viewHolder.infoSpacer, null, false);
			viewHolder.listView.addHeaderView(viewHolder.fixMeBar, null, false);
			viewHolder.listView.addHeaderView(tileWidget, null, false);

			// The footer is wrapped in a full-width FrameLayout, and its value views and rows are
			// looked up through that wrapper.
			View footerView = inflater.inflate(R.layout.footer_main_costs_list, null , false);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			FrameLayout frameLayout = new FrameLayout(getActivity());
			frameLayout.addView(footerView, params);

			viewHolder.listView.addFooterView(frameLayout, null, false);
			viewHolder.valueTextView = frameLayout.findViewById(R.id.total_value);
			viewHolder.paidValueView = frameLayout.findViewById(R.id.paid_value);
			viewHolder.adminCostsValueView = frameLayout.findViewById(R.id.admin_cost_value);
			viewHolder.adminCostsRow = frameLayout.findViewById(R.id.admin_costs_row);
			viewHolder.paidCostsRow = frameLayout.findViewById(R.id.paid_row);

			// The tag holds the holder for the reuse branch below.
			view.setTag(viewHolder);

		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		// Tracked only for current costs, and on every onCreateView call, including ones that
		// reuse the view.
		if (type == COSTS_OVERVIEW) {
			FirebaseAnalyticsTracker.ScreenView("cost_overview");
		}

		return view;
	}

	@Override
	public void initializeView() {
		// Resources and views are used below, and getResources throws when the fragment is not
		// attached.
		if (!isAdded()){
			return;
		}

		isInitialized = true;

		// Read from the shared AppFacade, where loadInvoiceDetailData stores the result before
		// reporting the "LoadInvoiceDetailTask" tag.
		model = AppFacade.getInstance(activity).getInvoiceDetailDataModel();

		if (type == INVOICES_OVERVIEW) {
			String invoiceDate = model.getDate();
			// If the date cannot be parsed, invoiceYear and invoiceMonth keep the argument values
			// and the title uses those.
			try {
				Calendar calendar = Utils.convertStringtoCalendar(invoiceDate);
				invoiceYear = calendar.get(Calendar.YEAR);
				invoiceMonth = calendar.get(Calendar.MONTH);
			} catch (Exception e) {
				e.printStackTrace();
			}

			viewHolder.title.setText(String.format("%s - %s %s", getResources().getString(R.string.invoices_detail_title), Utils.getMonthName(invoiceMonth), Integer.toString(invoiceYear)));
		}

		float totalVat = model.getTotalInclAllCosts();
		viewHolder.valueTextView.setText(Utils.formatFloat(totalVat));

		if(model.getInfoMessage() != null) {
			viewHolder.infoMessage.setText(model.getInfoMessage());
			viewHolder.infoMessage.setVisibility(View.VISIBLE);
			viewHolder.infoSpacer.setVisibility(View.VISIBLE);
		} else {
			viewHolder.infoMessage.setVisibility(View.GONE);
			viewHolder.infoSpacer.setVisibility(View.GONE);
		}

		float alreadyPaidValue = model.getAmountAlreadyPaid();
		// Exact comparison with zero, so any non-zero amount, negative included, shows its row.
		if (alreadyPaidValue != 0) {
			viewHolder.paidCostsRow.setVisibility(View.VISIBLE);
			viewHolder.paidValueView.setText(Utils.formatFloat(model.getAmountAlreadyPaid()));
		} else {
			viewHolder.paidCostsRow.setVisibility(View.GONE);
		}

		float adminCosts = model.getAdditionalCosts();
		if (adminCosts != 0) {
			viewHolder.adminCostsRow.setVisibility(View.VISIBLE);
			viewHolder.adminCostsValueView.setText(Utils.formatFloat(model.getAdditionalCosts()));
		} else {
			viewHolder.adminCostsRow.setVisibility(View.GONE);
		}
		
		ApiPaymentStatus paymentStatus = model.getApiPaymentStatus();
		// Every status other than NotPaid shows the bar and hands it the model to render.
		if(paymentStatus != ApiPaymentStatus.NotPaid) {
			showFixMeBar();
		} else {
			hideFixMeBar();
		}

		// A payment plan shows the footer even when the model does not ask for the button;
		// onPaymentButtonClick then routes by status.
		if(model.isShowPaymentButton() || paymentStatus == ApiPaymentStatus.PaymentPlan) {
			showIDealComponent();
		} else {
			hideIDealComponent();
		}

		// Nothing here hides the icon again once shown. The request it triggers uses this
		// fragment's invoiceNumber field, not the model's number.
		if (model.getInvoiceNumber() != null && !model.getInvoiceNumber().isEmpty()) {
			viewHolder.pdfIconView.setVisibility(View.VISIBLE);
			viewHolder.pdfIconView.setOnClickListener(v -> loadInvoicePdfFromBackend());
		}

		// A new adapter on each call, so a reload after a confirmed payment replaces the list.
		listAdapter = new CostOverviewExpandListAdapter(activity);
		listAdapter.setData(model.getCategories());
		viewHolder.listView.setAdapter(listAdapter);

		// Returning true consumes the click so only the animated expand or collapse runs. The
		// adapter is told true when collapsing and false when expanding, but only for rows whose
		// arrow is visible.
		viewHolder.listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
			View arrow = v.findViewById(R.id.arrow);
			if (viewHolder.listView.isGroupExpanded(groupPosition)) {
				viewHolder.listView.collapseGroupWithAnimation(groupPosition);
				if(arrow.getVisibility() == View.VISIBLE) {
					listAdapter.onGrouItemClicked(v, true);
				}
			} else {
				viewHolder.listView.expandGroupWithAnimation(groupPosition);
				if(arrow.getVisibility() == View.VISIBLE) {
					listAdapter.onGrouItemClicked(v, false);
				}
			}
			return true;
		});

		viewHolder.listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
			onListItemSelected(v, groupPosition, childPosition);
			return true;
		});

		if (tileWidget != null) {
			CurrentCosts costs = new CurrentCosts();

			// Three category totals are needed. With fewer than three categories, for example two,
			// set is never called and the tile shows an empty CurrentCosts.
			if(model.getCategories().size() >= 3) {
				costs.set(model.getCategories().get(0).getTotal(),
						model.getCategories().get(1).getTotal(),
						model.getCategories().get(2).getTotal(),
						0,
						model.getTotal());
			}

			tileWidget.setValue(costs);

			if (type == INVOICES_OVERVIEW) {
				setTileWidgetTitle(model.getApiPaymentStatus());
			}
		}
	}

	@Override
	protected boolean checkResponseDate() {
		return false;
	}

	@Override
	public void loadData() {
		// The result comes back to onDataLoaded with the tag "LoadInvoiceDetailTask".
		AppFacade.getInstance(activity).loadInvoiceDetailData(this, invoiceNumber);
	}

	public void loadInvoicePdfFromBackend() {
		AppFacade.getInstance(activity).loadInvoicePDFData(this, invoiceNumber);
	}

	protected void loadBankListData() {
		if(!isWaitingForBanklist) {
			AppFacade.getInstance(activity).loadPaymentIssuersData(this);
			isWaitingForBanklist = true;
		}
	}

	@Override
	public void onDataLoaded(String tag, ErrorType error) {

		// Cleared on every callback, errors included, so a failed issuer load lets the payment
		// button try again.
		isWaitingForBanklist = false;
		errorType = error;

		// On an error or when detached, nothing happens.
		if (errorType == ErrorType.NO_ERROR && isAdded()) {
			if ("LoadInvoiceDetailTask".equals(tag)) {
				initializeView();
			} else if ("LoadPaymentIssuersTask".equals(tag)) {
				ArrayList<PaymentModel.IssuerInfo> issuersList = AppFacade.getInstance(activity).getPaymentDataModel().getIssuersList();
				Utils.ShowBankListDialog(getContext(), issuersList, this);
			} else if ("LoadInvoicePdfTask".equals(tag)) {
				byte[] pdfAsBinary = AppFacade.getInstance(activity).getInvoiceDataModel().getCurrentBase64PDF();
				// Short-circuit chain: the file is written; if that succeeds it is opened; only if
				// no viewer exists is it shared; and only if sharing also finds no viewer is it
				// deleted. Otherwise the file stays until the next onResume, so the external app
				// can still read it.
				if ((Utils.ConvertDownloadedStreamToPDF(activity, pdfAsBinary, PDF_CACHE_FILENAME) == ErrorType.NO_ERROR)
						&& (Utils.openDownloadedPDF(activity, PDF_CACHE_FILENAME) == ErrorType.NO_PDF_VIEWER)
						&& (Utils.shareDownloadedPDF(activity, PDF_CACHE_FILENAME) == ErrorType.NO_PDF_VIEWER)) {
					removeDownloadedPdfFile();
				}
			}
		}
	}

	private void onListItemSelected(View v, int group, int child) {
		// Children the adapter marks unselectable do nothing and send no analytics event.
		if (listAdapter.isChildSelectable(group, child)) {
			
			Bundle args = new Bundle();
			// Group and child positions are passed to the detail fragment under these keys.
			args.putInt("overview_cots_detail_Group_id", group);
			args.putInt("overview_cots_detail_Child_id", child);

			OverviewCostsDetailFragment fragment = new OverviewCostsDetailFragment();
			ScreenFlowManager.getInstance(activity).prepareTransition(fragment, args, "overview_cots_detail", true).commit();
			
			if(type == COSTS_OVERVIEW) {

				String childText = null;

				// The event label is the row's description text; it stays null when the row has no
				// TextView with that id.
				if (v != null) {
					View child_row_desc = v.findViewById(R.id.description);
					if (child_row_desc != null && (child_row_desc instanceof TextView)) {
						childText = ((TextView) child_row_desc).getText().toString();
					}
				}

				FirebaseAnalyticsTracker.ItemClick("cost_interaction",
						"item_cost_interaction",
						getAnalyticsScreenName(), childText);
			}
		}
	}

	private void showIDealComponent() {
		// Looked up from the fragment's root view on each call; skipped while no view exists.
		if (isAdded() && getView() != null) {
			ViewGroup iDealFooter = getView().findViewById(R.id.ideal_footer);
			iDealFooter.setVisibility(View.VISIBLE);

			ReliefButton btnIdeal = iDealFooter.findViewById(R.id.btn_ideal_payment);
			btnIdeal.setOnClickListener(this::onPaymentButtonClick);

			TextView total = iDealFooter.findViewById(R.id.ideal_total);
			// Same total that the list footer shows.
			total.setText(Utils.formatFloat(model.getTotalInclAllCosts()));
		}
	}

	private void hideIDealComponent() {
		if (isAdded() && getView() != null) {
			ViewGroup iDealFooter = getView().findViewById(R.id.ideal_footer);
			iDealFooter.setVisibility(View.GONE);
		}
	}
	
	private void showFixMeBar() {
		if (isAdded() && viewHolder != null && viewHolder.fixMeBar != null && viewHolder.listView != null) {
			viewHolder.fixMeBar.setVisibility(View.VISIBLE);
			viewHolder.fixMeBar.setDataModel(model);
		}
	}

	private void hideFixMeBar() {
		if (isAdded() && viewHolder != null && viewHolder.fixMeBar != null && viewHolder.listView != null) {
			viewHolder.fixMeBar.setVisibility(View.GONE);
		}
	}

	private void goBack(){
		try {
			// Popping the back stack returns to the previous screen; an exception, such as a null
			// activity, is only printed.
			FragmentManager fm = getActivity().getSupportFragmentManager();
			if (fm != null) {
				fm.popBackStack();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onPaymentButtonClick(View view){

		// Payment plans go to a web page; other statuses load the bank list, and the choice comes
		// back through onBankSelected.
		if(model.getApiPaymentStatus() == ApiPaymentStatus.PaymentPlan) {
			Utils.openBrowserActivity(MelbeliaApplication.getMijnMelbeliaUrl() + "/betalingsregelingen", getActivity());
		} else {
			loadBankListData();
		}
	}

	@Override
	public String getAnalyticsScreenName() {
		return "cost_overview";
	}

	@Override
	protected void showError() {
		// nothing to show
	}

	@Override
	public void onBankSelected(PaymentModel.IssuerInfo issuerInfo) {
		if(issuerInfo != null){
			String invoice = "";

			// The invoice ID from the arguments wins; when it is empty, as for current costs, the
			// model's ID is used.
			if(invoiceID.isEmpty()) {
				invoice = model.getInvoiceID();
			} else {
				invoice = invoiceID;
			}

			// LiveData hands its latest value to a new observer at once, so this snapshot lets the
			// observer skip a result left from an earlier payment.
			final PaymentsService.PaymentResult previousResult = PaymentManager.INSTANCE.getPaymentResult().getValue();
			PaymentManager.INSTANCE.startInvoicePayment(invoice, issuerInfo.code, getAnalyticsScreenName());

			// Clears observers from earlier bank selections so only one reacts to this payment.
			PaymentManager.INSTANCE.getPaymentResult().removeObservers(getViewLifecycleOwner());
			PaymentManager.INSTANCE.getPaymentResult().observe(getViewLifecycleOwner(), paymentResult -> {
				if(paymentResult == null || paymentResult == previousResult) return;

				// Only invoice payment results count; CAPTURED means success and every other
				// status is handled as failure.
				if(paymentResult.getReasonType() == PaymentsService.ReasonType.INVOICE_PAYMENT) {
					switch(paymentResult.getStatus()) {
						case CAPTURED:
							onPaymentSuccess(paymentResult);
							break;

						default:
							onPaymentFailure();
							break;
					}
				}
			});
		}
	}

	/**
	 * Holds the header, list and footer views found once in onCreateView; it is stored as the root
	 * view's tag.
	 */
	private static class ViewHolder {
		CustomFontTextView title;
		AnimatedExpandableListView listView;
		CustomFontTextView valueTextView;
		CustomFontTextView adminCostsValueView;
		CustomFontTextView paidValueView;
		View adminCostsRow;
		View paidCostsRow;

		View pdfIconView;

		InvoicePaymentFixMeBarView fixMeBar;
		CustomTextView infoMessage;
		FrameLayout infoSpacer;
	}


	private void onPaymentSuccess(PaymentsService.PaymentResult paymentResult) {
		if(paymentResult == null) return;

		// Leaves this screen first, then shows the popup; confirming it reloads the invoice
		// detail, which runs initializeView again.
		goBack();
		PopUpDialogPresenter.INSTANCE.showSuccessPopUp(activity,
				"invoice_paid_success",
				getString(R.string.invoice_payment_msg_success_title),
				getString(R.string.invoice_payment_msg_success_text).replace("{VALUE}", Utils.getLongMonthName(invoiceMonth)),
				getString(R.string.invoice_payment_msg_success_btn),
				null,
				new PopUpDialogPresenter.OnNotificationListener() {
					@Override
					public void onCanceled(String tag, PopUpDialog popup) {}

					@Override
					public void onConfirmed(String tag, PopUpDialog popup) {
						OverviewCostsFragment.this.loadData();
					}

					@Override
					public void onDismissed(String tag, PopUpDialog popup) {}
				});
	}

	private void onPaymentFailure() {
		// The same popup helper is used with the failure texts; confirming it does nothing.
		PopUpDialogPresenter.INSTANCE.showSuccessPopUp(activity,
				"invoice_paid_fail",
				getString(R.string.invoice_payment_msg_fail_title),
				getString(R.string.invoice_payment_msg_fail_text).replace("{VALUE}", Utils.getLongMonthName(invoiceMonth)),
				getString(R.string.invoice_payment_msg_fail_btn),
				null,
				new PopUpDialogPresenter.OnNotificationListener() {
					@Override
					public void onCanceled(String tag, PopUpDialog popup) {}

					@Override
					public void onConfirmed(String tag, PopUpDialog popup) {}

					@Override
					public void onDismissed(String tag, PopUpDialog popup) {}
				});
	}

	public static class Invoice {
		public String invoiceID;
	}

	private void setTileWidgetTitle(ApiPaymentStatus paymentStatus){
		if(tileWidget != null) {
			CustomFontTextView title = tileWidget.findViewById(R.id.widget_costs_title);
			// A negative total marks a credit invoice; the total is read from AppFacade's shared
			// model.
			boolean isInvoiceAnnulment = AppFacade.getInstance(getActivity()).getInvoiceDetailDataModel().getTotal() < 0;
			if(isInvoiceAnnulment) {
				title.setTextColor(activity.getResources().getColor(R.color.light_green));
				title.setText(Utils.capitalizeFirstLetter(activity.getString(R.string.invoices_credit)));
			} else if(paymentStatus.name().toLowerCase().contains("overduereminder")){
				title.setTextColor(activity.getResources().getColor(R.color.costs_dark_blue));
				title.setText(Utils.capitalizeFirstLetter(activity.getString(R.string.invoices_not_paid)));
			} else {
				// Every other status clears the title.
				title.setText("");
			}

		}
	}

	private void removeDownloadedPdfFile(){
		// Same path the cached PDF is written to: the cache directory plus PDF_CACHE_FILENAME.
		File file = new File(getActivity().getCacheDir()+ File.separator + PDF_CACHE_FILENAME);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Static so other screens can build the same tile; this fragment always asks for the compact
	 * layout.
	 */
	public static TileWidgetCosts createCostWidget(Context context, CurrentCosts dataModel, boolean isCompactLayout) {

		float chartThickness = TileWidgetCosts.PIE_CHART_THICKNESS;
		int layout = R.layout.tilewidget_costs;

		if (isCompactLayout) {
			layout = R.layout.tilewidget_costs_compact;
			// The compact layout uses a donut thickness of 0.1f instead of the default constant.
			chartThickness = 0.1f;
		}

		TileWidgetCosts widget = new TileWidgetCosts(context, dataModel, layout);
		widget.setDonutThickness(chartThickness);

		return widget;
	}
}
