/*
 * Callback contract for a coroutine-style config fetch, taking a string map, success and failure
 * handlers, and the caller's Continuation.
 */
package sessions.config;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public interface RemoteConfigFetcher {
    Object fetchConfig(Map<String, String> map, Function2<? super JSONObject, ? super Continuation<? super Unit>, ? extends Object> onSuccess, Function2<? super String, ? super Continuation<? super Unit>, ? extends Object> onFailure, Continuation<? super Unit> continuation);
}
