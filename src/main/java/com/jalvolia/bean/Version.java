/*
 * Holds one integer app version, with a public field, a getter, a setter and a readable string
 * form.
 */
package com.jalvolia.bean;

public class Version {

    public int appVersion;

    @Override
    public String toString() {
        return "Version{" +
                "appVersion=" + appVersion +
                '}';
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }
}
