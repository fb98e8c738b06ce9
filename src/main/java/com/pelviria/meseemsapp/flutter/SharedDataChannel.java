/*
 * Carries one JSON payload from the launching intent's "subject" extra to Dart and answers
 * getSharedData with it once.
 */
package com.pelviria.meseemsapp.flutter;

import android.content.Intent;

import com.google.gson.Gson;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;

public class SharedDataChannel implements MethodCallHandler, MethodChannel.Result {

    private Gson gson = new Gson();

    private String shared = "";

    public SharedDataChannel with(Intent intent) {
        Serializable serializable = intent.getSerializableExtra("subject");
        // A missing "subject" extra serializes to the string "null", not to an empty string.
        this.shared = gson.toJson(serializable);
        return this;
    }

    @Override
    public String name() {
        return "app.channel.shared.data";
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {  // call from dart
        // Any other method name gets no reply at all.
        if (call.method.contentEquals("getSharedData")) {      // notify dart
            result.success(this.shared);
            // Cleared after one read, so a second getSharedData returns "".
            this.shared = "";
        }
    }

    /**
     * Result callbacks for the notifySharedData call; every reply is ignored.
     */
    @Override
    public void success(Object result) {}

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {}

    @Override
    public void notImplemented() {}
}
