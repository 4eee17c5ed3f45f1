/*
 * Forwards calls from JavaScript, under the module name "NativeTools", to static helpers in Tools
 * and SplashScreen, and keeps no state of its own. Query methods answer by invoking the given
 * callback once with the helper's result, because bridge methods return void. Version, market and
 * splash calls pass the current activity, cookie and sign-out calls pass no context, and the rest
 * pass the application context.
 */
package com.jalvolia.utils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.io.IOException;

public class ToolsModule extends ReactContextBaseJavaModule {


    private static final String REACT_CLASS = "NativeTools";

    public ToolsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void setCookie(final ReadableMap options) {
        Tools.setCookie(options);
    }

    @ReactMethod
    public void getAllCookie(String url, Callback callback) {
        callback.invoke(Tools.getAllCookie(url));
    }

    @ReactMethod
    public void clearAllCookie() {
        Tools.clearAllCookie();
    }

    @ReactMethod
    public void getVersionCode(Callback callback) {
        callback.invoke(Tools.getAppVersionCode(getCurrentActivity()));
    }

    @ReactMethod
    public void getVersionName(Callback callback) {
        callback.invoke(Tools.getAppVersionName(getCurrentActivity()));
    }

    @ReactMethod
    public void goToMarket() {
        Tools.goToMarket(getCurrentActivity());
    }

    @ReactMethod
    public void showSplashScreen() {
        SplashScreen.showSplashScreen(getCurrentActivity());
    }

    @ReactMethod
    public void hideSplashScreen() {
        SplashScreen.hideSplashScreen(getCurrentActivity());
    }

    @ReactMethod
    public void getAppSavePath(Callback callback) {
        callback.invoke(Tools.getAppSavePath(getReactApplicationContext()));
    }

    @ReactMethod
    public void unZipJsBundle() throws IOException {
        Tools.unZipJsBundle(getReactApplicationContext());
    }

    @ReactMethod
    public void installApp(String apkName) {
        Tools.installApp(getReactApplicationContext(), apkName);
    }

    @ReactMethod
    public void signOutApp() {
        Tools.signOutApp();
    }

    @ReactMethod
    public void cleanCache() {
        Tools.cleanCache(getReactApplicationContext());
    }

    @ReactMethod
    public void FastPayP2p(Callback callback) {
        callback.invoke(Tools.isInstallPayApp(getReactApplicationContext(), "com.unspay.fastpay.p2p"));
    }

    @ReactMethod
    public void MentionNow(Callback callback) {
        callback.invoke(Tools.isInstallPayApp(getReactApplicationContext(), "com.unspay.mentionnow"));
    }


}
