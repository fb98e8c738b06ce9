/*
 * Turns an HTTP 500 response whose body parses as a JSON object into a thrown WebApiException. It
 * logs the exception first and starts token invalidation when the exception marks an invalid
 * authentication token. Other responses pass through with a Cache-Control header added.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.networking.exceptions.membership.InvalidAuthenticationTokenException;
import com.pelviria.domain.usecases.account.InvalidateTokenUseCase;
import com.pelviria.library.networking.WebApiExceptionFactory;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpWebApiErrorInterceptor implements Interceptor {

    @Inject
    InvalidateTokenUseCase invalidateTokenUseCase;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        if (response.code() == 500) {
            try {
                // peekBody copies the body without consuming it, so when parsing fails the caller
                // can still read the original response.
                WebApiException webApiException = WebApiExceptionFactory.create(new JSONObject(response.peekBody(Long.MAX_VALUE).string()));
                ExceptionLogger.getInstance().logException(webApiException);
                if (webApiException instanceof InvalidAuthenticationTokenException) {
                    // The subscription starts invalidation without blocking, so the throw below
                    // does not wait for it to finish.
                    invalidateTokenUseCase.execute().subscribe();
                }
                throw webApiException;
            } catch (JSONException e) {
                ExceptionLogger.getInstance().logException(e);
            }
        }

        // Every response that reaches this line, including a 500 with an unparsable body, gets
        // max-age=60, which replaces any Cache-Control header sent by the server.
        return response.newBuilder().header("Cache-Control", "max-age=60").build();
    }
}
