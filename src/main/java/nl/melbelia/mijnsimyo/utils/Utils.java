/*
 * Static helpers, with no mutable state, that the app's screens share: formatting of money, dates,
 * units, month names and Dutch phone numbers; profile pictures kept in internal storage; intents
 * that open browsers, settings, the dialer, mail, sharing and PDF viewers; small dialogs; and
 * jumps to other screens. Profile pictures live under one file name per user, PROFILE_IMG_PREFIX
 * plus the user id, which storeUserProfileImage, getUserProfileImage and removeUserProfileImage
 * all build the same way. A PDF must first be written to the cache directory by
 * ConvertDownloadedStreamToPDF under a file name that openDownloadedPDF or shareDownloadedPDF is
 * later given. Several helpers read app-wide objects such as AppFacade's current activity and
 * login data, so they only work while a user session or activity exists.
 */
package nl.melbelia.mijnsimyo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import nl.melbelia.mijnsimyo.R;
import nl.melbelia.mijnsimyo.app.MelbeliaApplication;
import nl.melbelia.mijnsimyo.controller.accounts.UserManager;
import nl.melbelia.mijnsimyo.controller.ScreenFlowManager;
import nl.melbelia.mijnsimyo.controller.activities.FragmentFlowActivity;
import nl.melbelia.mijnsimyo.controller.fragments.overview.OverviewCostsFragment;
import nl.melbelia.mijnsimyo.controller.navigation.Destination;
import nl.melbelia.mijnsimyo.controller.navigation.Navigator;
import nl.melbelia.mijnsimyo.feature.mam.view.ui.LinksManagementFragment;
import nl.melbelia.mijnsimyo.model.common.payments.PaymentModel;
import nl.melbelia.mijnsimyo.controller.activities.LoginActivity;
import nl.melbelia.mijnsimyo.controller.activities.TabActivity;
import nl.melbelia.mijnsimyo.controller.fragments.BaseFragment;
import nl.melbelia.mijnsimyo.data.caching.DTORepositoryCacheTag;
import nl.melbelia.mijnsimyo.data.model.subscription.SubscriptionOrderType;
import nl.melbelia.mijnsimyo.feature.subscription.edit.SubscriptionConfiguratorFragment;
import nl.melbelia.mijnsimyo.flutter.FlutterHelper;
import nl.melbelia.mijnsimyo.model.AppFacade;
import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.model.common.usage.UsageEntry;
import nl.melbelia.mijnsimyo.utils.storage.InternalStorage;
import nl.melbelia.mijnsimyo.view.common.ReliefButton;
import nl.melbelia.mijnsimyo.view.core.CustomButtonView;
import nl.melbelia.mijnsimyo.view.core.CustomEditTextView;
import nl.melbelia.mijnsimyo.widget.WidgetProvider;

public class Utils {

	/**
	 * ValidatePINCode needs a PIN of exactly this many characters that is not one of
	 * FORBIDDEN_PINCODE_SEQUENCES; the sequences themselves all have this length.
	 */
	public final static int PIN_CODE_LENGTH = 5;
	public final static String[] FORBIDDEN_PINCODE_SEQUENCES = new String[] { "12345", "09876", "00000", "11111", "22222", "33333", "44444", "55555", "66666", "77777", "88888", "99999" };

	public final static String PREFS_FILE_NAME = "user_data";
	public final static String PREFS_SITESPECT_COOKIE = "PREFS_SITESPECT_COOKIE";

	/**
	 * Target size in pixels of the shorter side of a stored profile picture; resizeProfilePicture
	 * scales to it.
	 */
	public final static int PROFILE_IMG_SIZE = 260;
	/**
	 * Shared by the store, get and remove helpers, so all three address the same file for a user
	 * id.
	 */
	private final static String PROFILE_IMG_PREFIX = "avatar_";

	/**
	 * An intent action string meant for openSettings(String, Context), which falls back to the
	 * general settings screen when no activity handles it.
	 */
	public final static String SETTINGS_UPDATE = "android.settings.SYSTEM_UPDATE_SETTINGS";
	/**
	 * Web fallback for openAppPlayStore when no app handles the market scheme.
	 */
	public final static String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=nl.melbelia.mijnsimyo";

	/**
	 * Scales by densityDpi over the 160 dpi baseline and rounds: on a 480 dpi screen 10 dp gives
	 * 10 * 3 = 30 px.
	 */
	public static int convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return Math.round(dp * (metrics.densityDpi / 160f));
	}

	public static String formatFloat(float amount) {
		return formatFloat(amount, true);
	}

	/**
	 * Whole amounts skip DecimalFormat: 12f gives "€ 12,00" with align and "€ 12" without. Other
	 * amounts always get exactly two decimals after a comma, so align has no effect there: 12.5f
	 * gives "€ 12,50". The thousands separator in that branch comes from the default locale's
	 * symbols, as only the decimal separator is set.
	 */
	public static String formatFloat(float amount, boolean align) {
		int t_intBalance = (int) amount;
		float t_floatBalanceDiff = amount - t_intBalance;

		if (t_floatBalanceDiff == 0) {
			return "€ " + String.valueOf(t_intBalance) + (align ? ",00" : "");
		} else {
			DecimalFormat coma = new DecimalFormat();
			coma.setMinimumFractionDigits(2);
			coma.setMaximumFractionDigits(2);
			DecimalFormatSymbols symbol = new DecimalFormatSymbols();
			symbol.setDecimalSeparator(',');
			coma.setDecimalFormatSymbols(symbol);

			return "€ " + coma.format(amount);
		}
	}

	public static String formatStringDate(String datetime) {
		return formatStringDate(datetime, "dd MMM yyyy, HH:mm", true);
	}

	/**
	 * dateFormat must not be null; an empty one means the default pattern. The input is read as
	 * "yyyy-MM-dd HH:mm:ss" with a 'T' allowed between date and time, and written in the Dutch
	 * locale, so month and day names are Dutch. A null, empty or unreadable input gives "".
	 * toLowerCase lowers the whole result, which matters for patterns that print month or day
	 * names.
	 */
	public static String formatStringDate(String datetime, String dateFormat, boolean toLowerCase) {

		dateFormat = (dateFormat.length() > 0 ? dateFormat : "dd MMM yyyy, HH:mm");

		if (datetime == null || datetime.equals("")) {
			return "";
		} else {
			// The parser uses the default locale and time zone; its pattern has only numbers, so
			// the locale does not affect reading.
			SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			if (datetime.contains("T")) {
				datetime = datetime.replace('T', ' ');
			}

			String date;

			try {
				SimpleDateFormat outputFormat = new SimpleDateFormat(dateFormat, new Locale("nl", "NL"));

				Date value = simpleDate.parse(datetime);

				date = outputFormat.format(value);
			} catch (ParseException e) {
				Log.e("Utils", "Could not parse datetime: " + datetime);
				return "";
			}

			return (toLowerCase ? date.toLowerCase() : date);
		}
	}

	/**
	 * date_input must not be null. It is read as "yyyy-MM-dd HH:mm:ss", with a 'T' between date
	 * and time allowed, in the default time zone; an unreadable value gives null instead of an
	 * exception.
	 */
	public static Date convertStringToDate(String date_input) {
		if (date_input.contains("T")) {
			date_input = date_input.replace('T', ' ');
		}

		SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			return simpleDate.parse(date_input);
		} catch (ParseException e) {
			return null;
		}
	}

	public static String formatDateToString(Date date) {
		return formatDateToStringFormated(date, "dd MMM, HH:mm");
	}

	/**
	 * Formats with the default locale. Any exception thrown here, for example by an invalid
	 * pattern, is logged and turned into "".
	 */
	public static String formatDateToStringFormated(Date date, String format) {
		String datetime = new String("");
		String parsedDate = new String("");

		try {
			SimpleDateFormat outputFormat = new SimpleDateFormat(format);
			parsedDate = outputFormat.format(date);
		} catch (Exception e) {
			Log.e("OVERVIEW", "Could not parse datetime: " + datetime);
			return "";
		}

		return parsedDate;
	}

	/**
	 * Scales so that the shorter side becomes PROFILE_IMG_SIZE, keeping the aspect ratio and
	 * enlarging small images too: 1040x780 has factor 260 / 780, giving 347x260. Filtering is off,
	 * so pixels are picked without smoothing.
	 */
	public static Bitmap resizeProfilePicture(Bitmap src) {

		int minimum = Math.min(src.getHeight(), src.getWidth());
		float scaleFactor = PROFILE_IMG_SIZE / (float) minimum;

		int newWidthPx = Math.round(src.getWidth() * scaleFactor);
		int newHeightPx = Math.round(src.getHeight() * scaleFactor);

		return Bitmap.createScaledBitmap(src, newWidthPx, newHeightPx, false);
	}

	/**
	 * A null image removes the stored picture instead of writing one, so getUserProfileImage then
	 * falls back to the default drawable.
	 */
	public static void storeUserProfileImage(Context context, String userId, Bitmap image) {
		String fileName = Utils.PROFILE_IMG_PREFIX + userId;

		if (image != null) {
			Bitmap resizedImg = resizeProfilePicture(image);
			InternalStorage.writeBitmapToInternalStorage(context, resizedImg, fileName);
		} else {
			InternalStorage.deleteFileFromInternalStorage(context, fileName);
		}
	}

	/**
	 * Never null under normal resources: without a stored file the bundled default picture is
	 * decoded.
	 */
	public static Bitmap getUserProfileImage(Context context, String userId) {
		String fileName = PROFILE_IMG_PREFIX + userId;
		Bitmap image = InternalStorage.readBitmapFromInternalStorage(context, fileName);

		return (image != null ? image : BitmapFactory.decodeResource(context.getResources(), R.drawable.profile_image_default));

	}

	/**
	 * The file is looked up in the app's private files directory; the result is false when no
	 * picture was stored or deletion failed.
	 */
	public static boolean removeUserProfileImage(Context context, String userId) {
		String fileName = PROFILE_IMG_PREFIX + userId;
		File file = context.getFileStreamPath(fileName);
		return file.delete();
	}

	/**
	 * Draws image as a circle, center-cropped to a square, scaled into a newWidth x newHeight
	 * bitmap, then overlay stretched over the whole result. Either bitmap may be null and is then
	 * skipped. If creating or drawing fails with an out-of-memory or null pointer error, the stack
	 * trace is printed and output is returned as far as it got, which is null when the bitmap
	 * could not be created.
	 */
	public static Bitmap getRoundedRectBitmap(Bitmap image, Bitmap overlay, int newWidth, int newHeight) {
		Bitmap output = null;

		try {
			Rect finalRect = new Rect(0, 0, newWidth, newHeight);
			output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(output);
			Paint paint = new Paint();

			if (image != null) {
				float smallestEdge = Math.min(image.getWidth(), image.getHeight());

				// Only the longer side gets an offset, so the crop is the centered square: a
				// 400x300 image gives offset 50 and the crop rectangle (50, 0, 350, 300).
				float offsetWidth = (image.getWidth() > image.getHeight() ? 0.5f * (image.getWidth() - smallestEdge) : 0);
				float offsetHeight = (image.getHeight() > image.getWidth() ? 0.5f * (image.getHeight() - smallestEdge) : 0);

				float leftBound = offsetWidth;
				float topBound = offsetHeight;
				float rightBound = offsetWidth + smallestEdge;
				float bottomBound = offsetHeight + smallestEdge;

				Rect croppedRect = new Rect(Math.round(leftBound), Math.round(topBound), Math.round(rightBound), Math.round(bottomBound));

				paint.setAntiAlias(true);
				canvas.drawARGB(0, 0, 0, 0);

				paint.setColor(0xff000000);
				// The radius is half the larger target side, so for a square target the circle
				// fills it exactly; for a non-square one the shorter edges cut the circle off.
				canvas.drawCircle(0.5f * newWidth, 0.5f * newHeight, 0.5f * Math.max(newWidth, newHeight), paint);

				// SRC_IN keeps image pixels only where the black circle was drawn, leaving the
				// rest transparent.
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				canvas.drawBitmap(image, croppedRect, finalRect, paint);
			}

			if (overlay != null) {
				Rect finalOverlay = new Rect(0, 0, overlay.getWidth(), overlay.getHeight());
				// The overlay is drawn with normal blending on top, not clipped to the circle.
				paint.setXfermode(null);
				canvas.drawBitmap(overlay, finalOverlay, finalRect, paint);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

		return output;
	}

	/**
	 * The layout must contain the two button ids as ReliefButton views. The dialog is shown before
	 * it is returned. Cancel dismisses it, but the confirm listener replaces any dismissal, so a
	 * caller passing a listener must dismiss the dialog itself if needed.
	 */
	public static Dialog createExitDialog(Context context, View.OnClickListener onClickListener) {
		final Dialog exitDialog = new Dialog(context, R.style.ThemeDialogCustom);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(R.layout.dialogs_logout);
		exitDialog.setCancelable(true);

		ReliefButton exitDialogConfirm = (ReliefButton) exitDialog.findViewById(R.id.btn_confirm_logout);
		exitDialogConfirm.setStyle(CustomButtonView.Style.Primary);

		if (onClickListener != null) {
			exitDialogConfirm.setOnClickListener(onClickListener);
		}

		ReliefButton exitDialogCancel = (ReliefButton) exitDialog.findViewById(R.id.btn_cancel_logout);
		exitDialogCancel.setStyle(CustomButtonView.Style.Secondary);
		exitDialogCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				exitDialog.dismiss();
			}
		});

		exitDialog.show();
		return exitDialog;
	}

	/**
	 * A null uri gives false; an empty uri gives true without starting anything. The task flags
	 * let this start from a non-activity context. False also when no app can view the uri.
	 */
	public static boolean openBrowserActivity(String uri, Context context) {
		if (uri == null) {
			return false;
		}

		try {
			if (!uri.isEmpty()) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				context.startActivity(intent);
			}

			return true;
		} catch (ActivityNotFoundException ex) {
			ex.printStackTrace();
		}

		return false;
	}

	/**
	 * Appends the session token as the "sessiontoken" query parameter when login data exists and
	 * the uri can be converted; otherwise opens the uri unchanged. Nothing happens for an empty
	 * uri or a missing or finishing activity.
	 */
	@Deprecated
	public static void OpenInAppBrowserWithEasyLogin(String uri, FragmentActivity fragmentActivity) {

		if (!TextUtils.isEmpty(uri)) {
			if (fragmentActivity != null && !fragmentActivity.isFinishing()) {

				LoginDataModel loginDataModel = AppFacade.getInstance(fragmentActivity).getLoginDataModel();
				if (loginDataModel != null) {
					Uri parsedUri = ExtensionsKt.getToUri(uri);
					if (parsedUri != null) {
						Uri.Builder builder = parsedUri.buildUpon();
						String sessionToken = loginDataModel.getSessionToken();
						builder.appendQueryParameter("sessiontoken", sessionToken);

						OpenInAppBrowser(builder.toString(), fragmentActivity);
						return;
					}
				}

				OpenInAppBrowser(uri, fragmentActivity);
			}
		}

	}

	/**
	 * The custom tab opens 600 ms later through a Handler bound to the calling thread's looper, so
	 * this must be called on a thread with a looper, normally the main thread. True only means the
	 * launch was scheduled: exceptions inside the delayed block occur later and are not caught by
	 * this try.
	 */
	public static boolean OpenInAppBrowser(String uri, Context context) {
		try {

			if (!TextUtils.isEmpty(uri)) {
				new Handler().postDelayed(() -> {
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setStartAnimations(context, R.anim.slide_in_from_bottom, R.anim.hide_with_alpha);
					builder.setExitAnimations(context, R.anim.slide_out_to_bottom, R.anim.show_with_alpha);
					builder.setToolbarColor(context.getResources().getColor(R.color.yoranje));
					CustomTabsIntent customTabsIntent = builder.build();
					customTabsIntent.launchUrl(context, Uri.parse(uri));
				}, 600);

				return true;
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return false;
	}

	/**
	 * Always returns true.
	 */
	public static boolean openSettings(Context context) {
		Intent intent = new Intent(Settings.ACTION_SETTINGS);
		context.startActivity(intent);

		return true;
	}

	/**
	 * Any failure to start intentString, such as no matching activity, falls back to the general
	 * settings screen. Always returns true.
	 */
	public static boolean openSettings(String intentString, Context context) {
		try {
			Intent intent = new Intent(intentString);
			context.startActivity(intent);
		} catch (Exception ex) {
			openSettings(context);
		}

		return true;
	}

	/**
	 * 1048576 bytes per MB, rounded to the nearest whole MB: 1572864 bytes is 1.5 and gives 2;
	 * 500000 bytes gives 0.
	 */
	public static int convertBytesToMBs(float bytes) {
		float inv_megabyte = 1f / 1048576f;
		return Math.round(inv_megabyte * bytes);
	}

	/**
	 * Only switches tabs when called with a TabActivity and the logged-in account is prepaid;
	 * otherwise nothing happens.
	 */
	public static void GoToFriendsDealTab(Context context) {
		if (context instanceof TabActivity) {
			TabActivity tabActivity = ((TabActivity) context);
			if (AppFacade.getInstance(tabActivity).getLoginDataModel().isPrepaid()) {
				tabActivity.changeToTab("friending");
			}
		}
	}

	public static void GoToCustomerService(Context context) {
		if (context instanceof TabActivity) {
			TabActivity tabActivity = ((TabActivity) context);
			tabActivity.changeToTab("customer_service");
		}
	}

	/**
	 * Uses the current activity's decor view token, so the keyboard closes whichever view has
	 * focus. Nothing happens without a current activity.
	 */
	public static void HideKeyboard() {
		Activity activity = AppFacade.getCurrentActivity();
		if (activity != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null)
				inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
		}
	}

	/**
	 * Requires a current activity. With a null editText the keyboard is toggled; otherwise it is
	 * shown for the field's inner input view.
	 */
	public static void ShowKeyboard(CustomEditTextView editText) {
		InputMethodManager imm = (InputMethodManager) AppFacade.getCurrentActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		if (imm != null) {
			if (editText == null) {
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			} else {
				imm.showSoftInput(editText.getInputView(), InputMethodManager.SHOW_FORCED);
			}
		}
	}

	/**
	 * The uri must have a query, and each pair needs an '='. Keys and values are URL-decoded as
	 * UTF-8, so "a=1&b=x%20y" gives a=1 and b="x y". Order of first appearance is kept; a repeated
	 * key keeps its first position but takes the last value.
	 */
	public static Map<String, String> SplitQuery(Uri uri) {
		Map<String, String> query_pairs = new LinkedHashMap<String, String>();

		String query = uri.getQuery();
		String[] pairs = query.split("&");
		for (String pair : pairs) {
			int idx = pair.indexOf("=");
			try {
				query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
			} catch (UnsupportedEncodingException e) {

			}
		}

		return query_pairs;
	}

	/**
	 * className is the resource type, such as "drawable". Returns 0 when the name is not found or
	 * the lookup throws.
	 */
	public static int GetResourceIdByName(Context context, String resourceName, String className) {

		int resourceId = 0;
		try {

			Resources resources = context.getResources();
			resourceId = resources.getIdentifier(resourceName, className, context.getPackageName());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return resourceId;
	}

	/**
	 * Only the first occurrence of textToReplace gets the typeface; fontFamily is a path inside
	 * the assets. When the text is absent or the font can't be loaded, the builder is returned
	 * without spans.
	 */
	public static SpannableStringBuilder setCustomFontTypeSpan(Context context, String textToSet, String textToReplace, String fontFamily) {

		SpannableStringBuilder builder = new SpannableStringBuilder(textToSet);

		try {
			int startIndex = textToSet.indexOf(textToReplace);

			if (startIndex > -1) {
				Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontFamily);
				builder.setSpan(new CustomTypefaceSpan("", typeface), startIndex, startIndex + textToReplace.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return builder;
	}

	public static boolean ValidatePINCode(String pinCode) {
		if (pinCode == null)
			return false;
		return pinCode.length() == Utils.PIN_CODE_LENGTH && !Utils.contains(Utils.FORBIDDEN_PINCODE_SEQUENCES, pinCode);
	}

	/**
	 * Compares with element.equals, so array elements must not be null; v may be null and then
	 * never matches.
	 */
	public static <T> boolean contains(final T[] array, final T v) {
		for (final T element : array)
			if (element.equals(v))
				return true;
		return false;
	}

	public static boolean isStringEmpty(CharSequence str) {
		return (str == null || str.length() == 0);
	}

	/**
	 * Clears auto-login and the current and impersonated accounts first, then stores the phone
	 * number for the widget and asks it to refresh, clears the session cache, resets the facade,
	 * and only then replaces this activity with the login screen. The phone number is read here,
	 * before AppFacade.reset runs. Any exception stops the remaining steps and is only printed. A
	 * null or finishing activity does nothing.
	 */
	public static void logOutUser(Activity activity) {
		if (activity != null && !activity.isFinishing()) {
			try {
				UserManager userManager = UserManager.Companion.getInstance(activity);

				userManager.disableAutoLogin();
				userManager.setCurrentUserAccount(null, true);
				userManager.setImpersonatedAccount(null);

				LoginDataModel loginDataModel = AppFacade.getInstance(activity).getLoginDataModel();
				WidgetProvider.setStoredUser(activity.getApplicationContext(), loginDataModel.getPhoneNumber());
				WidgetProvider.broadcastUpdateWidgetFromActivity(activity.getApplicationContext(), "UPDATE_ORIGIN__USER_LOGGED_OUT");

				FlutterHelper.INSTANCE.sendRepositoryClearCache(DTORepositoryCacheTag.UserSession);
				AppFacade.getInstance(activity).reset(activity);

				Intent intent = new Intent(activity, LoginActivity.class);
				activity.finish();
				activity.startActivity(intent);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	// Accepts +31XXXXXXXXX, 31XXXXXXXXX, 06XXXXXXXX or 6XXXXXXXX
	// and returns the number as 06XXXXXXXX
	public static String FormatPhoneNumberForUpload(String phoneNumber) {
		if (phoneNumber == null)
			return "";

		// Spaces are removed first, so "+31 6 1234 5678" becomes "+31612345678", loses "+31" to
		// leave "612345678", which has 9 characters and gives "0612345678". Any other input, such
		// as a number starting with "0031", gives "".
		String p = phoneNumber.replaceAll(" ", "");
		try {
			if (p.startsWith("+31") && p.length() > 3)
				return FormatPhoneNumberForUpload(p.substring(3));
			if (p.startsWith("31") && p.length() > 2)
				return FormatPhoneNumberForUpload(p.substring(2));
			if (p.startsWith("6") && p.length() == 9)
				return "0" + p;
			if (p.startsWith("06") && p.length() == 10)
				return p;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// nothing found
		return "";
	}

	/**
	 * Both arrays are indexed like Calendar.MONTH, with 0 for January.
	 */
	private final static String[] MONTH_NAMES = { "januari", "februari", "maart", "april", "mei", "juni", "juli", "augustus", "september", "oktober", "november", "december" };
	private final static String[] SHORT_MONTH_NAMES = { "jan", "feb", "mrt", "apr", "mei", "jun", "jul", "aug", "sep", "okt", "nov", "dec" };

	/**
	 * Two decimals after a comma and dots between thousands, without currency sign: 1234.5 gives
	 * "1.234,50".
	 */
	public static String convertAmountToMelbeliaAmountFormat(float amount) {
		return new DecimalFormat("#,##0.00", new DecimalFormatSymbols(new Locale("nl", "NL"))).format(amount);
	}

	/**
	 * Does nothing when parent has no TextView with that id.
	 */
	public static void setTextViewText(View parent, int textViewId, String text) {
		TextView textView = parent != null ? (TextView) parent.findViewById(textViewId) : null;
		if (textView != null) {
			textView.setText(text);
		}
	}

	public static void showAlert(FragmentActivity activity, String title, String message) {
		showAlert(activity, title, message, null);
	}

	/**
	 * A plain dialog with one OK button. The dialog closes on OK, and onClickListener (if any) then
	 * gets the button.
	 */
	public static void showAlert(FragmentActivity activity, String title, String message, final View.OnClickListener onClickListener) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					if (onClickListener != null) {
						onClickListener.onClick(((AlertDialog) dialog).getButton(which));
					}
				})
				.show();
	}

	public static String capitalizeFirstLetter(String text) {
		if (text == null || text.isEmpty()) {
			return text;
		}
		// Uses the Dutch locale for the upper case: "maart" gives "Maart". Null and empty text
		// come back unchanged.
		return text.substring(0, 1).toUpperCase(new Locale("nl", "NL")) + text.substring(1);
	}

	/**
	 * Reads "yyyy-MM-dd HH:mm:ss" (a 'T' between date and time is accepted) in the default time
	 * zone. A null or unreadable date throws ParseException.
	 */
	public static Calendar convertStringtoCalendar(String date) throws ParseException {
		if (date == null) {
			throw new ParseException("No date", 0);
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date.replace('T', ' ')));
		return calendar;
	}

	/**
	 * Months count from 0 as in Calendar.MONTH: 2 gives "maart". Outside 0..11 the result is "".
	 */
	public static String getMonthName(int month) {
		return month >= 0 && month < MONTH_NAMES.length ? MONTH_NAMES[month] : "";
	}

	/**
	 * Same full month name as getMonthName(int).
	 */
	public static String getLongMonthName(int month) {
		return getMonthName(month);
	}

	/**
	 * context is not used.
	 */
	public static String GetMonthName(Context context, int month) {
		return getMonthName(month);
	}

	/**
	 * Without the trailing dot: 2 gives "mrt".
	 */
	public static String getShortMonthName(int month) {
		return month >= 0 && month < SHORT_MONTH_NAMES.length ? SHORT_MONTH_NAMES[month] : "";
	}

	/**
	 * The name of the current month.
	 */
	public static String getMonthName(Activity activity) {
		// activity is not used; the month is taken in the default time zone.
		return getMonthName(Calendar.getInstance().get(Calendar.MONTH));
	}

	/**
	 * activity is not used.
	 */
	public static int getCurrentYear(Activity activity) {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getPixelsFromDp(float dp, Context context) {
		return convertDpToPixel(dp, context);
	}

	/**
	 * "2024-03-05 10:00:00" gives "5 maart"; an unreadable date gives "".
	 */
	public static String formatDateToDayAndMonth(String date) {
		return formatStringDate(date, "d MMMM", true);
	}

	/**
	 * The date without time: "2024-03-05 10:00:00" gives "05 mrt 2024".
	 */
	public static String formatStringDateShort(String date) {
		return formatStringDate(date, "dd MMM yyyy", true);
	}

	/**
	 * Keeps the digits (and a leading '+') of a number from a usage record; a Dutch mobile number
	 * comes back as 06XXXXXXXX, so "+31 6 1234 5678" gives "0612345678".
	 */
	public static String parsePhoneNumber(String number) {
		if (number == null) {
			return "";
		}
		String digits = number.replaceAll("[^0-9+]", "");
		// "0031612345678" becomes "+31612345678" here and then "0612345678" below. A number that
		// is not a Dutch mobile, such as one starting with "+32", is returned as its digits with
		// any '+'.
		if (digits.startsWith("0031")) {
			digits = "+" + digits.substring(2);
		}
		String mobile = FormatPhoneNumberForUpload(digits);
		return mobile.isEmpty() ? digits : mobile;
	}

	/**
	 * Units: the count. Bytes: whole MB, with " MB" when showUnit. Seconds: the number of seconds,
	 * or HH:mm:ss when showUnit.
	 */
	public static String formatUnitsToString(float value, UsageEntry.Units unit, boolean showUnit) {
		// Examples: 5242880 bytes with showUnit give "5 MB"; 90.4 seconds without showUnit give
		// "90". Values are rounded to whole numbers in every case.
		switch (unit) {
			case BYTES:
				return convertBytesToMBs(value) + (showUnit ? " MB" : "");
			case SECONDS:
				return showUnit ? new Duration(Math.round(value)).formattedString(Duration.Formatting.Digits) : String.valueOf(Math.round(value));
			default:
				return String.valueOf(Math.round(value));
		}
	}

	public static boolean checkEmailValid(String email) {
		// The whole string must match the platform's e-mail pattern; null gives false.
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * True when the permission is already granted. Otherwise it is requested with
	 * TabActivity.REQUEST_CODE_USER_GRANTED_PERMISSION (after showing explanation, when Android
	 * advises to explain) and false is returned; the caller acts once the user has answered.
	 */
	public static boolean checkHasPermission(final FragmentActivity activity, final String permission, String explanation) {
		if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		final String[] permissions = new String[] { permission };
		if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
			new AlertDialog.Builder(activity)
					.setMessage(explanation)
					.setPositiveButton(android.R.string.ok, (dialog, which) ->
							ActivityCompat.requestPermissions(activity, permissions, TabActivity.REQUEST_CODE_USER_GRANTED_PERMISSION))
					.show();
		} else {
			// The answer arrives later in the activity's permission result callback with this
			// request code.
			ActivityCompat.requestPermissions(activity, permissions, TabActivity.REQUEST_CODE_USER_GRANTED_PERMISSION);
		}
		return false;
	}

	public static void setViewBackground(View view, Context context, int drawableResource) {
		view.setBackground(ContextCompat.getDrawable(context, drawableResource));
	}

	/**
	 * Rounded up: 1 byte gives 1 MB.
	 */
	public static long convertBytesToMBsCeil(long bytes) {
		// Divides as a double so the fraction survives before rounding up: 0 gives 0 and 1048577
		// bytes gives 2.
		return (long) Math.ceil(bytes / 1048576d);
	}

	/**
	 * Null for null or malformed Base64.
	 */
	public static byte[] Base64ToBytes(String base64) {
		try {
			return base64 != null ? Base64.decode(base64, Base64.NO_OPTIONS) : null;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Turns the bitmap upright according to the EXIF orientation of the image at imageUri. Without
	 * readable EXIF data the bitmap is returned as it is.
	 */
	public static Bitmap rotateBitmapIfRequired(Bitmap bitmap, Uri imageUri) {
		Context context = MelbeliaApplication.getInstance();
		if (bitmap == null || imageUri == null || context == null) {
			return bitmap;
		}
		try (InputStream input = context.getContentResolver().openInputStream(imageUri)) {
			if (input == null) {
				return bitmap;
			}
			// A missing orientation tag counts as normal, and mirrored orientations are not among
			// the three handled, so both leave the bitmap as it is. The stream is closed by the
			// try-with-resources block.
			int orientation = new ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
					: orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
					: orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
			if (degrees == 0) {
				return bitmap;
			}
			Matrix matrix = new Matrix();
			matrix.postRotate(degrees);
			// Returns a new rotated bitmap; the one passed in is left as it is.
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		} catch (IOException | SecurityException e) {
			e.printStackTrace();
			return bitmap;
		}
	}

	public static boolean openWirelessSettings(Context context) {
		return openSettings(Settings.ACTION_WIRELESS_SETTINGS, context);
	}

	/**
	 * Opens the dialer with the number filled in; the user still has to call.
	 */
	public static void dialPhoneNumber(Context context, String phoneNumber) {
		if (context != null) {
			context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
		}
	}

	/**
	 * False when WhatsApp is not installed.
	 */
	public static boolean openWhatsappApp(Context context, String phoneNumber, String message) {
		// Number and message are URI-encoded so spaces, '&' and other reserved characters can't
		// break the query; the package restriction makes a missing app end in
		// ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + Uri.encode(phoneNumber) + "&text=" + Uri.encode(message)));
		intent.setPackage("com.whatsapp");
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	public static boolean openEmailClient(Context context, String[] recipients, String subject) {
		if (context == null) {
			return false;
		}
		// SENDTO with a bare "mailto:" limits the choice to mail apps; recipients and subject
		// travel as extras.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, recipients);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		try {
			context.startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/**
	 * Offers text (with the url in it) to the apps that can send text.
	 */
	public static void shareUrl(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		context.startActivity(Intent.createChooser(intent, null));
	}

	/**
	 * The Play Store app, or the store web page without it.
	 */
	public static void openAppPlayStore(Context context) {
		try {
			// The store link uses the running package name, while the web fallback uses the fixed
			// PLAY_STORE_URL.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		} catch (ActivityNotFoundException e) {
			openBrowserActivity(PLAY_STORE_URL, context);
		}
	}

	/**
	 * Writes the PDF bytes to fileName in the cache directory, replacing an earlier file.
	 */
	public static BaseFragment.ErrorType ConvertDownloadedStreamToPDF(Context context, byte[] pdfData, String fileName) {
		// Nothing is written for a null context or null or empty data. An existing file of that
		// name is overwritten from the start.
		if (context == null || pdfData == null || pdfData.length == 0) {
			return BaseFragment.ErrorType.DATA_ERROR;
		}
		try (FileOutputStream output = new FileOutputStream(new File(context.getCacheDir(), fileName))) {
			output.write(pdfData);
			return BaseFragment.ErrorType.NO_ERROR;
		} catch (IOException e) {
			e.printStackTrace();
			return BaseFragment.ErrorType.DATA_ERROR;
		}
	}

	/**
	 * Opens the cached PDF in a viewer app. NO_PDF_VIEWER when no app can show PDFs.
	 */
	public static BaseFragment.ErrorType openDownloadedPDF(Context context, String fileName) {
		return startPdfIntent(context, fileName, false);
	}

	/**
	 * Offers the cached PDF to the apps that can receive one. NO_PDF_VIEWER when there are none.
	 */
	public static BaseFragment.ErrorType shareDownloadedPDF(Context context, String fileName) {
		return startPdfIntent(context, fileName, true);
	}

	/**
	 * Other apps get the file through the FileProvider with authority "<package>.fileprovider",
	 * which must be declared in the manifest and give access to the cache directory.
	 */
	private static BaseFragment.ErrorType startPdfIntent(Context context, String fileName, boolean share) {
		// The file is not checked for existence here, so ConvertDownloadedStreamToPDF must have
		// written it first. FileProvider throws IllegalArgumentException when the file is outside
		// its configured paths, which becomes DATA_ERROR.
		if (context == null) {
			return BaseFragment.ErrorType.DATA_ERROR;
		}
		try {
			Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(context.getCacheDir(), fileName));
			Intent intent = new Intent(share ? Intent.ACTION_SEND : Intent.ACTION_VIEW);
			if (share) {
				intent.setType("application/pdf");
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				// For sharing, the chooser wraps the send intent, so the read-permission flag
				// below is set on the chooser intent.
				intent = Intent.createChooser(intent, null);
			} else {
				intent.setDataAndType(uri, "application/pdf");
			}
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(intent);
			return BaseFragment.ErrorType.NO_ERROR;
		} catch (ActivityNotFoundException e) {
			return BaseFragment.ErrorType.NO_PDF_VIEWER;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return BaseFragment.ErrorType.DATA_ERROR;
		}
	}

	/**
	 * Shows newFragment on top of the screen of currentFragment's activity, keeping the arguments
	 * newFragment already has. Nothing happens when currentFragment is not attached.
	 */
	public static void ShowFragment(Fragment currentFragment, Fragment newFragment, String backStackTag, String fragmentTag) {
		if (currentFragment == null || currentFragment.getActivity() == null) return;
		// The shown screen always goes on the back stack, also without a name, so its flow can close back over it
		ScreenFlowManager.getInstance(currentFragment.getActivity())
				.prepareTransition(newFragment, newFragment.getArguments(), backStackTag, fragmentTag)
				.addToBackStack(backStackTag).commit();
	}

	/**
	 * The configurator for changing the customer's own bundles (their options, not the portfolio).
	 */
	public static void GoToBundleConfigurator(Fragment fragment) {
		// The order type is passed as its ordinal, so the reading side must map it back by
		// position; reordering SubscriptionOrderType changes what is opened.
		if (fragment != null && fragment.getContext() != null) {
			Bundle args = new Bundle();
			args.putInt(SubscriptionConfiguratorFragment.ARGS_SUBSCRIPTION_TYPE, SubscriptionOrderType.ChangeBundles.ordinal());
			fragment.startActivity(FragmentFlowActivity.Companion.newInstance(fragment.getContext(),
					"subscription_config_fragment", args, false, 0, false));
		}
	}

	/**
	 * The costs screen of one invoice; GoToCostsOverview shows the current month.
	 */
	public static void GoToInvoiceDetail(Fragment fragment, String invoiceId) {
		Bundle bundle = new Bundle();
		bundle.putInt(OverviewCostsFragment.ARGS_INVOICE_TYPE, OverviewCostsFragment.INVOICES_OVERVIEW);
		bundle.putString(OverviewCostsFragment.ARGS_INVOICE_ID, invoiceId);
		// The same value is passed as both the invoice id and the invoice number.
		bundle.putString(OverviewCostsFragment.ARGS_INVOICE_NUMBER, invoiceId);
		ShowFragment(fragment, withArguments(new OverviewCostsFragment(), bundle), OverviewCostsFragment.BACK_STACK_ID, OverviewCostsFragment.TAG);
	}

	public static void GoToCostsOverview(Fragment fragment) {
		ShowFragment(fragment, new OverviewCostsFragment(), OverviewCostsFragment.BACK_STACK_ID, OverviewCostsFragment.TAG);
	}

	/**
	 * action is one of LinksManagementFragment's ACTION_DATA_ values; linkId selects the link of
	 * ACTION_DATA_OPEN_LINK_DETAIL_OVERLAY.
	 */
	public static void GoToLinksManagementScreen(Fragment fragment, int action, Long linkId) {
		Bundle bundle = new Bundle();
		bundle.putInt(LinksManagementFragment.ARGS_ACTION, action);
		// Without a linkId the link argument is left out entirely rather than stored as a
		// placeholder.
		if (linkId != null) {
			bundle.putLong(LinksManagementFragment.ARGS_LINK_ID, linkId);
		}
		// The back stack name doubles as the fragment tag.
		ShowFragment(fragment, withArguments(new LinksManagementFragment(), bundle), LinksManagementFragment.BACK_STACK_ID, LinksManagementFragment.BACK_STACK_ID);
	}

	public static void GoToRetentionOfferViaBrowser(FragmentActivity activity) {
		// Goes through the session-token variant, so a logged-in user arrives with the token
		// appended to the URL.
		OpenInAppBrowserWithEasyLogin(MelbeliaApplication.getMijnMelbeliaUrl() + "/verlengen", activity);
	}

	public static void GotoOverviewScreen(Activity activity) {
		if (activity != null) {
			new Navigator(activity).navigate(Destination.Overview.INSTANCE);
		}
	}

	/**
	 * Rebuilds the main screen, so that the overview is loaded again for the current account.
	 */
	public static void ReloadOverviewScreen(FragmentActivity activity) {
		// Only a TabActivity that is not finishing is rebuilt. The cache is cleared before
		// recreate() so the rebuilt screen starts without it.
		if (activity instanceof TabActivity && !activity.isFinishing()) {
			FlutterHelper.INSTANCE.clearFlutterCache();
			activity.recreate();
		}
	}

	/**
	 * Receives the issuer the user tapped in ShowBankListDialog.
	 */
	public interface OnBankSelectedListener {
		void onBankSelected(PaymentModel.IssuerInfo issuerInfo);
	}

	/**
	 * Lets the user pick a bank (iDEAL issuer) from a list.
	 */
	public static void ShowBankListDialog(Context context, ArrayList<PaymentModel.IssuerInfo> issuers, OnBankSelectedListener listener) {
		// The list shows issuer names in list order, and the tapped position indexes back into
		// issuers. listener must not be null, as it is called on every tap.
		if (context == null || issuers == null) return;
		String[] names = new String[issuers.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = issuers.get(i).name;
		}
		new AlertDialog.Builder(context)
				.setItems(names, (dialog, which) -> listener.onBankSelected(issuers.get(which)))
				.show();
	}

	/**
	 * Replaces any arguments the fragment already has; this must happen before the fragment is
	 * added.
	 */
	private static Fragment withArguments(Fragment fragment, Bundle bundle) {
		fragment.setArguments(bundle);
		return fragment;
	}

}
