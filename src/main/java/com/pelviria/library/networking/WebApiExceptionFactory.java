/*
 * Turns a server error JSON body into a typed WebApiException. create reads the ExceptionType name
 * and routes names in either membership namespace to membershipException. It matches a few social
 * and loyalty names itself and falls back to a generic instance otherwise. Both paths pass the
 * same five response fields and the chosen instance to WebApiExceptionBuilder, so callers get a
 * subclass they can catch along with the server's messages. Matching uses the exact,
 * case-sensitive full name.
 */
package com.pelviria.library.networking;

import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.networking.exceptions.WebApiExceptionBuilder;
import com.pelviria.domain.networking.exceptions.loyalty.InvalidPurchaseFormException;
import com.pelviria.domain.networking.exceptions.loyalty.UnaffordableOrderException;
import com.pelviria.domain.networking.exceptions.membership.DocumentAlreadyInUseException;
import com.pelviria.domain.networking.exceptions.membership.DocumentFormatException;
import com.pelviria.domain.networking.exceptions.membership.EmailFormatException;
import com.pelviria.domain.networking.exceptions.membership.InvalidAuthenticationTokenException;
import com.pelviria.domain.networking.exceptions.membership.InvalidCredentialsException;
import com.pelviria.domain.networking.exceptions.membership.InvalidMobilePhoneFormatException;
import com.pelviria.domain.networking.exceptions.membership.InvalidNicknameException;
import com.pelviria.domain.networking.exceptions.membership.InvalidPasswordException;
import com.pelviria.domain.networking.exceptions.membership.InvalidUsernameException;
import com.pelviria.domain.networking.exceptions.membership.MobilePhoneValidatedByAnotherUserException;
import com.pelviria.domain.networking.exceptions.membership.NewerSessionRequiredException;
import com.pelviria.domain.networking.exceptions.membership.NextFeedbackTimeNotReachedException;
import com.pelviria.domain.networking.exceptions.membership.NextPasswordAttemptNotReachedException;
import com.pelviria.domain.networking.exceptions.membership.OpenedTicketsLimitExceeded;
import com.pelviria.domain.networking.exceptions.membership.PasswordNotSetException;
import com.pelviria.domain.networking.exceptions.membership.SameInviterAndInvitedException;
import com.pelviria.domain.networking.exceptions.membership.UpdateVerifiedMobilePhoneException;
import com.pelviria.domain.networking.exceptions.membership.UsernameAlreadyInUseException;
import com.pelviria.domain.networking.exceptions.membership.WebApiMembershipException;
import com.pelviria.domain.networking.exceptions.membership.WrongPasswordException;
import com.pelviria.domain.networking.exceptions.social.AppUserSocialBlockedException;
import com.pelviria.domain.networking.exceptions.social.CompanyNameContainsBadWordException;
import com.pelviria.domain.networking.exceptions.social.InvalidVoteException;

import org.json.JSONObject;

/**
 * Stateless; all entry is through the static create method.
 */
public class WebApiExceptionFactory {

  /**
   * jsonResponse must be non-null because every field is read from it directly.
   */
  public static WebApiException create(JSONObject jsonResponse) {

      // optString never returns null for a missing key, so the startsWith and switch below cannot
      // throw. A response without this key takes the default branch.
      final String exceptionType = jsonResponse.optString("ExceptionType");

      // These four values are only used on the non-membership path; membershipException reads them
      // again itself.
      String exceptionMessage = jsonResponse.optString("ExceptionMessage");
      String message = jsonResponse.optString("Message");
      String stackTrace = jsonResponse.optString("StackTrace");
      String displayMessage = jsonResponse.optString("DisplayMessage");

      // The prefix test sends every type under either namespace, recognised or not, to the
      // membership mapper. So a membership name never reaches the switch below, and unknown ones
      // become WebApiMembershipException rather than plain WebApiException.
      if (exceptionType.startsWith("PelviRia.Library.Membership.Exceptions") ||
              exceptionType.startsWith("PelviRia.Business.Membership.Exceptions")) {
          return membershipException(jsonResponse);
      }

      WebApiException webApiException;

      // Example: "PelviRia.Business.Social.Exceptions.InvalidVoteException" builds
      // InvalidVoteException, while "PelviRia.Business.LoyaltyProgram.Exceptions.Other" hits
      // default and builds a plain WebApiException with the same fields passed on.
      switch (exceptionType) {
          case "PelviRia.Business.Social.Exceptions.AppUserSocialBlockedException":
              webApiException = new AppUserSocialBlockedException();
              break;
          case "PelviRia.Business.Social.Exceptions.InvalidVoteException":
              webApiException = new InvalidVoteException();
              break;
          case "PelviRia.Business.LoyaltyProgram.Exceptions.InvalidPurchaseFormException":
              webApiException = new InvalidPurchaseFormException();
              break;
          case "PelviRia.Business.LoyaltyProgram.Exceptions.UnaffordableOrderException":
              webApiException = new UnaffordableOrderException();
              break;
          case "PelviRia.Business.Social.Exceptions.CompanyNameContainsBadWordException":
              webApiException = new CompanyNameContainsBadWordException();
              break;
          default:
              webApiException = new WebApiException();
      }

      // The instance chosen above is handed to build together with the five response fields, the
      // same set membershipException passes.
      return new WebApiExceptionBuilder()
              .withMessage(message)
              .withExceptionMessage(exceptionMessage)
              .withExceptionType(exceptionType)
              .withStackTrace(stackTrace)
              .withDisplayMessage(displayMessage)
              .build(webApiException);
  }


  /**
   * Reached only from create when the type starts with a membership prefix; it re-reads the
   * response fields from jsonResponse itself.
   */
  private static WebApiMembershipException membershipException(JSONObject jsonResponse) {
      WebApiMembershipException exception;

      String exceptionMessage = jsonResponse.optString("ExceptionMessage");
      String message = jsonResponse.optString("Message");
      String stackTrace = jsonResponse.optString("StackTrace");
      String displayMessage = jsonResponse.optString("DisplayMessage");
      String exceptionType = jsonResponse.optString("ExceptionType");


      // Each case must match the full name, including its Library or Business namespace. For
      // example, a Library-prefixed NextFeedbackTimeNotReachedException name matches no case and
      // yields a generic WebApiMembershipException. A new membership type needs its exact name
      // added here, not in create.
      switch (exceptionType) {
          case "PelviRia.Business.Membership.Exceptions.NextFeedbackTimeNotReachedException":
              exception = new NextFeedbackTimeNotReachedException();
              break;
          case "PelviRia.Library.Membership.Exceptions.InvalidUsernameException":
              exception = new InvalidUsernameException();
              break;
          case "PelviRia.Library.Membership.Exceptions.UsernameAlreadyInUseException":
              exception = new UsernameAlreadyInUseException();
              break;
          case "PelviRia.Library.Membership.Exceptions.PasswordNotSetException":
              exception = new PasswordNotSetException();
              break;
          case "PelviRia.Library.Membership.Exceptions.DocumentAlreadyInUseException":
              exception = new DocumentAlreadyInUseException();
              break;
          case "PelviRia.Library.Membership.Exceptions.EmailFormatException":
              exception = new EmailFormatException();
              break;
          case "PelviRia.Library.Membership.Exceptions.InvalidAuthenticationTokenException":
              exception = new InvalidAuthenticationTokenException();
              break;
          case "PelviRia.Business.Membership.Exceptions.SameInviterAndInvitedException":
              exception = new SameInviterAndInvitedException();
              break;
          case "PelviRia.Library.Membership.Exceptions.InvalidPasswordException":
              exception = new InvalidPasswordException();
              break;
          case "PelviRia.Library.Membership.Exceptions.InvalidNicknameException":
              exception = new InvalidNicknameException();
              break;
          case "PelviRia.Library.Membership.Exceptions.InvalidCredentialsException":
              exception = new InvalidCredentialsException();
              break;
          case "PelviRia.Library.Membership.Exceptions.WrongPasswordException":
              exception = new WrongPasswordException();
              break;
          case "PelviRia.Business.Membership.Exceptions.NewerSessionRequiredException":
              exception = new NewerSessionRequiredException();
              break;
          case "PelviRia.Library.Membership.Exceptions.InvalidMobilePhoneFormatException":
              exception = new InvalidMobilePhoneFormatException();
              break;
          case "PelviRia.Library.Membership.Exceptions.DocumentFormatException":
              exception = new DocumentFormatException();
              break;
          case "PelviRia.Library.Membership.Exceptions.OpenedTicketsLimitExceeded":
              exception = new OpenedTicketsLimitExceeded();
              break;
          case "PelviRia.Business.Membership.Exceptions.MobilePhoneValidatedByAnotherUserException":
              exception = new MobilePhoneValidatedByAnotherUserException();
              break;
          case "PelviRia.Library.Membership.Exceptions.UpdateVerifiedMobilePhoneException":
              exception = new UpdateVerifiedMobilePhoneException();
              break;
          case "PelviRia.Business.Membership.Exceptions.NextPasswordAttemptNotReachedException":
              exception = new NextPasswordAttemptNotReachedException();
              break;
          default:
              // Fallback for any membership-namespace name not listed above, so callers can still
              // catch the membership base type.
              exception = new WebApiMembershipException();
      }

      // Passes the same five fields as create, so the two paths produce exceptions carrying the
      // same data apart from their class.
      return new WebApiExceptionBuilder()
              .withMessage(message)
              .withExceptionMessage(exceptionMessage)
              .withExceptionType(exceptionType)
              .withStackTrace(stackTrace)
              .withDisplayMessage(displayMessage)
              .build(exception);
  }
}
