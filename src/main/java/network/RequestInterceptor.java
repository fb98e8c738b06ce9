package network;

import com.pelviria.library.injection.networking.okhttp.OkHttpWebApiLoggerInterceptor;

/**
 * Reports each web call of the app layer's services, with its controller, action and status, to
 * the analytics logger that the network graph injects; the library's services are reported the
 * same way.
 */
public class RequestInterceptor extends OkHttpWebApiLoggerInterceptor {
}
