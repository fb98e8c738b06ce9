/*
 * Turns a JSON error body from the web API into an exception object. parse sends exception types
 * from the two membership namespaces to parseMembershipException and builds a plain
 * WebApiException for all other types. Both paths fill the same five text fields through the
 * builder.
 */
package network;

import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.networking.exceptions.WebApiExceptionBuilder;
import com.pelviria.domain.networking.exceptions.membership.InvalidAuthenticationTokenException;
import com.pelviria.domain.networking.exceptions.membership.WebApiMembershipException;

import org.json.JSONObject;

public class WebApiExceptionFactory {
    public static WebApiException parse(JSONObject json) {
        // optString gives an empty string when the key is missing, which matches neither prefix,
        // so such bodies take the generic path.
        String exceptionType = json.optString("ExceptionType");
        if (exceptionType.startsWith("PelviRia.Library.Membership.Exceptions")
                || exceptionType.startsWith("PelviRia.Business.Membership.Exceptions")) {
            return parseMembershipException(json);
        }
        return new WebApiExceptionBuilder()
                .withMessage(json.optString("Message"))
                .withExceptionMessage(json.optString("ExceptionMessage"))
                .withExceptionType(exceptionType)
                .withStackTrace(json.optString("StackTrace"))
                .withDisplayMessage(json.optString("DisplayMessage"))
                .build(new WebApiException());
    }

    public static WebApiMembershipException parseMembershipException(JSONObject json) {
        String exceptionType = json.optString("ExceptionType");

        // Any membership type other than the one listed case keeps this general membership
        // exception. For example, InvalidAuthenticationTokenException under the Library namespace
        // gets the specific subclass, but the same name under the Business namespace does not.
        WebApiMembershipException exception = new WebApiMembershipException();
        switch (exceptionType) {
            case "PelviRia.Library.Membership.Exceptions.InvalidAuthenticationTokenException":
                exception = new InvalidAuthenticationTokenException();
                break;
        }

        return new WebApiExceptionBuilder()
                .withMessage(json.optString("Message"))
                .withExceptionMessage(json.optString("ExceptionMessage"))
                .withExceptionType(exceptionType)
                .withStackTrace(json.optString("StackTrace"))
                .withDisplayMessage(json.optString("DisplayMessage"))
                .build(exception);
    }
}
