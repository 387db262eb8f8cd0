package app.route;

import app.session.Session;

public class AppUrls {
    /**
     * Built on each call, so userId is the uid that the session holds at that moment.
     */
    public static String appDetailUrl() {
        return "http://system.eduyun.cn/bmp-web/getSpAppDetail_index?appId=YOUR_APP_ID&userId=" + Session.getUid();
    }

    public static String appReportUrl() {
        return "http://system.eduyun.cn/bmp-web/sysAppReport/appReport?appId=YOUR_APP_ID&userId=" + Session.getUid();
    }
}
