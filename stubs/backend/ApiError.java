package backend;

import com.google.gson.JsonObject;

/**
 * Stand-in for the app's backend: an error as the web API reports it, answered with status 500 and
 * the fields that the app's WebApiExceptionFactory and the first generation's BaseActivity read
 * (ExceptionType picks the exception class, DisplayMessage is shown to the user).
 */
final class ApiError extends Exception {

    static final String LIBRARY_MEMBERSHIP = "PelviRia.Library.Membership.Exceptions.";
    static final String BUSINESS_MEMBERSHIP = "PelviRia.Business.Membership.Exceptions.";
    static final String SOCIAL = "PelviRia.Business.Social.Exceptions.";
    static final String LOYALTY = "PelviRia.Business.LoyaltyProgram.Exceptions.";
    static final String SURVEY = "PelviRia.Business.Survey.Exceptions.";
    static final String FAQ = "PelviRia.Business.Faq.Exceptions.";

    final String type;
    final String displayMessage;

    ApiError(String type, String message, String displayMessage) {
        super(message);
        this.type = type;
        this.displayMessage = displayMessage;
    }

    /**
     * A membership error; the names that the app maps live in the Library namespace except the
     * few that it spells with Business.
     */
    static ApiError membership(String name, String display) {
        boolean business = name.equals("NextFeedbackTimeNotReachedException")
                || name.equals("SameInviterAndInvitedException")
                || name.equals("NewerSessionRequiredException")
                || name.equals("MobilePhoneValidatedByAnotherUserException")
                || name.equals("NextPasswordAttemptNotReachedException");
        return new ApiError((business ? BUSINESS_MEMBERSHIP : LIBRARY_MEMBERSHIP) + name, name, display);
    }

    static ApiError of(String namespace, String name, String display) {
        return new ApiError(namespace + name, name, display);
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("Message", "An error has occurred.");
        json.addProperty("ExceptionMessage", getMessage());
        json.addProperty("ExceptionType", type);
        json.addProperty("StackTrace", "");
        json.addProperty("DisplayMessage", displayMessage);
        return json;
    }
}
