/*
 * Logs one analytics event for each call it sees. The event holds the controller and action taken
 * from the last two URL path segments, the full URL and the response status code.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.api.WebApiCallAnalyticsEvent;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpWebApiLoggerInterceptor implements Interceptor {

    @Inject
    AnalyticsEventLogger analyticsEventLogger;

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        final String actionName = getRequestAction(chain.request().url().url().getPath());
        final String controllerName = getRequestController(chain.request().url().url().getPath());

        WebApiCallAnalyticsEvent.Builder builder = WebApiCallAnalyticsEvent.Builder.newBuilder()
                .withAction(actionName)
                .withController(controllerName)
                .withUri(chain.request().url().toString());

        // The event is logged only after proceed returns; if proceed throws, nothing is logged for
        // that call.
        final Response response = chain.proceed(request);

        builder.withStatusCode(String.valueOf(response.code()));
        analyticsEventLogger.log(builder.build());

        return response;
    }

    /**
     * split drops trailing empty segments, so "/api/users/list" gives action "list", and
     * "/api/users/" gives action "users".
     */
    private String getRequestAction(String requestPath) {
        final String[] pathSegments = requestPath.split("/");
        return pathSegments.length > 0 ? pathSegments[pathSegments.length - 1] : "";
    }

    private String getRequestController(String requestPath) {
        final String[] pathSegments = requestPath.split("/");
        // For "/api/users/list" the controller is "users"; for "/list" the array is ["", "list"],
        // so the controller is the leading empty string.
        return pathSegments.length > 1 ? pathSegments[pathSegments.length - 2] : "";
    }

}
