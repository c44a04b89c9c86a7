/*
 * A customer-service contact screen with two routes: an email form with topic, name, address and
 * message, and a call-back request to a phone number taken from the current account. On view
 * creation it wires the buttons and asks AppFacade whether the call centre is available. Replies
 * come back through onDataLoaded, which branches on the task tag: it hides the phone section,
 * shows a success alert that closes the screen, or fades the form out in favour of the
 * call-success view. Topics come from enquiry categories the facade already holds. Each submit is
 * validated first; a bad field raises an alert and gets focus, and no request is sent.
 */
package nl.melbelia.mijnsimyo.controller.fragments.customer_service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.data.db.entity.Account;
import nl.melbelia.mijnsimyo.feature.network.NetworkStatus;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.customer_service.ContactForumModel;
import nl.melbelia.mijnsimyo.model.common.customer_service.CustomerServiceDataModel;
import nl.melbelia.mijnsimyo.model.common.listeners.OnDataLoadedListener;
import nl.melbelia.mijnsimyo.model.tasks.common.customer_service.CustomerServiceCheckCallCenterAvaibilityTask;
import nl.melbelia.mijnsimyo.utils.Utils;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

public class EmailFormFragment extends BaseFragment implements OnDataLoadedListener {
	
	private static final String TAG = "EmailFormFragment";
	/**
	 * Indexed by KEY_NAME, KEY_EMAIL and KEY_CONTENT; filled in onCreateView, so it is only usable
	 * after the view exists.
	 */
	private EditText [] emailFormViews = new EditText[3];
	private final static int KEY_NAME = 0;
	private final static int KEY_EMAIL = 1;
	private final static int KEY_CONTENT = 2;
	
	public final static String BACK_STACK_ID = "customer_service_email_back_stack";

	public static final String ARG_CAT_ID = "ARG_CAT_ID";
	public static final String ARG_CAT_NAME = "ARG_CAT_NAME";
	
	/**
	 * -1 and "" mean no topic chosen; validateEmail checks only the name being empty.
	 */
	private int categoryId = -1;
	private String categoryName = "";
	private ReliefButton popupButton;
	private EditText phoneNumberET;
    private ScrollView mContentView;
    private LinearLayout mLoadingView;
    private View mainContainer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    Bundle arguments = getArguments();
        if (getArguments() != null) {
			// Missing keys fall back to the same "no topic" defaults.
			categoryId = arguments.getInt(ARG_CAT_ID, -1);
			categoryName = arguments.getString(ARG_CAT_NAME, "");
        }
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.customer_service_email, container, false);
        mContentView = rootView.findViewById(R.id.email_form_content);
        mLoadingView = rootView.findViewById(R.id.loading_spinner);
        // This view starts hidden and is faded in by showCallSuccessView once a call-back request
        // succeeds.
        mLoadingView.setVisibility(View.GONE);

        emailFormViews[KEY_NAME] = (EditText)rootView.findViewById(R.id.email_name);
		emailFormViews[KEY_EMAIL] = (EditText)rootView.findViewById(R.id.email);
		emailFormViews[KEY_CONTENT] = (EditText)rootView.findViewById(R.id.content);
		phoneNumberET = (EditText)rootView.findViewById(R.id.service_email_phone_number);

		// Prefills the call-back number from the logged-in account; the user can still edit it
		// before requesting a call.
		Account account = UserManager.Companion.getInstance(getActivity()).getCurrentUserAccount();

		if (account != null) {
			phoneNumberET.setText(account.getPhoneNumber());
		}

		popupButton = rootView.findViewById(R.id.btn_popup);
		popupButton.setStyle(CustomButtonView.Style.Secondary);
		popupButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTopicPopup();
			}
		});

		ReliefButton submitButton = (ReliefButton) rootView.findViewById(R.id.btn_sumbit);
		submitButton.setStyle(CustomButtonView.Style.Primary);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmitEmailClick(v);
			}
		});

		ReliefButton phoneButton = (ReliefButton) rootView.findViewById(R.id.btn_phone_sumbit);
		phoneButton.setStyle(CustomButtonView.Style.Primary);
		phoneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmitPhoneCallClick(v);
			}
		});

		View closeButton = rootView.findViewById(R.id.close_button);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();
				closeFragment();
			}
		});

		// Runs the close button's entry animation.
		playAnim(closeButton);

		// Tapping anywhere outside the fields dismisses the keyboard.
		rootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();
			}
		});

		mainContainer = rootView.findViewById(R.id.main_container);
		mainContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();
			}
		});

        ((TabActivity)getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        
        // The reply arrives in onDataLoaded under CustomerServiceCheckCallCenterAvaibilityTask.TAG
        // and may hide the phone section.
        AppFacade.getInstance(getActivity()).checkCallCenterAvailibity(this);
        
		return rootView;
	}

    private void showCallSuccessView() {
        // The view is made transparent before it becomes visible, so it fades in instead of
        // appearing at once.
        mLoadingView.setAlpha(0);
        mLoadingView.setVisibility(View.VISIBLE);

        mContentView
                .animate()
                .alpha(0)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {

                    // The success view starts fading in 100 ms after the form starts fading out,
                    // and each fade lasts 400 ms, so the two overlap.
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mLoadingView.animate()
                                .alpha(1)
                                .setStartDelay(100)
                                .setDuration(400)
                                .setListener(null);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The form is set to GONE only after its fade ends, so it stays in place
                        // while it fades.
                        mContentView.setVisibility(View.GONE);
                    }
                });
    }
	
	/**
	 * The number sent with the email comes from the account, not from the editable phone field; it
	 * is "" when there is no account or no activity.
	 */
	public void onSubmitEmailClick(View view) {
		
		view.requestFocus();
		String phoneNumber;
		Account account;
		if (getActivity() != null) {
			account = UserManager.Companion.getInstance(getActivity()).getCurrentUserAccount();
		} else {
			account = null;
		}
		
		if (account != null) {
			phoneNumber =account.getPhoneNumber();
		} else {
			phoneNumber = "";
		}
		// The mail is sent only when every check in validateEmail passes.
		if (validateEmail())
			sendMail(emailFormViews[KEY_NAME].getText().toString(), emailFormViews[KEY_EMAIL].getText().toString(), phoneNumber, emailFormViews[KEY_CONTENT].getText().toString(),
				this.categoryId, this.categoryName);	
	}
	
	public void onSubmitPhoneCallClick(View view) {
		view.requestFocus();
		if (validatePhoneNumber())
			askForACall(phoneNumberET.getText().toString());	
	}
	
	
	/**
	 * loadData is called to get the enquiry categories from server
	 */
	@Override
	public void loadData() {
		// sends request
		AppFacade.getInstance(getActivity()).loadClientServiceEnquiryCategories(this);
	}
	
	@Override
	public void onDataLoaded(String tag, ErrorType error) {
		// Any error clears the stored API error with null; no alert is shown here.
		if (error == ErrorType.NO_ERROR) {
			// A reply that arrives after the form was closed has no screen to show on.
			if (!isAdded() || getView() == null) return;
			// The tag string tells which request this reply belongs to; tags matching no branch
			// are ignored.
			if ("CustomerServiceContactForumTask".equals(tag)) {
				Utils.showAlert(getActivity(), 
						getResources().getString(R.string.service_email_success_title),
						getResources().getString(R.string.service_email_success_text),
						new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						closeFragment();
					}
				});
			}
			else if ("CustomerServicePhoneCallRequestTask".equals(tag)) {
				showCallSuccessView();
			}
			else if (CustomerServiceCheckCallCenterAvaibilityTask.TAG.equals(tag)) {
				// Reads the availability flag the facade holds once the availability task has
				// finished.
				boolean isCallCenterAvailable = AppFacade.getInstance(getActivity()).getIsCallCenterAvailable();
				if (!isCallCenterAvailable) {
					getView().findViewById(R.id.service_email_phone_container).setVisibility(View.GONE);
				}
			}
		}
		else {
			NetworkStatus.INSTANCE.setApiError(null);
		}
	}
	

	@Override
	public void initializeView() {
		
	}
	
	@Override
	protected boolean checkResponseDate() {
		return false;
	}

	public void sendMail(String name, String email, String phoneNumber, String content, int categoryId, String categoryName) {

		hideKeyboard();
		// The type "question" and the true flag are fixed; only the form values and the chosen
		// topic vary.
		ContactForumModel contactForumModel = new ContactForumModel("question", categoryId, categoryName, true,
				name, email, phoneNumber, content);

		AppFacade.getInstance(getActivity()).sendContactForum(this, contactForumModel);
	}	
	
	public void askForACall(String phoneNumber) {
		hideKeyboard();
		AppFacade.getInstance(getActivity()).askForACall(this, phoneNumber,"Contact");
	}	
	
	public void showTopicPopup() {
		// Uses the categories already in the data model and loads none; with an empty list no
		// dialog appears.
		final ArrayList<CustomerServiceDataModel.EnquiryCategory> categories = AppFacade.getInstance(getActivity()).getCustomerServiceDataModel().getEnquiryCategories();
		
        if (categories.size() > 0) {
		 
        	// Names are kept in list order, so the tapped row position maps straight back to
        	// categories.get(item).
        	String[] listCategories = new String[categories.size()];  
		   for (int i = 0; i < categories.size(); i++) {
			   listCategories[i] = categories.get(i).getName();
			   }
        	ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item, listCategories);
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.service_email_subject))
                    .setNegativeButton(getString(R.string.service_email_dlg_cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .setAdapter(adapter, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            CustomerServiceDataModel.EnquiryCategory category =  categories.get(item);
                            // Sets both the id and the name; once the name is non-empty, the topic
                            // check in validateEmail passes.
                            categoryId = category.getId();
                            categoryName = category.getName();
                            popupButton.setText(categoryName);
                        }
                    })
                    .create();

            // Places the topic list at the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
        }
	}
	
	public boolean validatePhoneNumber() {
		// Only the length is checked, not the characters: "0612345678" passes, while
		// "+31612345678" (12 characters) is rejected.
		if (phoneNumberET.getText().toString().length() != 10) {
			Utils.showAlert(getActivity(), 
					getResources().getString(R.string.service_email_alert),
					getResources().getString(R.string.service_email_wrong_phonenumber));
			return false;
		}
		
		return true;
	}

	public boolean validateEmail() {
		
		// Checks run in order: topic, email address, name, then message; the first failure shows
		// its alert and stops the rest, so each submit shows at most one alert.
		if (categoryName.isEmpty()) {
			popupButton.requestFocus();
			Utils.showAlert(getActivity(), 
					getResources().getString(R.string.service_email_alert),
					getResources().getString(R.string.service_email_wrong_subject));
			return false;
		}
		
		if (!Utils.checkEmailValid(emailFormViews[KEY_EMAIL].getText().toString())) {
			emailFormViews[KEY_EMAIL].requestFocus();
			Utils.showAlert(getActivity(), 
					getResources().getString(R.string.service_email_alert),
					getResources().getString(R.string.service_email_wrong_email));
			return false;
		}
	
		if (emailFormViews[KEY_NAME].getText().toString().isEmpty()) {
			emailFormViews[KEY_NAME].requestFocus();
			Utils.showAlert(getActivity(), 
					getResources().getString(R.string.service_email_alert),
					getResources().getString(R.string.service_email_missing_name));
			return false;
		}
		
		if (emailFormViews[KEY_CONTENT].getText().toString().isEmpty()) {
			emailFormViews[KEY_CONTENT].requestFocus();
				Utils.showAlert(getActivity(), 
						getResources().getString(R.string.service_email_alert),
						getResources().getString(R.string.service_email_missing_body));
			return false;
			}

		return true;
	}
	
	
    public void hideKeyboard() {
    	// The email field's window token names the window whose keyboard is hidden; any view in
    	// the form would do.
    	InputMethodManager  imm = (InputMethodManager)getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);  
        imm.hideSoftInputFromWindow(emailFormViews[KEY_EMAIL].getWindowToken(), 0);  
    }
    
    public void closeFragment() {
		FragmentManager fm = getActivity().getSupportFragmentManager();
		// Pops the top back stack entry, which removes this form when it was the last one added.
		fm.popBackStack();
    }
    
    public void closeCategoryListFragment() {
		FragmentManager fm = ((TabActivity)getActivity()).getSupportFragmentManager();
		fm.popBackStack();
    }

	@Override
	protected void showError() {
	}

	private void playAnim(final View closeButton) {
		// Posting to the Handler defers the animation until the current main-thread work is done,
		// after onCreateView has returned the view.
		new Handler().post(new Runnable() {
			public void run() {
				closeButton.clearAnimation();
				Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.close_button);
				closeButton.setVisibility(View.VISIBLE);
				closeButton.startAnimation(animation);
			}
		});
	}

}
