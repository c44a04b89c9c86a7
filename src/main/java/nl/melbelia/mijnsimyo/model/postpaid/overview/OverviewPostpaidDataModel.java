/*
 * Holds a postpaid account overview: bundle flags, data, voice and SMS quantities with update
 * timestamps, tiles, a completion status, an unread-activity count and current costs. Nearly every
 * member is a field with a getter and setter filled in by callers. Two behave differently:
 * setCurrentCosts replaces the held CurrentCosts with a fresh instance filled through its set
 * method, and the prepaid flag is not a field at all but is read from and written to the
 * SharedPreferences file named by LoginDataModel.DATA_FILE, through the Context given to the
 * constructor.
 */
package nl.melbelia.mijnsimyo.model.postpaid.overview;

import android.content.Context;
import android.content.SharedPreferences;

import nl.melbelia.mijnsimyo.model.CompleteStatus;
import nl.melbelia.mijnsimyo.model.CurrentCosts;
import nl.melbelia.mijnsimyo.model.common.LoginDataModel;
import nl.melbelia.mijnsimyo.model.fixmetiles.FixMeTileDataModel;
import nl.melbelia.mijnsimyo.model.tiles.TileDataModel;

@Deprecated
public class OverviewPostpaidDataModel {

    private boolean dataBundle;
    private boolean smsBundle;
    private boolean voiceSmsBundle;
    private boolean voiceLargestBundle;
    private boolean smsUnlimited;
    /**
     * Explicitly false, the same value a boolean field gets by default.
     */
    private boolean voiceUnlimited = false;
    private boolean active;
    private boolean discountTogetherDisabled;

    private double dataGiftSize;
    private String dataGiftType;
    private double dataInitial;
    private double dataUsed;
    private double voiceGiftSize;
    private double voiceInitial;
    private double voiceMinutesUsed;
    private String voiceUpdatedAt;
    private double smsInitial;
    private double smsUsed;
    private String smsUpdatedAt;
    private boolean dataLargestBundle;
    private boolean hasPendingBundleChange;
    private boolean smsDoubleUp;
    private boolean dataTopUpEnabled;
    private String dataUpdatedAt;

    /**
     * Both tile arrays are null until their setters are called, so callers check before iterating.
     */
    private TileDataModel[] tiles;
    private FixMeTileDataModel[] fixMeTiles;
    /**
     * Starts at INVALID rather than null, so getCompleteStatus returns a value before any setter
     * runs.
     */
    private CompleteStatus completeStatus = CompleteStatus.INVALID;
    private int unReadActivitiesTotal;

    private CurrentCosts currentCosts;
    /**
     * Kept only to open SharedPreferences in isPrepaid and setPrepaid; it must be non-null or
     * those calls throw NullPointerException.
     */
    private Context context;

    /**
     * Creates an empty CurrentCosts so getCurrentCosts is non-null before setCurrentCosts is
     * called.
     */
    public OverviewPostpaidDataModel(Context context) {
        this.context = context;
        currentCosts = new CurrentCosts();
    }

    public boolean hasVoiceSmsBundle() {
        return voiceSmsBundle;
    }

    public void setVoiceSmsBundle(boolean voiceSmsBundle) {
        this.voiceSmsBundle = voiceSmsBundle;
    }

    public boolean hasSmsBundle() {
        return smsBundle;
    }

    public void setSmsBundle(boolean smsBundle) {
        this.smsBundle = smsBundle;
    }

    public boolean hasDataBundle() {
        return dataBundle;
    }

    public void setDataBundle(boolean dataBundle) {
        this.dataBundle = dataBundle;
    }

    public double getVoiceInitial() {
        return voiceInitial;
    }

    public void setVoiceInitial(double voiceInitial) {
        this.voiceInitial = voiceInitial;
    }

    public double getVoiceMinutesUsed() {
        return voiceMinutesUsed;
    }

    public void setVoiceMinutesUsed(double voiceMinutesUsed) {
        this.voiceMinutesUsed = voiceMinutesUsed;
    }

    public String getVoiceUpdatedAt() {
        return voiceUpdatedAt;
    }

    public void setVoiceUpdatedAt(String voiceUpdatedAt) {
        this.voiceUpdatedAt = voiceUpdatedAt;
    }

    public double getVoiceGiftSize() {
        return voiceGiftSize;
    }

    public void setVoiceGiftSize(double voiceGiftSize) {
        this.voiceGiftSize = voiceGiftSize;
    }

    public boolean isVoiceLargestBundle() { return voiceLargestBundle; }

    public void setVoiceLargestBundle(boolean voiceLargestBundle) { this.voiceLargestBundle = voiceLargestBundle; }

    public double getSmsInitial() {
        return smsInitial;
    }

    public void setSmsInitial(double smsInitial) {
        this.smsInitial = smsInitial;
    }

    public double getSmsUsed() {
        return smsUsed;
    }

    public void setSmsUsed(double smsUsed) {
        this.smsUsed = smsUsed;
    }

    public String getSmsUpdatedAt() {
        return smsUpdatedAt;
    }

    public void setSmsUpdatedAt(String smsUpdatedAt) {
        this.smsUpdatedAt = smsUpdatedAt;
    }

    public double getDataInitial() {
        return dataInitial;
    }

    public void setDataInitial(double dataInitial) {
        this.dataInitial = dataInitial;
    }

    public double getDataUsed() {
        return dataUsed;
    }

    public void setDataUsed(double dataUsed) {
        this.dataUsed = dataUsed;
    }

    public String getDataUpdatedAt() {
        return dataUpdatedAt;
    }

    public void setDataUpdatedAt(String dataUpdatedAt) {
        this.dataUpdatedAt = dataUpdatedAt;
    }

    public void setDataGiftSize(double dataGiftSize) {
        this.dataGiftSize = dataGiftSize;
    }

    public void setDataGiftType(String dataGiftType) {
        this.dataGiftType = dataGiftType;
    }

    public boolean isDataTopUpEnabled() {
        return dataTopUpEnabled;
    }

    public void setDataTopUpEnabled(boolean dataTopUpEnabled) {
        this.dataTopUpEnabled = dataTopUpEnabled;
    }


    public boolean getSmsDoubleUp() {
        return smsDoubleUp;
    }

    /**
     * Takes a boxed Boolean but stores a primitive, so a null argument throws NullPointerException
     * on unboxing; the same holds for setSmsUnlimited, setVoiceUnlimited and setActive.
     */
    public void setSmsDoubleUp(Boolean smsDoubleUp) {
        this.smsDoubleUp = smsDoubleUp;
    }

    public boolean getSmsUnlimited() { return smsUnlimited; }

    public void setSmsUnlimited(Boolean smsUnlimited) {
        this.smsUnlimited = smsUnlimited;
    }

    public boolean getVoiceUnlimited() { return voiceUnlimited; }

    public void setVoiceUnlimited(Boolean voiceUnlimited) {
        this.voiceUnlimited = voiceUnlimited;
    }

    public CurrentCosts getCurrentCosts() {
        return currentCosts;
    }

    /**
     * Replaces the held instance with a new CurrentCosts and passes the argument to its set method
     * instead of keeping the caller's reference; what set takes from it, and how it handles null,
     * is decided by CurrentCosts.
     */
    public void setCurrentCosts(CurrentCosts currentCosts) {
        this.currentCosts = new CurrentCosts();
        this.currentCosts.set(currentCosts);
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) { this.active = active; }

    /**
     * Reads the PREPAID entry from the private preferences file, returning false when it was never
     * written; since the value lives on disk, every instance built with a Context of the same app
     * sees the same flag.
     */
    public boolean isPrepaid() {
        SharedPreferences prefs = context.getSharedPreferences(LoginDataModel.DATA_FILE, Context.MODE_PRIVATE);
        return prefs.getBoolean("PREPAID", false);
    }

    /**
     * commit() writes synchronously on the calling thread, so an isPrepaid call that follows, on
     * this or any other instance, already sees the new value.
     */
    public void setPrepaid(boolean prepaid) {
        SharedPreferences prefs = context.getSharedPreferences(LoginDataModel.DATA_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();

        ed.putBoolean("PREPAID", prepaid);
        ed.commit();
    }

    public boolean hasPendingBundleChange() {
        return hasPendingBundleChange;
    }

    public void setHasPendingBundleChange(boolean pendingBundleChange) {
        this.hasPendingBundleChange = pendingBundleChange;
    }

    public TileDataModel[] getTiles() {  return tiles; }

    public FixMeTileDataModel[] getFixMeTiles() {  return fixMeTiles; }

    public void setFixMeTiles(FixMeTileDataModel[] fixMeTiles) { this.fixMeTiles = fixMeTiles; }

    public void setTiles(TileDataModel[] tiles) { this.tiles = tiles; }

    public CompleteStatus getCompleteStatus() { return completeStatus; }

    public void setCompleteStatus(CompleteStatus completeStatus) { this.completeStatus = completeStatus; }

    public int getUnReadActivitiesTotal() { return unReadActivitiesTotal; }

    public void setUnReadActivitiesTotal(int unReadActivitiesTotal) { this.unReadActivitiesTotal = unReadActivitiesTotal; }

    public void setDiscountTogetherDisabled(boolean discountTogetherDisabled) {
        this.discountTogetherDisabled = discountTogetherDisabled;
    }

    public boolean getDiscountTogetherDisabled() {
        return this.discountTogetherDisabled;
    }


    /**
     * Key strings; no method in this class reads them, and the generic ones such as TAG_INITIAL,
     * TAG_USED, TAG_UPDATEDAT and TAG_GIFT_SIZE carry no data, voice or SMS prefix.
     */
    public static final String TAG_DATABUNDLE = "dataBundle";
    public static final String TAG_SMSBUNDLE = "smsBundle";
    public static final String TAG_VOICESMS = "voiceSmsBundle";
    public static final String TAG_ACTIVE_BUNDLE = "subscriptionActive";
    public static final String TAG_CURRENT_COSTS = "currentCosts";
    public static final String TAG_INITIAL = "initial";
    public static final String TAG_GIFT_SIZE = "giftSize";
    public static final String TAG_GIFT_MINUTES_SIZE = "giftMinutesOrSmsTotal";
    public static final String TAG_HAS_PENDING_BUNDLE_CHANGE = "hasPendingBundleChange";
    public static final String TAG_LARGEST_BUNDLE = "isLargestBundle";
    public static final String TAG_SMSDOUBLEUP = "smsDoubleUp";
    public static final String TAG_GIFT_TYPE = "giftType";
    public static final String TAG_TILES = "tiles";
    public static final String TAG_COMPLETE_STATUS = "completeStatus";
    public static final String TAG_UNREAD_ACTIVITIES_TOTAL = "notShownActivitiesCount";
    public static final String TAG_TOPUP_ENABLED = "topupEnabled";
    public static final String TAG_USED = "used";
    public static final String TAG_UPDATEDAT = "updatedAt";
    public final static String TAG_FIX_ME_BAR_ITEMS = "fixMeBarItems";
    public static final String TAG_SMSUNLIMITED = "smsUnlimited";

}
