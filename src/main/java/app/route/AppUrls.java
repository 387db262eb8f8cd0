package app.route;

import app.session.Session;

public class AppUrls {
    /**
     * Built once when the class loads, so userId is whatever uid the session held at that moment.
     */
    public final static String appDetailUrl = "http://system.eduyun.cn/bmp-web/getSpAppDetail_index?appId=YOUR_APP_ID&userId=" + Session.getUid();

    public final static String appReportUrl = "http://system.eduyun.cn/bmp-web/sysAppReport/appReport?appId=YOUR_APP_ID&userId=" + Session.getUid();
}
