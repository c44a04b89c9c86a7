/*
 * Shows the detail screen for one prepaid bundle, either an internet data bundle or a shared
 * minutes/SMS bundle, with its size and its end date in three formats. onCreate reads the bundle
 * type and an optional Gson-serialized BundlePrepaid from the fragment arguments. When no JSON was
 * passed, onCreateView falls back to the matching bundle from the app-wide prepaid overview data
 * model, then fills the text views. The inflated view is kept in rootView, so a repeated
 * onCreateView on the same instance returns it without rebuilding or refilling it.
 */
package nl.melbelia.mijnsimyo.controller.fragments.overview;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.prepaid.overview.BundlePrepaid;
import nl.melbelia.mijnsimyo.model.prepaid.overview.OverviewPrepaidDataModel;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.CustomFontTextView;

public class OverviewPrepaidDetailFragment extends Fragment {

  public static final String BACK_STACK_ID = "prepaid_overview_detail_back_stack";

  /**
   * ARGS_TYPE carries one of these; any value other than TYPE_MUTUAL_BUNDLE takes the internet
   * branch in onCreateView.
   */
  public static final int TYPE_INTERNET_BUNDLE = 0;
  public static final int TYPE_MUTUAL_BUNDLE = 1;
  public static final String ARGS_TYPE = "ARGS_TYPE";
  public static final String ARGS_BUNDLE = "ARGS_BUNDLE";

  private int type = TYPE_INTERNET_BUNDLE;
  private FrameLayout rootView;
  /**
   * Comes from the arguments JSON or the data model; if both yield null, the text views keep
   * whatever the layout gives them.
   */
  private BundlePrepaid bundle;

  private CustomFontTextView visitWebView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing type argument defaults to the internet bundle.
      this.type = bundle.getInt(ARGS_TYPE, TYPE_INTERNET_BUNDLE);
      String json = bundle.getString(ARGS_BUNDLE);
      if (json != null) {
        // A bundle passed here takes precedence over the data model's copy.
        this.bundle = new Gson().fromJson(json, BundlePrepaid.class);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Only the first call builds and fills the view.
    if (rootView == null) {

      rootView = (FrameLayout) inflater.inflate(R.layout.prepaid_overview_detail, container, false);

      rootView.findViewById(R.id.btn_exit).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onCloseButtonClicked(view);
        }
      });

      visitWebView = (CustomFontTextView) rootView.findViewById(R.id.visit_melbelia);
      // The link text is wrapped in u tags so Html.fromHtml renders it underlined.
      visitWebView.setText(Html.fromHtml("<u>" + getString(R.string.overview_prepaid_detail_link) + "</u>"));
      visitWebView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Utils.OpenInAppBrowserWithEasyLogin(MelbeliaApplication.getMijnMelbeliaUrl(), OverviewPrepaidDetailFragment.this.getActivity());
        }
      });

      CustomFontTextView title = (CustomFontTextView) rootView.findViewById(R.id.page_title);
      CustomFontTextView subtitle = (CustomFontTextView) rootView.findViewById(R.id.subtitle);
      CustomFontTextView validTill = (CustomFontTextView) rootView.findViewById(R.id.valid_till);
      CustomFontTextView validFrom = (CustomFontTextView) rootView.findViewById(R.id.valid_from);
      CustomFontTextView validExtend = (CustomFontTextView) rootView.findViewById(R.id.valid_extend);

      OverviewPrepaidDataModel overviewPrepaidDataModel = AppFacade.getInstance(getActivity()).getOverviewPrepaidDataModel();
      if (type == TYPE_MUTUAL_BUNDLE) {
        if (bundle == null) {
          bundle = overviewPrepaidDataModel.getMutualBundle();
        }
        if (bundle != null) {
          title.setText(getString(R.string.overview_prepaid_detail_mutual_title));
          // The '#' in the subtitle string becomes the bold initial amount rounded to a whole
          // number, so an initial of 120.4 shows as "120 minuten/sms.".
          subtitle.setText(Html.fromHtml(getString(R.string.overview_prepaid_detail_mutual_subtitle).replace("#", "<b>" + Integer.toString(Math.round(bundle.getInitial())) + " minuten/sms.</b>")));
          // All three date lines come from the same end date: full date with time here, date only
          // for the "from" line, and day plus month for the auto-extend line.
          validTill.setText(Utils.formatDateToStringFormated(bundle.getEndDate(), "d MMMM yyyy, H:mm"));
          String endDate = Utils.formatDateToStringFormated(bundle.getEndDate(), "d MMMM yyyy");
          validFrom.setText(getString(R.string.overview_prepaid_detail_from).replace("#", endDate));
          String autoExtend = Utils.formatDateToStringFormated(bundle.getEndDate(), "d MMMM");
          validExtend.setText(getString(R.string.overview_prepaid_detail_mutual_auto).replace("#", autoExtend));
        }
      } else {
        if (bundle == null) {
          bundle = overviewPrepaidDataModel.getDataBundle();
        }
        if (bundle != null) {
          String remainingData = "<b>" + Integer.toString(Utils.convertBytesToMBs(bundle.getInitial())) + " MB.</b>";
          // Unlike the shared-minutes branch, no title is set and the template is the subtitle
          // text already in the layout, so the '#' placeholder must be in that layout text.
          subtitle.setText(Html.fromHtml(subtitle.getText().toString().replace("#", remainingData)));
          validTill.setText(Utils.formatDateToStringFormated(bundle.getEndDate(), "d MMMM yyyy, H:mm"));
          String endDate = Utils.formatDateToStringFormated(bundle.getEndDate(), "d MMMM yyyy");
          validFrom.setText(getString(R.string.overview_prepaid_detail_from).replace("#", endDate));
          String autoExtend = Utils.formatDateToStringFormated(bundle.getEndDate(), "d MMMM");
          validExtend.setText(getString(R.string.overview_prepaid_detail_data_auto).replace("#", autoExtend));
        }
      }

    }
    return rootView;
  }

  private void onCloseButtonClicked(View view) {
    // Removes the top back stack entry, returning to the screen below.
    this.getActivity().getSupportFragmentManager().popBackStack();
  }
}
