/*
 * Supplies the endpoint strings used by requests. The leave, flow and login getters all return the
 * server address stored under "ip" in App.sp, while the static, chart and phone getters return
 * fixed addresses.
 */
package app.http;

import com.brirerel.huejieoa.app.App;

public class ApiUrls {
    public static String getServerIp() {
        return App.sp.getString("ip");
    }

    public static String getStaticUrl() {
        return "http://oa-server.example/static/";
    }

    public static String getChartUrl() {
        return "http://oa-server.example/phone/mod_mobile_chart.php";
    }

    /**
     * Leave, flow and login share one stored value, so changing it redirects all three at once.
     */
    public static String getLeaveUrl() {
        return getServerIp();
    }

    public static String getFlowUrl() {
        return getServerIp();
    }

    public static String getLoginUrl() {
        return getServerIp();
    }

    public static String getPhoneUrl() {
        return "http://oa-server.example/desktop/phone.php";
    }
}
