/*
 * Shows a filter panel for the prepaid usage list, with a from date, a to date and six usage-type
 * checkboxes. On creation it loads the account's saved option bits into a UsageListFilter and
 * fills the date fields and checkboxes from it. Both date fields open their own DatePickerDialog,
 * and the picked date is written back through the shared onDateSet callback. OK stores the dates
 * and options and hands the filter to the list fragment tagged "history". Reset clears the stored
 * settings and hands that fragment a null filter. Both buttons and the close button then pop the
 * back stack.
 */
package nl.melbelia.mijnsimyo.controller.fragments.usage;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.view.common.CustomFontEditText;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomCheckBox;

public class PrepaidUsageFilterFragment extends Fragment
        implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds the six option labels. Only its length is used here, to walk the checkboxes tagged "0"
     * to "5", and index i matches filter bit 1 << i.
     */
    private static String[] items = null;

    public static final String TAG            = "PrepaidUsageFilterFragment";
    public static final String BACK_STACK_ID  = "prepaid_usagelist_filter_back_stack";

    private CustomFontEditText   fromDateEditView;
    private CustomFontEditText   toDateEditView;
    /**
     * Both pickers report to the same onDateSet, so each field's click handler records which field
     * the picked date belongs in. It stays null until a field is tapped, and then no date is
     * written.
     */
    private CustomFontEditText   selectedDateEditView = null;
    private DatePickerDialog     fromDatePicker;
    private DatePickerDialog     toDatePicker;
    private UsageListFilter      filter;
    private ViewGroup            mainContainer;
    private View                 closeButtonView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new String[] {
                getString(R.string.overview_prepaid_filter_item_call),
                getString(R.string.overview_prepaid_filter_item_sms),
                getString(R.string.overview_prepaid_filter_item_net),
                getString(R.string.overview_prepaid_filter_item_bundels),
                getString(R.string.overview_prepaid_filter_item_topup),
                getString(R.string.overview_prepaid_filter_item_others),
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final ViewGroup v = (ViewGroup) inflater.inflate(
                R.layout.prepaid_overview_filter, container, false);
        // Kept so that createOptionItems can look up the checkboxes by their tags.
        mainContainer = v.findViewById(R.id.main_container);

        ReliefButton btnReset = v.findViewById(R.id.btnReset);
        btnReset.setStyle(CustomButtonView.Style.Secondary);
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the stored dates and options before the panel closes, so the list
                // is told to show every entry.
                resetFilter();
                closeFragment();
            }
        });

        ReliefButton btnOK = v.findViewById(R.id.btnOK);
        btnOK.setStyle(CustomButtonView.Style.Primary);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dates and options are saved and sent to the list before the panel is popped.
                applyFilter();
                closeFragment();
            }
        });

        // read current filter settings
        filter = new UsageListFilter(getActivity());
        // load only restores the option bits. The dates are read straight from storage later, in
        // createOptionItems.
        filter.load();

        // Each field gets its own dialog, and both open on today's date.
        fromDatePicker = createDatePickerDialog();
        toDatePicker = createDatePickerDialog();

        // set onclick listeners for start and end calendar widgets
        fromDateEditView = v.findViewById(R.id.date_start);
        fromDateEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromDatePicker.show();
                // show() does not block, so the target field is recorded before the user can pick
                // a date.
                selectedDateEditView = (CustomFontEditText) v;
            }
        });

        toDateEditView = v.findViewById(R.id.date_end);
        toDateEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toDatePicker.show();
                selectedDateEditView = (CustomFontEditText) v;
            }
        });

        closeButtonView = v.findViewById(R.id.close_button);
        closeButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });

        // Must run after the filter and both date fields are set, because it fills them from the
        // filter.
        createOptionItems();

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close button is animated into view once the layout exists.
        playAnim(closeButtonView);
    }

    public void closeFragment() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // Pops the most recent back stack entry, which removes this panel when it was the last one
        // added.
        manager.popBackStack();
    }

    private void playAnim(final View v) {

        v.clearAnimation();

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.close_button);
        v.setVisibility(View.VISIBLE);
        v.startAnimation(anim);
    }

    private DatePickerDialog createDatePickerDialog() {
        // set minimum selectable date to 0:00, 1-1-2004
        // set maximum selectable date to current date

        Calendar now = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(
                getActivity(),
                AlertDialog.THEME_HOLO_LIGHT,
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));

        datePicker.getDatePicker().setMinDate(UsageListFilter.MIN_DATE);
        // The upper limit is the current moment, so no future day can be picked.
        datePicker.getDatePicker().setMaxDate(now.getTime().getTime());
        return datePicker;
    }

    @Override
    public void onDateSet(DatePicker datePickerView, int year, int monthOfYear, int dayOfMonth) {
        if (selectedDateEditView != null) {
            Calendar cal = Calendar.getInstance();
            // cal.set keeps the current time of day, but only the day, month and year survive in
            // the "dd-MM-yyyy" text.
            cal.set(year, monthOfYear, dayOfMonth);
            final String formattedDate = UsageListFilter.getFormatter().format(cal.getTime());
            Editable selectedTextField = new SpannableStringBuilder(formattedDate);
            selectedDateEditView.setText(selectedTextField);
        }
    }

    private void createOptionItems() {

        if (filter != null) {

            String start = filter.getStartDate();
            String end = filter.getEndDate();
            // set current date as default if filter dates are not specified
            final String formattedDate = UsageListFilter.getFormatter().format(
                    Calendar.getInstance().getTime());
            // For example, when no dates are stored, both fields show today's date, and pressing
            // OK then stores that one-day range.
            if (start == null) {
                start = formattedDate;
            }
            if (end == null) {
                end = formattedDate;
            }

            fromDateEditView.setText(new SpannableStringBuilder(start));
            toDateEditView.setText(new SpannableStringBuilder(end));

            for (int i = 0; i < items.length; i++) {
                // A box is checked when its bit is set. For example, i = 4 (top-up) reads bit
                // 0x10.
                boolean itempos_selected = filter.getOption(1 << i);
                final CustomCheckBox ctv = (CustomCheckBox)
                        mainContainer.findViewWithTag(Integer.toString(i));
                ctv.setChecked(itempos_selected);
                ctv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box's state after the click becomes the new option value. It is only
                        // saved if OK is pressed.
                        boolean selected = ctv.isChecked();
                        onCheckBoxClicked(ctv, selected);
                    }
                });
            }
        }
    }

    private void resetFilter() {
        if (filter != null) {
            // reset already writes the show-all bits to storage and removes the dates, so save
            // repeats that write.
            filter.reset();
            filter.save(); // write to persistent storage
        }
        try {
            // The list fragment is found by its tag "history". A null filter passed to it lets
            // every entry through the adapter's checks. Exceptions, such as a failed cast, are
            // only logged.
            PrepaidUsageFragment fragment = (PrepaidUsageFragment)
                    getActivity().getSupportFragmentManager().findFragmentByTag("history");
            if (fragment != null) {
                fragment.applyFilter(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyFilter() {
        if (filter != null) {
            // The date setters write to preferences at once; only the options need save().
            filter.setStartDate(fromDateEditView.getText().toString());
            filter.setEndDate(toDateEditView.getText().toString());
            filter.save(); // write to persistent storage

            try {
                PrepaidUsageFragment fragment = (PrepaidUsageFragment)
                        getActivity().getSupportFragmentManager().findFragmentByTag("history");
                if (fragment != null) {
                    fragment.applyFilter(filter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void onCheckBoxClicked (View view, boolean checked) {
        // tag contains position in checkbox list, which is the bit index of the filter option
        int flag = 1 << Integer.parseInt((String) view.getTag());
        filter.setOption(flag, checked);
    }
}
