/*
 * Answers Dart requests for account data from PelviRiaAccountSDK. getToken returns the token as
 * given. getUser maps the profile to a DTO and sends it as a JSON string. Any other method gets
 * notImplemented, which Dart sees as a missing implementation.
 */
package com.pelviria.meseemsapp.flutter;

import com.google.gson.Gson;
import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;
import com.pelviria.domain.networking.account.mappers.ProfileMapper;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * The name "pelviria.com.br/session" must match the channel name on the Dart side.
 */
public class SharedSessionChannel implements MethodCallHandler {

    private Gson gson = new Gson();

    @Override
    public String name() {
        return "pelviria.com.br/session";
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {  // call from dart

        if (call.method.equals("getToken")) { // called from dart
            result.success( PelviRiaAccountSDK.getUserToken() );
        } else if (call.method.equals("getUser")) { // called from dart
            AppUserProfileDto profile = ProfileMapper.mapToDto(PelviRiaAccountSDK.getUserProfile());
            // Sent as JSON text rather than a map, so the Dart side must decode it.
            result.success(gson.toJson(profile));
        } else {
            result.notImplemented();
        }
    }

}
