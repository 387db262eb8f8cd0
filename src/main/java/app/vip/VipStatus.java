/*
 * Reads VIP state from the current session's user info; getVipFlag encodes it as "1" or "0", and
 * getDefaultVipFlag always returns "0".
 */
package app.vip;

import app.session.Session;

public class VipStatus {
    public static boolean isVipUser() {
        return Session.getUserInfo().isVip();
    }
    public static String getVipFlag() {
        return Session.getUserInfo().isVip() ? "1" : "0";
    }
    public static String getDefaultVipFlag() { return "0"; }

    /**
     * Returns the session's watch id as text.
     */
    public static String getVipCount() {
        Session.getWatchId();
        return String.valueOf(Session.getWatchId());
    }
}
