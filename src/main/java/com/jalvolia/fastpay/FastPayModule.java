/*
 * Exposes one JavaScript method, under the module name "FastPay", that hands a string to one of
 * two external payment apps. Type 0 and type 1 each fix a package name, a bundled apk file name, a
 * URI and an intent action; any other type does nothing. When the chosen app is missing, the
 * method first tries to extract its apk from assets, falls back to Tools.installApp if that fails,
 * and launches no payment, so the caller must call again after install.
 */
package com.jalvolia.fastpay;

import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.jalvolia.utils.Tools;
import com.uns.pay.example.CallUnsPay;

public class FastPayModule extends ReactContextBaseJavaModule {

    private static final String REACT_CLASS = "FastPay";
    /**
     * Static and overwritten by every constructor call, so getContext returns the context of the
     * most recently created module.
     */
    private static ReactContext mReactContext;


    public FastPayModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    public static ReactContext getContext() {
        return mReactContext;
    }


    @ReactMethod
    public void getPayResult(String mac, int type) {
        if (type == 0) {
            CallUnsPay callUnsPay = new CallUnsPay(getCurrentActivity(), "com.unspay.fastpay.p2p", "FastPayP2p.apk");
            if (!callUnsPay.isApkInstalled()) {
                boolean isDumped = callUnsPay.dumpApkFromAssets();
                if (!isDumped) {
                    Tools.installApp(getReactApplicationContext(), "FastPayP2p");
                }
            } else {
                Uri uri = Uri.parse("unspay://fastpayp2p");
                Intent intent = new Intent("com.unspay.fastpayp2p.PAY", uri);
                intent.putExtra("param", mac);
                // The result goes to the current activity's onActivityResult with request code 0,
                // not to this module.
                getCurrentActivity().startActivityForResult(intent, 0);
            }
        } else if (type == 1) {
            CallUnsPay callUnsPay = new CallUnsPay(getCurrentActivity(), "com.unspay.mentionnow", "MentionNow.apk");
            if (!callUnsPay.isApkInstalled()) {
                boolean isDumped = callUnsPay.dumpApkFromAssets();
                if (!isDumped) {
                    Tools.installApp(getReactApplicationContext(), "MentionNow");
                }
            } else {
                Uri uri = Uri.parse("unspay://mentionnow");
                Intent intent = new Intent("com.unspay.mentionnow.PAY", uri);
                intent.putExtra("param", mac);
                getCurrentActivity().startActivityForResult(intent, 0);
            }
        }
    }


}
