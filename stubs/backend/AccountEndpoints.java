/*
 * Answers the Account calls of the app's web API from records held in memory. register maps each
 * "Account/" name to a handler that takes a Call, so callers look a handler up by that name. A
 * sign-in (by password, linked Facebook token or new account) goes through signIn, which keeps the
 * new token in store.sessions under the user's id; later calls find their user through
 * call.user(). Handlers change the user, notification, alert and award JsonObjects of the shared
 * Store in place. They refuse a request by throwing ApiError with the exception name the app
 * expects, and otherwise return a response DTO, a JsonObject or null.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviria.domain.networking.account.dtos.AppAlertDto;
import com.pelviria.domain.networking.account.dtos.AppDocumentValidationCode;
import com.pelviria.domain.networking.account.dtos.AppNotificationDto;
import com.pelviria.domain.networking.account.dtos.AppTrophyDto;
import com.pelviria.domain.networking.account.dtos.ContactValidationCode;
import com.pelviria.domain.networking.account.requests.AuthenticateWithFacebookRequest;
import com.pelviria.domain.networking.account.requests.AuthenticateWithPasswordRequest;
import com.pelviria.domain.networking.account.requests.CreateUserRequest;
import com.pelviria.domain.networking.account.requests.RecoverPasswordRequest;
import com.pelviria.domain.networking.account.requests.RetrieveAlertsRequest;
import com.pelviria.domain.networking.account.requests.RetrieveNotificationsRequest;
import com.pelviria.domain.networking.account.requests.SendFeedbackRequest;
import com.pelviria.domain.networking.account.responses.AuthenticateFirebaseResponse;
import com.pelviria.domain.networking.account.responses.GetUserTrophiesResponse;
import com.pelviria.domain.networking.account.responses.InformationResponse;
import com.pelviria.domain.networking.account.responses.MarkNotificationsAsReadResponse;
import com.pelviria.domain.networking.account.responses.RetrieveAlertsResponse;
import com.pelviria.domain.networking.account.responses.RetrieveNotificationsResponse;
import com.pelviria.domain.networking.account.responses.RetrieveUsedInvitationCodeResponse;
import com.pelviria.domain.networking.account.responses.SendFeedbackResponse;
import com.pelviria.domain.networking.account.responses.UpdateMobilePhoneResponse;
import com.pelviria.domain.networking.account.responses.ValidateMobilePhoneResponse;
import com.pelviria.domain.networking.account.responses.ValidateProfileResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, Account controller: accounts, passwords and session tokens,
 * the profile and its phone and document checks, invitation codes, notifications, alerts,
 * trophies, feedback and the legal texts. Profiles are answered as JSON objects in the shape of
 * AppUserProfileDto (which is out of the build while its StringUtils is missing).
 */
final class AccountEndpoints {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern NICKNAME = Pattern.compile("^[\\p{L}0-9._]{3,30}$");
    private static final int MIN_PASSWORD = 6;
    /** The web API's empty date (.NET's DateTime.MinValue). */
    private static final String NO_DATE = "0001-01-01T00:00:00Z";
    private static final int CRITERIA_BRAZIL = 10;

    private final Store store;

    AccountEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> endpoints) {
        String controller = "Account/";
        endpoints.put(controller + "AuthenticateWithPassword", this::authenticateWithPassword);
        endpoints.put(controller + "AuthenticateWithFacebook", this::authenticateWithFacebook);
        endpoints.put(controller + "AuthenticateFirebase", this::authenticateFirebase);
        endpoints.put(controller + "CreateUser", this::createUser);
        endpoints.put(controller + "RecoverPassword", this::recoverPassword);
        endpoints.put(controller + "ChangePassword", this::changePassword);
        endpoints.put(controller + "BlockUserAccount", this::blockUserAccount);
        endpoints.put(controller + "RetrieveUser", call -> profileResponse(call.user(), call.token()));
        endpoints.put(controller + "UpdateUser", this::updateUser);
        endpoints.put(controller + "UpdateMobilePhone", this::updateMobilePhone);
        endpoints.put(controller + "ValidateMobilePhone", this::validateMobilePhone);
        endpoints.put(controller + "ValidateProfile", this::validateProfile);
        endpoints.put(controller + "EnterInvitationCode", this::enterInvitationCode);
        endpoints.put(controller + "RetrieveUsedInvitationCode", this::retrieveUsedInvitationCode);
        endpoints.put(controller + "SaveInvitedFriends", this::saveInvitedFriends);
        endpoints.put(controller + "SynchronizeWithFacebook", this::synchronizeWithFacebook);
        endpoints.put(controller + "DesynchronizeWithFacebook", this::desynchronizeWithFacebook);
        endpoints.put(controller + "ShareOnFacebook", this::shareOnFacebook);
        endpoints.put(controller + "RetrieveNotifications", this::retrieveNotifications);
        endpoints.put(controller + "GetNotifications", this::getNotifications);
        endpoints.put(controller + "MarkNotificationsAsRead", call -> markRead(call, store.notifications, "NotificationId", false));
        endpoints.put(controller + "MarkOrderNotificationsAsRead", call -> markRead(call, store.notifications, "NotificationId", true));
        endpoints.put(controller + "MarkAllNotificationsAsRead", call -> markAllRead(call, store.notifications));
        endpoints.put(controller + "RetrieveAlerts", this::retrieveAlerts);
        endpoints.put(controller + "MarkAlertsAsRead", call -> markRead(call, store.alerts, "AlertId", false));
        endpoints.put(controller + "MarkAllAlertsAsRead", call -> markAllRead(call, store.alerts));
        endpoints.put(controller + "GetUserTrophies", this::getUserTrophies);
        endpoints.put(controller + "MarkTrophiesAsReceived", this::markTrophiesAsReceived);
        endpoints.put(controller + "SendFeedback", this::sendFeedback);
        endpoints.put(controller + "RetrieveTermsOfUse", call -> text("TermsOfUse"));
        endpoints.put(controller + "RetrievePrivacyPolicy", call -> text("PrivacyPolicy"));
    }

    // ---------------------------------------------------------------- sign-in

    private Object authenticateWithPassword(Call call) throws ApiError {
        AuthenticateWithPasswordRequest request = call.as(AuthenticateWithPasswordRequest.class);
        JsonObject user = store.userByEmail(request.Email);
        if (user == null || Json.bool(user, "Blocked") || Json.str(user, "Password") == null
                || !Json.str(user, "Password").equals(request.Password)) {
            throw ApiError.membership("InvalidCredentialsException", "E-mail ou senha inválidos.");
        }
        return signIn(user, request.DeviceId, request.DeviceOS, request.ApiVersion);
    }

    /**
     * Facebook can't be asked here, so only a Facebook token that a user linked to the account
     * (SynchronizeWithFacebook) signs in; any other is refused.
     */
    private Object authenticateWithFacebook(Call call) throws ApiError {
        AuthenticateWithFacebookRequest request = call.as(AuthenticateWithFacebookRequest.class);
        JsonObject user = null;
        for (JsonObject candidate : store.users) {
            if (!Json.empty(request.FacebookToken) && request.FacebookToken.equals(Json.str(candidate, "FacebookToken"))) {
                user = candidate;
            }
        }
        if (user == null || Json.bool(user, "Blocked")) {
            throw ApiError.membership("InvalidCredentialsException", "Não foi possível entrar com o Facebook.");
        }
        return signIn(user, request.DeviceId, request.DeviceOS, request.ApiVersion);
    }

    private Object authenticateFirebase(Call call) throws ApiError {
        JsonObject user = call.user();
        AuthenticateFirebaseResponse response = new AuthenticateFirebaseResponse();
        response.FirebaseToken = "firebase." + Store.id(user) + "." + store.newToken();
        return response;
    }

    private Object createUser(Call call) throws ApiError {
        CreateUserRequest request = call.as(CreateUserRequest.class);
        checkEmail(request.Email, null);
        checkPassword(request.Password);
        String fullName = request.FullName == null ? "" : request.FullName.trim();
        int space = fullName.indexOf(' ');

        JsonObject user = new JsonObject();
        long id = store.nextId();
        user.addProperty("AppUserId", id);
        user.addProperty("Email", request.Email.trim());
        user.addProperty("Password", request.Password);
        user.addProperty("FirstName", space < 0 ? fullName : fullName.substring(0, space));
        user.addProperty("LastName", space < 0 ? "" : fullName.substring(space + 1).trim());
        user.addProperty("MemberSince", Store.now());
        user.addProperty("Points", 0);
        user.addProperty("EmailVerified", false);
        String first = Json.fold(Json.str(user, "FirstName")).replaceAll("[^a-z]", "");
        user.addProperty("InvitationCode", (first.isEmpty() ? "PELVI" : first.toUpperCase(Locale.ROOT)) + id);
        store.users.add(user);
        store.send(request.Email, "confirme o seu e-mail para concluir o cadastro.");
        return signIn(user, request.DeviceId, request.DeviceOS, request.ApiVersion);
    }

    private Object signIn(JsonObject user, String deviceId, String deviceOs, int apiVersion) {
        if (deviceId != null) {
            user.addProperty("DeviceId", deviceId);
        }
        if (deviceOs != null) {
            user.addProperty("DeviceOS", deviceOs);
        }
        user.addProperty("ApiVersion", apiVersion);
        String token = store.newToken();
        store.sessions.put(token, Store.id(user));
        return profileResponse(user, token);
    }

    private Object recoverPassword(Call call) throws ApiError {
        RecoverPasswordRequest request = call.as(RecoverPasswordRequest.class);
        JsonObject user = store.userByEmail(request.Email);
        if (user == null) {
            throw ApiError.membership("InvalidUsernameException", "Não há conta com este e-mail.");
        }
        String code = store.newToken().substring(0, 12);
        user.addProperty("RecoveryCode", code);
        store.send(Json.str(user, "Email"), "para criar uma nova senha use o código " + code + ".");
        return null;
    }

    private Object changePassword(Call call) throws ApiError {
        JsonObject user = call.user();
        String current = Json.str(user, "Password");
        if (current == null || !current.equals(call.str("oldPassword"))) {
            throw ApiError.membership("WrongPasswordException", "A senha atual está errada.");
        }
        checkPassword(call.str("newPassword"));
        user.addProperty("Password", call.str("newPassword"));
        return null;
    }

    /**
     * The account is closed: its sessions end and it can't sign in again.
     */
    private Object blockUserAccount(Call call) throws ApiError {
        JsonObject user = call.user();
        user.addProperty("Blocked", true);
        store.sessions.values().removeIf(id -> id == Store.id(user));
        return null;
    }

    // ---------------------------------------------------------------- profile

    JsonObject profile(JsonObject user, String token) {
        JsonObject profile = new JsonObject();
        profile.addProperty("AppUserId", Store.id(user));
        profile.addProperty("facebookId", Json.str(user, "FacebookId"));
        profile.addProperty("Token", token);
        for (String key : new String[]{"FirstName", "LastName", "Nickname", "Email", "Birth", "City", "State",
                "Country", "ZipCode", "MemberSince", "CPF", "RG", "MobilePhone", "NextFeedbackTime",
                "NextFacebookShareTime", "DeviceId", "DeviceOS", "InvitationCode"}) {
            if (user.has(key)) {
                profile.add(key, user.get(key));
            }
        }
        // Dates the user never set go as the web API's empty date, which both generations read.
        for (String key : new String[]{"Birth", "MemberSince", "NextFeedbackTime", "NextFacebookShareTime"}) {
            if (!profile.has(key)) {
                profile.addProperty(key, NO_DATE);
            }
        }
        profile.add("CriteriaBrazil", criteriaBrazil(user));
        profile.addProperty("Points", Json.lng(user, "Points"));
        profile.addProperty("Gender", Json.lng(user, "Gender"));
        profile.addProperty("ApiVersion", Json.lng(user, "ApiVersion"));
        profile.addProperty("IsComplete", isComplete(user));
        profile.addProperty("ProfileValidated", Json.bool(user, "ProfileValidated"));
        profile.addProperty("EmailVerified", Json.bool(user, "EmailVerified"));
        profile.addProperty("MobilePhoneVerified", Json.bool(user, "MobilePhoneVerified"));
        return profile;
    }

    /**
     * The user's ten answers of the Critério Brasil (the first generation's profile), -1 where
     * none was given.
     */
    private static JsonArray criteriaBrazil(JsonObject user) {
        JsonArray criteria = Json.arr(user, "CriteriaBrazil");
        while (criteria.size() < CRITERIA_BRAZIL) {
            criteria.add(-1);
        }
        return criteria;
    }

    private JsonObject profileResponse(JsonObject user, String token) {
        JsonObject response = new JsonObject();
        response.add("Profile", profile(user, token));
        return response;
    }

    private static boolean isComplete(JsonObject user) {
        for (String key : new String[]{"FirstName", "LastName", "Birth", "City", "State", "ZipCode"}) {
            if (Json.empty(Json.str(user, key))) {
                return false;
            }
        }
        return Json.lng(user, "Gender") > 0;
    }

    /**
     * Takes the fields of the Profile sent that a user may change; points, ids and checks stay the
     * server's.
     */
    private Object updateUser(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonObject sent = call.obj("Profile");
        if (sent == null) {
            throw ApiError.of(ApiError.LIBRARY_MEMBERSHIP, "InvalidProfileException", "Perfil não enviado.");
        }
        String nickname = Json.str(sent, "Nickname");
        if (nickname != null && !nickname.equals(Json.str(user, "Nickname"))) {
            if (!NICKNAME.matcher(nickname).matches() || usedByOther("Nickname", nickname, user)) {
                throw ApiError.membership("InvalidNicknameException", "Este apelido não pode ser usado.");
            }
        }
        String email = Json.str(sent, "Email");
        if (email != null && !email.equalsIgnoreCase(Json.str(user, "Email"))) {
            checkEmail(email, user);
        }
        // The app sends the number as its field masks it; the server keeps the digits.
        String phone = Json.str(sent, "MobilePhone");
        if (phone != null) {
            phone = phone.replaceAll("\\D", "");
        }
        if (phone != null && !phone.equals(Json.str(user, "MobilePhone")) && Json.bool(user, "MobilePhoneVerified")) {
            throw ApiError.membership("UpdateVerifiedMobilePhoneException", "O celular validado não pode ser trocado aqui.");
        }
        String cpf = Json.str(sent, "CPF");
        if (cpf != null && !cpf.equals(Json.str(user, "CPF")) && !cpf.isEmpty()) {
            String digits = cpf.replaceAll("\\D", "");
            if (digits.length() != 11) {
                throw ApiError.membership("DocumentFormatException", "CPF inválido.");
            }
            for (JsonObject other : store.users) {
                if (other != user && digits.equals(Json.str(other, "CPF"))) {
                    throw ApiError.membership("DocumentAlreadyInUseException", "Este CPF já está em uso.");
                }
            }
            user.addProperty("CPF", digits);
            user.addProperty("ProfileValidated", false);
        }
        for (String key : new String[]{"FirstName", "LastName", "Nickname", "Birth", "City", "State", "Country",
                "ZipCode", "RG", "MobilePhone", "DeviceId", "DeviceOS", "CriteriaBrazil"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) {
                user.add(key, sent.get(key));
            }
        }
        if (phone != null) {
            user.addProperty("MobilePhone", phone);
        }
        if (email != null && !email.equalsIgnoreCase(Json.str(user, "Email"))) {
            user.addProperty("Email", email.trim());
            user.addProperty("EmailVerified", false);
        }
        if (sent.has("Gender") && Json.lng(sent, "Gender") > 0) {
            user.addProperty("Gender", Json.lng(sent, "Gender"));
        }
        if (call.lng("ApiVersion") > 0) {
            user.addProperty("ApiVersion", call.lng("ApiVersion"));
        }
        return profileResponse(user, call.token());
    }

    private Object updateMobilePhone(Call call) throws ApiError {
        JsonObject user = call.user();
        String phone = call.str("MobilePhone") == null ? "" : call.str("MobilePhone").replaceAll("\\D", "");
        if (phone.length() < 10 || phone.length() > 13) {
            throw ApiError.membership("InvalidMobilePhoneFormatException", "Número de celular inválido.");
        }
        checkPhoneFree(phone, user);
        UpdateMobilePhoneResponse response = new UpdateMobilePhoneResponse();
        if (phone.equals(Json.str(user, "MobilePhone")) && Json.bool(user, "MobilePhoneVerified")) {
            response.Validation = ContactValidationCode.ALREADY_VALIDATED;
            return response;
        }
        int code = store.newCode();
        user.addProperty("PendingMobilePhone", phone);
        user.addProperty("PendingPhoneCode", String.valueOf(code));
        store.send(phone, "o seu código de validação é " + code + ".");
        response.Validation = ContactValidationCode.VALIDATION_CODE_SENT;
        return response;
    }

    private Object validateMobilePhone(Call call) throws ApiError {
        JsonObject user = call.user();
        String pending = Json.str(user, "PendingMobilePhone");
        ValidateMobilePhoneResponse response = new ValidateMobilePhoneResponse();
        response.IsValid = pending != null && Json.str(user, "PendingPhoneCode").equals(call.str("ValidationCode"));
        if (response.IsValid) {
            checkPhoneFree(pending, user);
            user.addProperty("MobilePhone", pending);
            user.addProperty("MobilePhoneVerified", true);
            user.remove("PendingMobilePhone");
            user.remove("PendingPhoneCode");
        }
        return response;
    }

    /**
     * Checks the CPF digits and that name and birth date are there; a failed check can be tried
     * again a day later.
     */
    private Object validateProfile(Call call) throws ApiError {
        JsonObject user = call.user();
        ValidateProfileResponse response = new ValidateProfileResponse();
        if (Store.inFuture(Json.str(user, "NextValidateProfileTime"))) {
            response.ValidationCode = AppDocumentValidationCode.NEXT_VALIDATE_DATE_NOT_REACHED;
        } else if (!validCpf(Json.str(user, "CPF"))) {
            response.ValidationCode = AppDocumentValidationCode.MALFORMED;
        } else if (Json.empty(Json.str(user, "FirstName")) || Json.empty(Json.str(user, "LastName"))) {
            response.ValidationCode = AppDocumentValidationCode.INVALID_NAME;
        } else if (Store.parse(Json.str(user, "Birth")) == null) {
            response.ValidationCode = AppDocumentValidationCode.INVALID_BIRTHDATE;
        } else {
            response.ValidationCode = AppDocumentValidationCode.VALID;
            user.addProperty("ProfileValidated", true);
        }
        if (response.ValidationCode != AppDocumentValidationCode.VALID
                && response.ValidationCode != AppDocumentValidationCode.NEXT_VALIDATE_DATE_NOT_REACHED) {
            user.addProperty("NextValidateProfileTime", Store.inHours(24));
        }
        response.NextValidateProfileTime = Json.str(user, "NextValidateProfileTime");
        return response;
    }

    static boolean validCpf(String cpf) {
        String digits = cpf == null ? "" : cpf.replaceAll("\\D", "");
        if (digits.length() != 11 || digits.chars().distinct().count() == 1) {
            return false;
        }
        for (int check = 9; check <= 10; check++) {
            int sum = 0;
            for (int i = 0; i < check; i++) {
                sum += (digits.charAt(i) - '0') * (check + 1 - i);
            }
            int digit = (sum * 10) % 11 % 10;
            if (digit != digits.charAt(check) - '0') {
                return false;
            }
        }
        return true;
    }

    // ---------------------------------------------------------------- invitations, Facebook

    /**
     * The code of another user, once per account; the inviter earns points.
     */
    private Object enterInvitationCode(Call call) throws ApiError {
        JsonObject user = call.user();
        String code = call.str("Code") == null ? "" : call.str("Code").trim();
        if (user.has("UsedInvitationCode")) {
            throw ApiError.of(ApiError.BUSINESS_MEMBERSHIP, "InvitationCodeAlreadyUsedException", "Você já usou um código de convite.");
        }
        JsonObject inviter = null;
        for (JsonObject candidate : store.users) {
            if (code.equalsIgnoreCase(Json.str(candidate, "InvitationCode"))) {
                inviter = candidate;
            }
        }
        if (inviter == null) {
            throw ApiError.of(ApiError.BUSINESS_MEMBERSHIP, "InvalidInvitationCodeException", "Código de convite inválido.");
        }
        if (inviter == user) {
            throw ApiError.membership("SameInviterAndInvitedException", "Você não pode usar o seu próprio código.");
        }
        user.addProperty("UsedInvitationCode", Json.str(inviter, "InvitationCode"));
        store.credit(inviter, Store.INVITATION_POINTS, Store.REASON_INVITATION,
                "Convite aceito por " + Json.str(user, "FirstName"), 0, 0);
        store.notify(Store.id(inviter), "Convite aceito", Json.str(user, "FirstName") + " usou o seu código de convite.",
                Store.EVENT_INVITATION, 0);
        return null;
    }

    private Object retrieveUsedInvitationCode(Call call) throws ApiError {
        RetrieveUsedInvitationCodeResponse response = new RetrieveUsedInvitationCodeResponse();
        // No code used yet is an empty code: the app can't take a missing one.
        String used = Json.str(call.user(), "UsedInvitationCode");
        response.InvitationCode = used == null ? "" : used;
        return response;
    }

    private Object saveInvitedFriends(Call call) throws ApiError {
        JsonObject user = call.user();
        JsonArray invited = Json.arr(user, "InvitedFriendsIds");
        for (JsonElement friend : call.arr("InvitedFriendsIds")) {
            if (!invited.contains(friend)) {
                invited.add(friend);
            }
        }
        return null;
    }

    private Object synchronizeWithFacebook(Call call) throws ApiError {
        JsonObject user = call.user();
        String facebookToken = call.str("FacebookToken");
        if (Json.empty(facebookToken)) {
            throw ApiError.membership("InvalidCredentialsException", "Não foi possível ligar a conta ao Facebook.");
        }
        for (JsonObject other : store.users) {
            if (other != user && facebookToken.equals(Json.str(other, "FacebookToken"))) {
                throw ApiError.of(ApiError.BUSINESS_MEMBERSHIP, "FacebookAccountAlreadyInUseException",
                        "Esta conta do Facebook já está ligada a outro usuário.");
            }
        }
        user.addProperty("FacebookToken", facebookToken);
        return null;
    }

    /**
     * Unlinks Facebook; an account without a password must set one (and may set its e-mail).
     */
    private Object desynchronizeWithFacebook(Call call) throws ApiError {
        JsonObject user = call.user();
        String newPassword = call.str("newPassword");
        String email = call.str("verificationEmail");
        if (Json.empty(newPassword) && Json.str(user, "Password") == null) {
            throw ApiError.membership("PasswordNotSetException", "Crie uma senha antes de desligar o Facebook.");
        }
        if (!Json.empty(newPassword)) {
            checkPassword(newPassword);
        }
        if (!Json.empty(email) && !email.equalsIgnoreCase(Json.str(user, "Email"))) {
            checkEmail(email, user);
            user.addProperty("Email", email.trim());
            user.addProperty("EmailVerified", false);
        }
        if (!Json.empty(newPassword)) {
            user.addProperty("Password", newPassword);
        }
        user.remove("FacebookToken");
        return null;
    }

    /**
     * First generation: a share pays points once a day; the post itself is Facebook's and can't
     * be made here.
     */
    private Object shareOnFacebook(Call call) throws ApiError {
        JsonObject user = call.user();
        if (Store.inFuture(Json.str(user, "NextFacebookShareTime"))) {
            throw ApiError.of(ApiError.BUSINESS_MEMBERSHIP, "NextFacebookShareTimeNotReachedException",
                    "Você já compartilhou hoje.");
        }
        store.credit(user, Store.SHARE_POINTS, Store.REASON_SHARE, "Compartilhamento no Facebook", 0, 0);
        user.addProperty("NextFacebookShareTime", Store.inHours(24));
        JsonObject response = new JsonObject();
        response.addProperty("UpdatedUserPoints", Json.lng(user, "Points"));
        response.addProperty("NextFacebookShareTime", Json.str(user, "NextFacebookShareTime"));
        return response;
    }

    // ---------------------------------------------------------------- notifications and alerts

    private List<JsonObject> ofUser(List<JsonObject> records, long userId, String idKey) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : records) {
            if (Json.lng(record, "AppUserId") == userId) {
                mine.add(record);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject r) -> Json.lng(r, idKey)).reversed());
        return mine;
    }

    /**
     * Newest first, older than the offset id when one is given, at most the length asked.
     */
    private List<JsonObject> page(List<JsonObject> mine, String idKey, long offsetId, int length) {
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject record : mine) {
            if ((offsetId <= 0 || Json.lng(record, idKey) < offsetId) && (length <= 0 || page.size() < length)) {
                page.add(record);
            }
        }
        return page;
    }

    private Object retrieveNotifications(Call call) throws ApiError {
        JsonObject user = call.user();
        RetrieveNotificationsRequest request = call.as(RetrieveNotificationsRequest.class);
        List<JsonObject> mine = ofUser(store.notifications, Store.id(user), "NotificationId");
        RetrieveNotificationsResponse response = new RetrieveNotificationsResponse();
        response.Notifications = new ArrayList<>();
        response.UnreadNotificationsIds = new ArrayList<>();
        for (JsonObject notification : page(mine, "NotificationId", request.OffsetNotificationId, request.Length)) {
            response.Notifications.add(store.gson.fromJson(notification, AppNotificationDto.class));
            response.OldestNotificationId = Json.lng(notification, "NotificationId");
        }
        for (JsonObject notification : mine) {
            if (!Json.bool(notification, "Read")) {
                response.UnreadNotificationsIds.add(String.valueOf(Json.lng(notification, "NotificationId")));
            }
        }
        response.UpdatedUserPoints = Json.lng(user, "Points");
        return response;
    }

    /**
     * First generation: the notifications made after LastUpdate, at most MaxCount.
     */
    private Object getNotifications(Call call) throws ApiError {
        JsonObject user = call.user();
        long since = Store.millis(call.str("LastUpdate"));
        int max = (int) call.lng("MaxCount");
        JsonArray list = new JsonArray();
        for (JsonObject notification : ofUser(store.notifications, Store.id(user), "NotificationId")) {
            if (Store.millis(Json.str(notification, "CreationDate")) > since && (max <= 0 || list.size() < max)) {
                list.add(notification);
            }
        }
        JsonObject response = new JsonObject();
        response.add("Notifications", list);
        response.addProperty("ServerTimeUtc", Store.now());
        return response;
    }

    private Object markRead(Call call, List<JsonObject> records, String idKey, boolean ordersOnly) throws ApiError {
        JsonObject user = call.user();
        MarkNotificationsAsReadResponse response = new MarkNotificationsAsReadResponse();
        response.NotificationsIds = new ArrayList<>();
        for (JsonElement id : call.arr("NotificationsIds")) {
            for (JsonObject record : records) {
                if (Json.lng(record, idKey) == id.getAsLong() && Json.lng(record, "AppUserId") == Store.id(user)
                        && (!ordersOnly || Json.lng(record, "EventCode") == Store.EVENT_ORDER)) {
                    record.addProperty("Read", true);
                    response.NotificationsIds.add(id.getAsLong());
                }
            }
        }
        return response;
    }

    private Object markAllRead(Call call, List<JsonObject> records) throws ApiError {
        long userId = Store.id(call.user());
        for (JsonObject record : records) {
            if (Json.lng(record, "AppUserId") == userId) {
                record.addProperty("Read", true);
            }
        }
        return null;
    }

    private Object retrieveAlerts(Call call) throws ApiError {
        JsonObject user = call.user();
        RetrieveAlertsRequest request = call.as(RetrieveAlertsRequest.class);
        List<JsonObject> mine = ofUser(store.alerts, Store.id(user), "AlertId");
        RetrieveAlertsResponse response = new RetrieveAlertsResponse();
        response.Alerts = new ArrayList<>();
        response.UnreadAlertsIds = new ArrayList<>();
        for (JsonObject alert : page(mine, "AlertId", request.OffsetId, request.Length)) {
            response.Alerts.add(store.gson.fromJson(alert, AppAlertDto.class));
            response.OldestAlertId = Json.lng(alert, "AlertId");
        }
        for (JsonObject alert : mine) {
            if (!Json.bool(alert, "Read")) {
                response.UnreadAlertsIds.add(Json.lng(alert, "AlertId"));
            }
        }
        return response;
    }

    // ---------------------------------------------------------------- trophies, feedback, texts

    JsonObject trophyOf(JsonObject trophy, long userId) {
        JsonObject dto = trophy.deepCopy();
        JsonObject award = store.award(userId, Json.lng(trophy, "TrophyId"));
        dto.addProperty("Awarded", award != null);
        dto.addProperty("IsNew", award != null && Json.bool(award, "IsNew"));
        dto.addProperty("DateAwarded", award != null ? Json.str(award, "DateAwarded") : NO_DATE);
        return dto;
    }

    private Object getUserTrophies(Call call) throws ApiError {
        JsonObject user = call.user();
        GetUserTrophiesResponse response = new GetUserTrophiesResponse();
        response.Trophies = new ArrayList<>();
        for (JsonObject trophy : store.trophies) {
            response.Trophies.add(store.gson.fromJson(trophyOf(trophy, Store.id(user)), AppTrophyDto.class));
        }
        response.LevelName = store.levelName(Store.id(user));
        return response;
    }

    private Object markTrophiesAsReceived(Call call) throws ApiError {
        long userId = Store.id(call.user());
        for (JsonElement id : call.arr("TrophiesIds")) {
            JsonObject award = store.award(userId, id.getAsLong());
            if (award != null) {
                award.addProperty("IsNew", false);
            }
        }
        return null;
    }

    /**
     * One message a week pays points.
     */
    private Object sendFeedback(Call call) throws ApiError {
        JsonObject user = call.user();
        SendFeedbackRequest request = call.as(SendFeedbackRequest.class);
        if (Store.inFuture(Json.str(user, "NextFeedbackTime"))) {
            throw ApiError.membership("NextFeedbackTimeNotReachedException", "Você poderá mandar outra mensagem em alguns dias.");
        }
        if (Json.empty(request.Message)) {
            throw ApiError.of(ApiError.BUSINESS_MEMBERSHIP, "EmptyFeedbackException", "Escreva a sua mensagem.");
        }
        JsonObject feedback = store.gson.toJsonTree(request).getAsJsonObject();
        feedback.remove("Token");
        feedback.addProperty("AppUserId", Store.id(user));
        feedback.addProperty("Date", Store.now());
        store.feedbacks.add(feedback);
        store.credit(user, Store.FEEDBACK_POINTS, Store.REASON_FEEDBACK, "Mensagem enviada", 0, 0);
        user.addProperty("NextFeedbackTime", Store.inHours(24 * 7));

        SendFeedbackResponse response = new SendFeedbackResponse();
        response.NextFeedbackTime = Json.str(user, "NextFeedbackTime");
        response.UpdatedUserPoints = Json.lng(user, "Points");
        JsonObject json = store.gson.toJsonTree(response).getAsJsonObject();
        // The first generation reads the points under this name.
        json.addProperty("Points", Json.lng(user, "Points"));
        return json;
    }

    private Object text(String name) {
        return store.gson.fromJson(store.seed.getAsJsonObject("Texts").get(name), InformationResponse.class);
    }

    // ---------------------------------------------------------------- checks

    private void checkEmail(String email, JsonObject owner) throws ApiError {
        if (email == null || !EMAIL.matcher(email.trim()).matches()) {
            throw ApiError.membership("EmailFormatException", "E-mail inválido.");
        }
        JsonObject other = store.userByEmail(email);
        if (other != null && other != owner) {
            throw ApiError.membership("UsernameAlreadyInUseException", "O e-mail utilizado já está cadastrado.");
        }
    }

    private static void checkPassword(String password) throws ApiError {
        if (password == null || password.length() < MIN_PASSWORD) {
            throw ApiError.membership("InvalidPasswordException", "A senha precisa ter pelo menos " + MIN_PASSWORD + " caracteres.");
        }
    }

    private void checkPhoneFree(String phone, JsonObject owner) throws ApiError {
        for (JsonObject other : store.users) {
            if (other != owner && phone.equals(Json.str(other, "MobilePhone")) && Json.bool(other, "MobilePhoneVerified")) {
                throw ApiError.membership("MobilePhoneValidatedByAnotherUserException", "Este celular já foi validado por outra pessoa.");
            }
        }
    }

    private boolean usedByOther(String key, String value, JsonObject owner) {
        for (JsonObject other : store.users) {
            if (other != owner && value.equalsIgnoreCase(Json.str(other, key))) {
                return true;
            }
        }
        return false;
    }
}
