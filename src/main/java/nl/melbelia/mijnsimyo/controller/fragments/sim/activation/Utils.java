/*
 * Static helpers for the SIM activation screens: a bundle key constant, a check for whether a
 * confirmed number port is still ahead, and lookups of the SIM and network operator names through
 * TelephonyManager.
 */
package nl.melbelia.mijnsimyo.controller.fragments.sim.activation;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Date;

import nl.melbelia.mijnsimyo.model.common.LoginDataModel;

public class Utils {

    private Utils() {
        // static helpers only
    }

    public static final String ARGS_INITIAL_FRAGMENT_ID = "ARGS_INITIAL_FRAGMENT_ID";

    /**
     * Returns true only when a confirmed port date is present, parses and lies after now. For
     * example, a port date of tomorrow gives true. A missing model, a missing date, an unparseable
     * date or a date already passed each give false.
     */
    public static boolean IsNumberPortingPending(LoginDataModel loginDataModel) {
        boolean result = false;

        if (loginDataModel != null) {
            String portDateStr = loginDataModel.getPortDateConfirmed();
            if (portDateStr != null) {
                Date currentDate = new Date();
                Date portDate = nl.melbelia.mijnsimyo.utils.Utils.convertStringToDate(portDateStr);

                if (portDate == null) {
                    return false;
                }

                result = currentDate.before(portDate);
            }
        }

        return result;
    }

    public static String GetSimOperatorName(Context context) {
        try {
            // Uses the application context. The instanceof check also covers a null service, and
            // any exception is printed before null is returned.
            Object obj = context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (obj instanceof TelephonyManager) {
                TelephonyManager tm = (TelephonyManager) obj;
                return tm.getSimOperatorName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
    public static String GetNetworkOperatorName(Context context) {
        try {
            // Works like GetSimOperatorName but returns the name of the network the device is
            // currently registered on rather than the SIM's provider.
            Object obj = context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (obj instanceof TelephonyManager) {
                TelephonyManager tm = (TelephonyManager) obj;
                return tm.getNetworkOperatorName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
