/*
 * Mutable bean carrying one application's id and name; the token utilities return lists of these
 * from the appList claim.
 */
package share.jwt.sdk.entity;

public class AppInfo {
    private String appId;
    private String appName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
