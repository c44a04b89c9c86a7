/*
 * Builds and configures a popup dialog whose views come from an inflated layout, and adds a loader
 * that can be shown or hidden. Callers chain the Builder setters and then call build(). build()
 * creates the dialog, sets its layout, and fills in the title, body, footer and buttons. It also
 * tints an icon by popup type and attaches optional extra content. Button clicks and cancellation
 * are passed to a single OnNotificationListener together with the builder's id and the dialog.
 * After build, showLoader and hideLoader toggle the loading flag and the loader view together.
 */
package nl.melbelia.mijnsimyo.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.controller.dialogs.PopUpDialogPresenter;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;

/**
 * SmartPopUpDialog adds some smarts to the default popup dialog
 * - loaders
 */
public class SmartPopUpDialog extends PopUpDialog {

	/**
	 * Set to true by showLoader and to false by hideLoader, even when the layout has no loader
	 * view.
	 */
	public boolean loading;

	/**
	 * Assigned only by Builder.build from the builder's id, so it stays null if id(...) was never
	 * called.
	 */
	private String id;

	public SmartPopUpDialog(final Context context, final int theme) {
		super(context, theme);
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public void hideLoader() {
		loading = false;
		// The loader is optional in the layout, so a missing view is skipped rather than
		// dereferenced.
		final View loader = this.findViewById(R.id.loader);
		if (loader != null) {
			loader.setVisibility(View.GONE);
		}
	}

	@Override
	public void showLoader() {
		loading = true;
		final View loader = this.findViewById(R.id.loader);
		if (loader != null) {
			loader.setVisibility(View.VISIBLE);
			// Looked up only when a loader exists, and relies on the same layout also containing
			// dialogButtonOK.
			final Button buttonOK = this.findViewById(R.id.dialogButtonOK);
			buttonOK.setText("");
		}
	}

	public static class Builder {

		private Context context;
		private String id;
		private PopUpType type;
		private String title;
		private String body;
		private String okButtonText;
		private String cancelButtonText;
		private String footertext;
		private PopUpDialogPresenter.OnNotificationListener listener;
		private String analyticsScreenName;
		/**
		 * Zero means no layout was chosen, and build() then falls back to the generic notification
		 * layout.
		 */
		private int layout;
		private View innerContentView;

		public Builder(final Context context) {
			if (context == null) {
				throw new IllegalArgumentException("Context must not be null.");
			}
			this.context = context;
		}

		public Builder id(final String id) {
			this.id = id;
			return this;
		}

		public Builder type(final PopUpType type) {
			this.type = type;
			return this;
		}

		public Builder title(final String title) {
			this.title = title;
			return this;
		}

		public Builder body(final String body) {
			this.body = body;
			return this;
		}

		public Builder footerText(final String footerText) {
			this.footertext = footerText;
			return this;
		}

		public Builder okButtonText(final String okButtonText) {
			this.okButtonText = okButtonText;
			return this;
		}

		public Builder cancelButtonText(final String cancelButtonText) {
			this.cancelButtonText = cancelButtonText;
			return this;
		}

		public Builder listener(final PopUpDialogPresenter.OnNotificationListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setAnalyticsScreenName(final String analyticsScreenName) {
			this.analyticsScreenName = analyticsScreenName;
			return this;
		}

		public Builder layout(final int layout) {
			this.layout = layout;
			return this;
		}

		public Builder innerContentView(final View innerContentView) {
			this.innerContentView = innerContentView;
			return this;
		}

		public SmartPopUpDialog build() {

			// Any layout passed to layout(...) must contain the title, description, footer,
			// dialogButtonOK, dialogButtonCancel, icon and icon_container views, because build()
			// uses them without null checks. It also needs custom_content and
			// custom_content_divider when innerContentView is set.
			final SmartPopUpDialog dialog = new SmartPopUpDialog(context, R.style.CustomDialog);

			// Window features must be requested before setContentView, so this call cannot move
			// below it.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			if (this.layout == 0) {
				this.layout = R.layout.notification_generic_dialog;
			}
			dialog.setContentView(this.layout);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.id = this.id;

			try {
				if (dialog.getWindow() != null) {
					dialog.getWindow().setBackgroundDrawableResource(R.drawable.notification_background);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			((TextView) dialog.findViewById(R.id.title)).setText(this.title);
			((TextView) dialog.findViewById(R.id.description)).setText(this.body);

			final TextView footer = (TextView) dialog.findViewById(R.id.footer);
			// A null footer hides the view, while an empty string keeps it visible with no text.
			if (this.footertext != null) {
				footer.setText(this.footertext);
			} else {
				footer.setVisibility(View.GONE);
			}

			// ok button
			final ReliefButton okButton = (ReliefButton) dialog.findViewById(R.id.dialogButtonOK);
			okButton.setStyle(CustomButtonView.Style.Primary);
			// A null or empty value keeps whatever label the layout gives the OK button.
			if (!TextUtils.isEmpty(this.okButtonText)) {
				okButton.setText(this.okButtonText);
			}
			// This handler does not dismiss the dialog; it only reports confirmation. listener and
			// id are builder fields read at click time, so builder setters called after build()
			// change what is reported.
			okButton.setOnClickListener(clickedView -> {
				if (listener != null) {
					listener.onConfirmed(id, dialog);
				}
			});

			// optional cancel button
			final ReliefButton cancelButton = (ReliefButton) dialog.findViewById(R.id.dialogButtonCancel);
			if (this.cancelButtonText != null) {
				cancelButton.setStyle(CustomButtonView.Style.Secondary);
				cancelButton.setText(this.cancelButtonText);
				// dismiss() does not trigger the OnCancelListener set below, so this click reports
				// onCanceled exactly once.
				cancelButton.setOnClickListener(clickedView -> {
					dialog.dismiss();
					if (listener != null) {
						listener.onCanceled(id, dialog);
					}
				});
			} else {
				cancelButton.setVisibility(View.GONE);
			}

			// Reports cancellation by back press or by a touch outside the dialog, both of which
			// are enabled above.
			dialog.setOnCancelListener(dialogInterface -> {
				if (listener != null) {
					listener.onCanceled(id, dialog);
				}
			});

			// set icon for type
			final ImageView icon = (ImageView) dialog.findViewById(R.id.icon);
			final View iconContainer = dialog.findViewById(R.id.icon_container);

			final Drawable iconShape = iconContainer.getBackground();
			// SRC_IN keeps the icon's shape and paints its pixels white, so it shows against the
			// coloured container.
			icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN));

			// type must be set before build(), because a switch on a null enum throws. Any type
			// other than the three listed hides the icon container.
			switch (type) {
				case Error:
					icon.setImageResource(R.drawable.error_circled);
					// The container's existing background drawable is tinted and set back, so its
					// shape is kept and only its colour changes per type.
					iconShape.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.scarletRed), PorterDuff.Mode.SRC_IN));
					iconContainer.setBackground(iconShape);
					break;
				case Warning:
					icon.setImageResource(R.drawable.warning_circled);
					iconShape.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.yoranje), PorterDuff.Mode.SRC_IN));
					iconContainer.setBackground(iconShape);
					break;
				case Confirmation:
					icon.setImageResource(R.drawable.check_circled);
					iconShape.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.lushGreen), PorterDuff.Mode.SRC_IN));
					iconContainer.setBackground(iconShape);
					break;
				default:
					iconContainer.setVisibility(View.GONE);
					break;
			}

			// optional content
			if (this.innerContentView != null) {
				ViewGroup customContent = (ViewGroup) dialog.findViewById(R.id.custom_content);
				customContent.addView(this.innerContentView);
				// The divider is made visible only when extra content is added; otherwise it keeps
				// the visibility the layout gives it.
				dialog.findViewById(R.id.custom_content_divider).setVisibility(View.VISIBLE);
			}

			dialog.setAnalyticsScreenName(this.analyticsScreenName);

			return dialog;
		}
	}
}
