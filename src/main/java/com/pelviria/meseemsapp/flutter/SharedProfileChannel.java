/*
 * Handles channel "app.channel.shared.profile": as a Result it logs the text of a successful
 * reply, and as a handler it answers no calls.
 */
package com.pelviria.meseemsapp.flutter;

import android.util.Log;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class SharedProfileChannel implements MethodCallHandler, MethodChannel.Result {

    @Override
    public String name() {
        return "app.channel.shared.profile";
    }

    @Override
    public void success(Object result) {
        Log.e("INVOKED_SHARED_PROFILE", result.toString());
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {}

    @Override
    public void notImplemented() {}

    /**
     * Empty body, so calls from Dart on this channel never receive success, error or
     * notImplemented.
     */
    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {

    }
}
