/*
 * Registers ten handlers under Survey/ keys, all working on the shared Store. A survey is offered
 * only while its start and end dates enclose now and the user has neither answered nor ignored it.
 * Nearby surveys are also filtered by reservation, response limit and distance. A reservation
 * holds a survey for one user for two hours. submitAnswers groups answers by survey and checks
 * each group. A group with no errors is stored, marks the survey answered, drops its reservation
 * and credits its points. Publication results add each stored answer to the publication's base
 * counts.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelviria.domain.networking.survey.dtos.AppPublicationDto;
import com.pelviria.domain.networking.survey.dtos.AppQuestionDto;
import com.pelviria.domain.networking.survey.dtos.AppQuestionResultsDto;
import com.pelviria.domain.entities.survey.QuestionSubType;
import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;
import com.pelviria.domain.networking.survey.dtos.AppSurveyResultDto;
import com.pelviria.domain.networking.survey.dtos.RowDto;
import com.pelviria.domain.networking.survey.dtos.ValidationErrorDto;
import com.pelviria.domain.networking.survey.requests.RetrieveNearbySurveysRequest;
import com.pelviria.domain.networking.survey.requests.RetrievePublicationsRequest;
import com.pelviria.domain.networking.survey.requests.SubmitMediaRequest;
import com.pelviria.domain.networking.survey.responses.ReportSurveyErrorResponse;
import com.pelviria.domain.networking.survey.responses.ReserveGeolocatedSurveyResponse;
import com.pelviria.domain.networking.survey.responses.RetrieveFeedbackSurveyResponse;
import com.pelviria.domain.networking.survey.responses.RetrieveNearbySurveysResponse;
import com.pelviria.domain.networking.survey.responses.RetrievePublicationsResponse;
import com.pelviria.domain.networking.survey.responses.RetrieveScheduledSurveysResponse;
import com.pelviria.domain.networking.survey.responses.SubmitAnswersResponse;
import com.pelviria.domain.networking.survey.responses.SubmitImageResponse;
import com.pelviria.domain.networking.survey.responses.SubmitMediaResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's backend, Survey controller: scheduled, nearby (by place and distance) and
 * feedback-code surveys, reservations and ignored surveys, answers with their checks and the
 * points they pay, image and video answers, publications with results counted from the answers,
 * and error reports.
 */
final class SurveyEndpoints {

    /** Question types that the checks tell apart. */
    private static final int MULTIPLE_CHOICE = 0;
    private static final int OPEN = 2;
    private static final int IMAGE_UPLOAD = 4;
    private static final int MATRIX = 5;
    private static final int RANKING = 6;
    private static final int PHOTO_UPLOAD = 7;
    private static final int VIDEO_UPLOAD = 8;
    private static final int RATING = 9;

    /** Default search radius in meters, and how long a reservation holds. */
    private static final long DEFAULT_DISTANCE = 5000;
    private static final double RESERVATION_HOURS = 2;

    private final Store store;

    SurveyEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, Backend.Endpoint> endpoints) {
        String controller = "Survey/";
        endpoints.put(controller + "RetrieveScheduledSurveys", this::retrieveScheduledSurveys);
        endpoints.put(controller + "RetrieveNearbySurveys", this::retrieveNearbySurveys);
        endpoints.put(controller + "ReserveGeolocatedSurvey", this::reserveGeolocatedSurvey);
        endpoints.put(controller + "RetrieveFeedbackSurvey", this::retrieveFeedbackSurvey);
        endpoints.put(controller + "IgnoreSurvey", this::ignoreSurvey);
        endpoints.put(controller + "SubmitAnswers", this::submitAnswers);
        endpoints.put(controller + "SubmitImage", this::submitImage);
        endpoints.put(controller + "SubmitMedia", this::submitMedia);
        endpoints.put(controller + "RetrievePublications", this::retrievePublications);
        endpoints.put(controller + "ReportSurveyError", this::reportSurveyError);
    }

    private AppSurveyDto dto(JsonObject survey) {
        AppSurveyDto dto = store.gson.fromJson(survey, AppSurveyDto.class);
        // The web API sends every question's SubType: NONE (0) for a question that has none.
        for (AppQuestionDto question : dto.Questions) {
            if (question.SubType == null) {
                question.SubType = QuestionSubType.NONE;
            }
            // its flags and every list, false or empty where the seed has none, as the app's mappers walk them all.
            question.ShowCaptions = question.ShowCaptions != null && question.ShowCaptions;
            question.AllowMultipleSelection = question.AllowMultipleSelection != null && question.AllowMultipleSelection;
            question.Media = question.Media == null ? new ArrayList<>() : question.Media;
            question.Options = question.Options == null ? new ArrayList<>() : question.Options;
            question.Rules = question.Rules == null ? new ArrayList<>() : question.Rules;
            question.Branches = question.Branches == null ? new ArrayList<>() : question.Branches;
            question.Rows = question.Rows == null ? new ArrayList<>() : question.Rows;
            for (RowDto row : question.Rows) {
                row.Rules = row.Rules == null ? new ArrayList<>() : row.Rules;
            }
        }
        return dto;
    }

    private static long id(JsonObject survey) {
        return Json.lng(survey, "SurveyContextId");
    }

    private boolean answered(long userId, long surveyId) {
        return Store.setOf(store.answeredSurveys, userId).contains(surveyId);
    }

    private boolean open(JsonObject survey) {
        long now = System.currentTimeMillis();
        return Store.millis(Json.str(survey, "StartDate")) <= now && now <= Store.millis(Json.str(survey, "EndDate"));
    }

    /**
     * Open, not answered nor ignored by the user.
     */
    private boolean available(JsonObject survey, long userId) {
        return open(survey) && !answered(userId, id(survey))
                && !Store.setOf(store.ignoredSurveys, userId).contains(id(survey));
    }

    private int responses(long surveyId) {
        int count = 0;
        for (Set<Long> answered : store.answeredSurveys.values()) {
            if (answered.contains(surveyId)) {
                count++;
            }
        }
        return count;
    }

    private JsonObject reservation(long surveyId) {
        JsonObject reservation = store.reservations.get(surveyId);
        return reservation != null && Store.inFuture(Json.str(reservation, "Until")) ? reservation : null;
    }

    /**
     * Whether the user holds the survey's reservation, while it holds.
     */
    private boolean reservedBy(JsonObject survey, long userId) {
        JsonObject reservation = reservation(id(survey));
        return reservation != null && Json.lng(reservation, "AppUserId") == userId;
    }

    /**
     * The response limit counts answers and the reservations that others still hold.
     */
    private boolean limitExceeded(JsonObject survey, long userId) {
        long limit = Json.lng(survey, "ResponseLimit");
        if (limit <= 0) {
            return false;
        }
        JsonObject reservation = reservation(id(survey));
        int held = reservation != null && Json.lng(reservation, "AppUserId") != userId ? 1 : 0;
        return responses(id(survey)) + held >= limit;
    }

    /**
     * A user signed in from the first generation, which sends ApiVersion 1 (or none, on creating
     * the account); the main version sends its version code.
     */
    private static boolean firstGeneration(JsonObject user) {
        return Json.lng(user, "ApiVersion") <= 1;
    }

    /**
     * Whether the first generation can show every question: it knows the types up to image
     * upload (choice, binary, open, quiz, image).
     */
    private static boolean shownByFirstGeneration(JsonObject survey) {
        for (JsonElement question : Json.arr(survey, "Questions")) {
            if (Json.lng(question.getAsJsonObject(), "Type") > IMAGE_UPLOAD) {
                return false;
            }
        }
        return true;
    }

    /**
     * The user's scheduled surveys, those fetched by code and those reserved while the
     * reservation holds: the app keeps a reserved survey with the scheduled ones and drops any it
     * keeps that this list's ids lack.
     */
    private Object retrieveScheduledSurveys(Call call) throws ApiError {
        JsonObject user = call.user();
        long userId = Store.id(user);
        long since = Store.millis(call.str("LastUpdate"));
        RetrieveScheduledSurveysResponse response = new RetrieveScheduledSurveysResponse();
        response.Surveys = new ArrayList<>();
        response.ActiveSurveySchedulesIds = new ArrayList<>();
        for (JsonObject survey : store.surveys) {
            boolean fetchedByCode = Store.setOf(store.feedbackSurveys, userId).contains(id(survey));
            if (("scheduled".equals(Json.str(survey, "Kind")) || fetchedByCode || reservedBy(survey, userId)) && available(survey, userId)
                    && (!firstGeneration(user) || shownByFirstGeneration(survey))) {
                response.ActiveSurveySchedulesIds.add(id(survey));
                if (Store.millis(Json.str(survey, "LastModified")) > since) {
                    response.Surveys.add(dto(survey));
                }
            }
        }
        response.ServerTimeUtc = Store.now();
        return response;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double earth = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return earth * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Object retrieveNearbySurveys(Call call) throws ApiError {
        long userId = Store.id(call.user());
        RetrieveNearbySurveysRequest request = call.as(RetrieveNearbySurveysRequest.class);
        long radius = request.MaxDistance > 0 ? request.MaxDistance : DEFAULT_DISTANCE;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject survey : store.surveys) {
            JsonObject place = survey.getAsJsonObject("Place");
            if ("nearby".equals(Json.str(survey, "Kind")) && place != null && available(survey, userId)
                    && !limitExceeded(survey, userId) && !reservedBy(survey, userId)
                    && distance(request.Latitude, request.Longitude,
                    place.get("Latitude").getAsDouble(), place.get("Longitude").getAsDouble()) <= radius) {
                found.add(survey);
            }
        }
        found.sort(Comparator.comparingDouble(s -> distance(request.Latitude, request.Longitude,
                s.getAsJsonObject("Place").get("Latitude").getAsDouble(), s.getAsJsonObject("Place").get("Longitude").getAsDouble())));
        RetrieveNearbySurveysResponse response = new RetrieveNearbySurveysResponse();
        response.Surveys = new ArrayList<>();
        for (JsonObject survey : found) {
            response.Surveys.add(dto(survey));
        }
        return response;
    }

    private JsonObject existing(long surveyId) throws ApiError {
        JsonObject survey = store.survey(surveyId);
        if (survey == null) {
            throw ApiError.of(ApiError.SURVEY, "SurveyNotFoundException", "Pesquisa não encontrada.");
        }
        return survey;
    }

    /**
     * Holds a nearby survey for the user a while, unless it was answered, has ended or is full.
     */
    private Object reserveGeolocatedSurvey(Call call) throws ApiError {
        long userId = Store.id(call.user());
        JsonObject survey = existing(call.lng("SurveyContextId"));
        ReserveGeolocatedSurveyResponse response = new ReserveGeolocatedSurveyResponse();
        response.Survey = dto(survey);
        response.IsAnswered = answered(userId, id(survey));
        response.IsExpired = !open(survey);
        response.LimitExceeded = limitExceeded(survey, userId);
        if (!response.IsAnswered && !response.IsExpired && !response.LimitExceeded) {
            JsonObject reservation = new JsonObject();
            reservation.addProperty("AppUserId", userId);
            reservation.addProperty("Until", Store.inHours(RESERVATION_HOURS));
            store.reservations.put(id(survey), reservation);
        }
        return response;
    }

    private Object retrieveFeedbackSurvey(Call call) throws ApiError {
        long userId = Store.id(call.user());
        String code = call.str("Code") == null ? "" : call.str("Code").trim();
        for (JsonObject survey : store.surveys) {
            if ("feedback".equals(Json.str(survey, "Kind")) && code.equalsIgnoreCase(Json.str(survey, "FeedbackCode"))) {
                RetrieveFeedbackSurveyResponse response = new RetrieveFeedbackSurveyResponse();
                response.Survey = dto(survey);
                response.IsAnswered = answered(userId, id(survey));
                response.IsExpired = !open(survey);
                response.LimitExceeded = limitExceeded(survey, userId);
                Store.setOf(store.feedbackSurveys, userId).add(id(survey));
                return response;
            }
        }
        if (!firstGeneration(call.user())) {
            // The main version reads a reply with no survey as "no survey has this code".
            return new RetrieveFeedbackSurveyResponse();
        }
        throw ApiError.of(ApiError.SURVEY, "InvalidFeedbackCodeException", "Código de pesquisa inválido.");
    }

    private Object ignoreSurvey(Call call) throws ApiError {
        long userId = Store.id(call.user());
        JsonObject survey = existing(call.lng("SurveyContextId"));
        Store.setOf(store.ignoredSurveys, userId).add(id(survey));
        return null;
    }

    // ---------------------------------------------------------------- answers

    /**
     * The question, or the matrix row, that an answer names.
     */
    private static JsonObject question(JsonObject survey, long questionId) {
        for (JsonElement element : Json.arr(survey, "Questions")) {
            JsonObject question = element.getAsJsonObject();
            if (Json.lng(question, "QuestionId") == questionId) {
                return question;
            }
            for (JsonElement row : Json.arr(question, "Rows")) {
                if (Json.lng(row.getAsJsonObject(), "RowId") == questionId) {
                    JsonObject asQuestion = row.getAsJsonObject().deepCopy();
                    asQuestion.addProperty("QuestionId", questionId);
                    asQuestion.addProperty("Type", MULTIPLE_CHOICE);
                    asQuestion.addProperty("MatrixId", Json.lng(question, "QuestionId"));
                    asQuestion.add("Options", row.getAsJsonObject().get("Columns"));
                    return asQuestion;
                }
            }
        }
        return null;
    }

    private static ValidationErrorDto error(AppSurveyResultDto.ValidationErrorType type, long questionId, long optionId, String text) {
        ValidationErrorDto error = new ValidationErrorDto();
        error.Type = typeCode(type);
        error.QuestionId = (int) questionId;
        error.OptionId = (int) optionId;
        error.Text = text;
        return error;
    }

    private static int typeCode(AppSurveyResultDto.ValidationErrorType type) {
        switch (type) {
            case AnsweringPeriodClosed: return 1;
            case AnsweringPeriodNotOpen: return 2;
            case AppUserSurveyNotAvailable: return 3;
            case AppUserSurveyNotFound: return 5;
            case QuestionNotFound: return 6;
            case QuestionAlreadyAnswered: return 7;
            case InvalidQuestionAnswer: return 8;
            case MultipleAnswerNotAllowed: return 9;
            case DuplicateAnswer: return 10;
            case SelectionLimitNotRespected: return 12;
            case InvalidOptionsSelected: return 16;
            case SurveyContextResponseLimitReached: return 17;
            case QuestionRowAnswerMissing: return 19;
            default: return -1;
        }
    }

    private List<ValidationErrorDto> check(JsonObject survey, long surveyId, List<JsonObject> answers, long userId) {
        List<ValidationErrorDto> errors = new ArrayList<>();
        if (survey == null) {
            errors.add(error(AppSurveyResultDto.ValidationErrorType.AppUserSurveyNotFound, 0, 0, "Pesquisa não encontrada."));
            return errors;
        }
        long now = System.currentTimeMillis();
        if (now > Store.millis(Json.str(survey, "EndDate"))) {
            errors.add(error(AppSurveyResultDto.ValidationErrorType.AnsweringPeriodClosed, 0, 0, "A pesquisa já terminou."));
        } else if (now < Store.millis(Json.str(survey, "StartDate"))) {
            errors.add(error(AppSurveyResultDto.ValidationErrorType.AnsweringPeriodNotOpen, 0, 0, "A pesquisa ainda não começou."));
        }
        JsonObject reservation = reservation(surveyId);
        if (reservation != null && Json.lng(reservation, "AppUserId") != userId) {
            errors.add(error(AppSurveyResultDto.ValidationErrorType.AppUserSurveyNotAvailable, 0, 0, "A pesquisa está reservada para outra pessoa."));
        } else if (Json.lng(survey, "ResponseLimit") > 0 && responses(surveyId) >= Json.lng(survey, "ResponseLimit")) {
            errors.add(error(AppSurveyResultDto.ValidationErrorType.SurveyContextResponseLimitReached, 0, 0, "A pesquisa já tem todas as respostas."));
        }
        Set<Long> seen = new HashSet<>();
        Map<Long, Set<Long>> rowsAnswered = new HashMap<>();
        for (JsonObject answer : answers) {
            long questionId = Json.lng(answer, "QuestionId");
            JsonObject question = question(survey, questionId);
            if (question == null) {
                errors.add(error(AppSurveyResultDto.ValidationErrorType.QuestionNotFound, questionId, 0, "Pergunta não encontrada."));
                continue;
            }
            if (answered(userId, surveyId)) {
                errors.add(error(AppSurveyResultDto.ValidationErrorType.QuestionAlreadyAnswered, questionId, 0, "Pergunta já respondida."));
                continue;
            }
            if (!seen.add(questionId)) {
                errors.add(error(AppSurveyResultDto.ValidationErrorType.DuplicateAnswer, questionId, 0, "Resposta repetida."));
                continue;
            }
            if (question.has("MatrixId")) {
                Store.setOf(rowsAnswered, Json.lng(question, "MatrixId")).add(questionId);
            }
            int type = (int) Json.lng(question, "Type");
            if (type == MATRIX || type == RANKING) {
                // Rows are answered one by one under their own ids; this only makes them checked.
                Store.setOf(rowsAnswered, questionId);
                continue;
            }
            checkAnswer(question, answer, userId, errors);
        }
        for (Map.Entry<Long, Set<Long>> matrix : rowsAnswered.entrySet()) {
            for (JsonElement row : Json.arr(question(survey, matrix.getKey()), "Rows")) {
                if (!matrix.getValue().contains(Json.lng(row.getAsJsonObject(), "RowId"))) {
                    errors.add(error(AppSurveyResultDto.ValidationErrorType.QuestionRowAnswerMissing, matrix.getKey(), 0, "Falta responder uma linha."));
                }
            }
        }
        return errors;
    }

    private void checkAnswer(JsonObject question, JsonObject answer, long userId, List<ValidationErrorDto> errors) {
        long questionId = Json.lng(question, "QuestionId");
        int type = (int) Json.lng(question, "Type");
        JsonArray selected = Json.arr(answer, "OptionIds");
        Set<Long> options = new HashSet<>();
        for (JsonElement option : Json.arr(question, "Options")) {
            options.add(Json.lng(option.getAsJsonObject(), "OptionId"));
        }
        for (JsonElement option : selected) {
            if (!options.contains(option.getAsLong())) {
                errors.add(error(AppSurveyResultDto.ValidationErrorType.InvalidOptionsSelected, questionId, option.getAsLong(), "Opção inválida."));
            }
        }
        if (type == MULTIPLE_CHOICE || type == RATING) {
            if (selected.size() > 1 && !Json.bool(question, "AllowMultipleSelection")) {
                errors.add(error(AppSurveyResultDto.ValidationErrorType.MultipleAnswerNotAllowed, questionId, 0, "Escolha só uma opção."));
            }
            long limit = Json.lng(question, "SelectionLimit");
            if (limit > 0 && selected.size() > limit) {
                errors.add(error(AppSurveyResultDto.ValidationErrorType.SelectionLimitNotRespected, questionId, 0, "Opções demais."));
            }
            if (selected.size() == 0 && Json.empty(Json.str(answer, "Text")) && !Json.bool(question, "AllowEmptyAnswer")) {
                errors.add(error(AppSurveyResultDto.ValidationErrorType.InvalidQuestionAnswer, questionId, 0, "Escolha uma opção."));
            }
        } else if (type == OPEN) {
            String text = Json.str(answer, "Text");
            long maxWords = Json.lng(question, "MaxWordsInAnswer");
            if (Json.empty(text) && !Json.bool(question, "AllowEmptyAnswer")
                    || !Json.empty(text) && maxWords > 0 && text.trim().split("\\s+").length > maxWords) {
                errors.add(error(AppSurveyResultDto.ValidationErrorType.InvalidQuestionAnswer, questionId, 0, "Resposta inválida."));
            }
        } else if (type == IMAGE_UPLOAD || type == PHOTO_UPLOAD) {
            if (Json.empty(Json.str(answer, "Link")) && !Json.bool(question, "AllowEmptyAnswer")) {
                errors.add(error(AppSurveyResultDto.ValidationErrorType.InvalidQuestionAnswer, questionId, 0, "Falta a foto."));
            }
        } else if (type == VIDEO_UPLOAD) {
            boolean sent = false;
            for (JsonObject media : store.mediaAnswers) {
                if (Json.lng(media, "MediaId") == Json.lng(answer, "MediaId") && Json.lng(media, "AppUserId") == userId
                        && Json.lng(media, "QuestionId") == questionId) {
                    sent = true;
                }
            }
            if (!sent && !Json.bool(question, "AllowEmptyAnswer")) {
                errors.add(error(AppSurveyResultDto.ValidationErrorType.InvalidQuestionAnswer, questionId, 0, "Falta o vídeo."));
            }
        }
    }

    /**
     * Each survey's answers are checked together; a survey without errors is stored as answered
     * and pays its points. Results has one entry per survey, with its errors (none when accepted).
     */
    private Object submitAnswers(Call call) throws ApiError {
        JsonObject user = call.user();
        long userId = Store.id(user);
        Map<Long, List<JsonObject>> bySurvey = new LinkedHashMap<>();
        for (JsonElement answer : call.arr("Answers")) {
            JsonObject a = answer.getAsJsonObject();
            bySurvey.computeIfAbsent(Json.lng(a, "SurveyContextId"), k -> new ArrayList<>()).add(a);
        }
        SubmitAnswersResponse response = new SubmitAnswersResponse();
        response.Results = new ArrayList<>();
        JsonArray accepted = new JsonArray();
        for (Map.Entry<Long, List<JsonObject>> entry : bySurvey.entrySet()) {
            long surveyId = entry.getKey();
            JsonObject survey = store.survey(surveyId);
            AppSurveyResultDto result = new AppSurveyResultDto();
            result.SurveyContextId = surveyId;
            result.ValidationErrors = check(survey, surveyId, entry.getValue(), userId);
            response.Results.add(result);
            accepted.add(result.ValidationErrors.isEmpty());
            if (result.ValidationErrors.isEmpty()) {
                for (JsonObject answer : entry.getValue()) {
                    JsonObject stored = answer.deepCopy();
                    stored.addProperty("AppUserId", userId);
                    stored.addProperty("Date", Store.now());
                    store.answers.add(stored);
                }
                Store.setOf(store.answeredSurveys, userId).add(surveyId);
                store.reservations.remove(surveyId);
                store.credit(user, Json.lng(survey, "Points"), Store.REASON_SURVEY,
                        "Pesquisa respondida: " + Json.str(survey, "SurveyTitle"), surveyId, 0);
            }
        }
        response.UpdatedUserPoints = Json.lng(user, "Points");
        JsonObject json = store.gson.toJsonTree(response).getAsJsonObject();
        // The first generation reads whether each survey was accepted and how many answers count.
        JsonArray results = json.getAsJsonArray("Results");
        for (int i = 0; i < results.size(); i++) {
            JsonObject result = results.get(i).getAsJsonObject();
            result.addProperty("Accepted", accepted.get(i).getAsBoolean());
            result.addProperty("CorrectAnswerCount", accepted.get(i).getAsBoolean()
                    ? bySurvey.get(Json.lng(result, "SurveyContextId")).size() : 0);
        }
        return json;
    }

    /**
     * Multipart: the image in a file part, Token, SurveyContextId and QuestionId in the query. The
     * image is kept and served back at the returned Link.
     */
    private Object submitImage(Call call) throws ApiError {
        long userId = Store.id(call.user());
        existing(call.lng("SurveyContextId"));
        if (call.file == null || call.file.bytes.length == 0) {
            throw ApiError.of(ApiError.SURVEY, "InvalidImageException", "A imagem não chegou.");
        }
        String name = call.file.fileName == null ? "" : call.file.fileName;
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase(java.util.Locale.ROOT) : ".jpg";
        String path = "uploads/" + store.nextId() + extension;
        String type = call.file.contentType.contains("*") ? "image/jpeg" : call.file.contentType;
        store.uploads.put(path, new Store.Upload(type, call.file.bytes));
        JsonObject image = new JsonObject();
        image.addProperty("AppUserId", userId);
        image.addProperty("SurveyContextId", call.lng("SurveyContextId"));
        image.addProperty("QuestionId", call.lng("QuestionId"));
        image.addProperty("Link", store.base + "/media/" + path);
        store.mediaAnswers.add(image);
        SubmitImageResponse response = new SubmitImageResponse();
        response.Link = Json.str(image, "Link");
        return response;
    }

    /**
     * A video answer: the video and its thumbnail were uploaded elsewhere; their links are kept
     * under a new media id that the answer then names.
     */
    private Object submitMedia(Call call) throws ApiError {
        long userId = Store.id(call.user());
        SubmitMediaRequest request = call.as(SubmitMediaRequest.class);
        existing(request.SurveyContextId);
        if (Json.empty(request.MediaUrl)) {
            throw ApiError.of(ApiError.SURVEY, "InvalidMediaException", "O vídeo não chegou.");
        }
        JsonObject media = store.gson.toJsonTree(request).getAsJsonObject();
        media.remove("Token");
        media.addProperty("AppUserId", userId);
        media.addProperty("MediaId", store.nextId());
        store.mediaAnswers.add(media);
        SubmitMediaResponse response = new SubmitMediaResponse();
        response.MediaId = Json.lng(media, "MediaId");
        return response;
    }

    // ---------------------------------------------------------------- publications, reports

    /**
     * The publication's question with its results: the counts it was published with plus every
     * answer stored since, in quantities and percentages per option.
     */
    private AppPublicationDto publication(JsonObject publication) {
        JsonObject json = publication.deepCopy();
        JsonObject survey = store.survey(Json.lng(publication, "SurveyContextId"));
        long questionId = Json.lng(publication, "QuestionId");
        JsonObject question = survey == null ? null : question(survey, questionId);
        Map<Long, Long> quantities = new LinkedHashMap<>();
        if (question != null) {
            for (JsonElement option : Json.arr(question, "Options")) {
                quantities.put(Json.lng(option.getAsJsonObject(), "OptionId"), 0L);
            }
        }
        JsonObject base = publication.getAsJsonObject("BaseQuantities");
        if (base != null) {
            for (Map.Entry<String, JsonElement> entry : base.entrySet()) {
                quantities.merge(Long.parseLong(entry.getKey()), entry.getValue().getAsLong(), Long::sum);
            }
        }
        long respondents = 0;
        for (JsonObject answer : store.answers) {
            if (Json.lng(answer, "QuestionId") == questionId && Json.lng(answer, "SurveyContextId") == Json.lng(publication, "SurveyContextId")) {
                respondents++;
                for (JsonElement option : Json.arr(answer, "OptionIds")) {
                    quantities.merge(option.getAsLong(), 1L, Long::sum);
                }
            }
        }
        long total = 0;
        for (long quantity : quantities.values()) {
            total += quantity;
        }
        AppPublicationDto dto = store.gson.fromJson(json, AppPublicationDto.class);
        dto.Question = question == null ? null : store.gson.fromJson(question, AppQuestionDto.class);
        AppQuestionResultsDto results = new AppQuestionResultsDto();
        results.Quantities = new HashMap<>(quantities);
        results.Percentages = new HashMap<>();
        for (Map.Entry<Long, Long> entry : quantities.entrySet()) {
            results.Percentages.put(entry.getKey(), total == 0 ? 0 : Math.round(entry.getValue() * 1000.0 / total) / 10.0);
        }
        results.Respondents = (int) (base == null ? respondents : respondents + totalOf(base));
        dto.Results = new ArrayList<>();
        dto.Results.add(results);
        return dto;
    }

    private static long totalOf(JsonObject base) {
        long total = 0;
        for (Map.Entry<String, JsonElement> entry : base.entrySet()) {
            total += entry.getValue().getAsLong();
        }
        return total;
    }

    private Object retrievePublications(Call call) throws ApiError {
        call.user();
        RetrievePublicationsRequest request = call.as(RetrievePublicationsRequest.class);
        long before = Json.empty(request.OffsetDate) ? Long.MAX_VALUE : Store.millis(request.OffsetDate);
        List<JsonObject> sorted = new ArrayList<>(store.publications);
        sorted.sort(Comparator.comparingLong((JsonObject p) -> Store.millis(Json.str(p, "Date"))).reversed());
        RetrievePublicationsResponse response = new RetrievePublicationsResponse();
        response.Publications = new ArrayList<>();
        for (JsonObject publication : sorted) {
            if (Store.millis(Json.str(publication, "Date")) < before
                    && (request.Length <= 0 || response.Publications.size() < request.Length)) {
                response.Publications.add(publication(publication));
                response.OldestPublicationDate = Json.str(publication, "Date");
            }
        }
        return response;
    }

    private Object reportSurveyError(Call call) throws ApiError {
        long userId = Store.id(call.user());
        JsonObject report = call.body.deepCopy();
        report.remove("Token");
        long id = store.nextId();
        report.addProperty("Id", id);
        report.addProperty("AppUserId", userId);
        report.addProperty("Date", Store.now());
        store.reports.add(report);
        ReportSurveyErrorResponse response = new ReportSurveyErrorResponse();
        response.ReportErrorPlatformUrl = store.base + "/reports/" + id;
        return response;
    }
}
