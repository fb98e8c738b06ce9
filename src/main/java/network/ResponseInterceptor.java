package network;

import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.networking.exceptions.membership.InvalidAuthenticationTokenException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import javax.inject.Inject;

import logging.ErrorLogger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import session.SessionListener;

/**
 * Turns the web API's error answers (status 500 with a JSON body) into the WebApiException they
 * describe, which the call then fails with. A rejected token is also reported to the
 * SessionListener.
 */
public class ResponseInterceptor implements Interceptor {

    @Inject
    public SessionListener sessionListener;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        if (response.code() == 500) {
            ResponseBody body = response.body();
            String content = body.string();
            WebApiException exception;
            try {
                exception = WebApiExceptionFactory.parse(new JSONObject(content));
            } catch (JSONException e) {
                // A body that isn't JSON is logged, and the response goes on with the same body.
                ErrorLogger.getInstance().log(e);
                return response.newBuilder().body(ResponseBody.create(body.contentType(), content)).build();
            }
            ErrorLogger.getInstance().log(exception);
            if (exception instanceof InvalidAuthenticationTokenException && sentToken(chain.request())) {
                sessionListener.onSessionExpired();
            }
            throw exception;
        }

        return response;
    }

    /**
     * Whether the call carried a session token (the Token of its JSON body; a body that isn't JSON,
     * an upload with the token in its URL, counts as one). A call made signed out carried no token,
     * so its refusal leaves alone a session made since it was sent.
     */
    private static boolean sentToken(Request request) throws IOException {
        if (request.body() == null) {
            return false;
        }
        Buffer body = new Buffer();
        request.body().writeTo(body);
        try {
            return !new JSONObject(body.readUtf8()).optString("Token").isEmpty();
        } catch (JSONException e) {
            return true;
        }
    }
}
