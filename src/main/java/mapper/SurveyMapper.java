package mapper;

import com.pelviria.domain.entities.survey.Branch;
import com.pelviria.domain.entities.survey.DisplayRule;
import com.pelviria.domain.entities.survey.Media;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SurveyPlace;

import com.pelviria.library.storage.realm.models.RealmBranch;
import com.pelviria.library.storage.realm.models.RealmDisplayRule;
import com.pelviria.library.storage.realm.models.RealmMedia;
import com.pelviria.library.storage.realm.models.RealmOption;
import com.pelviria.library.storage.realm.models.RealmQuestion;
import com.pelviria.library.storage.realm.models.RealmRow;
import com.pelviria.library.storage.realm.models.RealmSurvey;
import com.pelviria.library.storage.realm.models.RealmSurveyPlace;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a survey to a RealmSurvey and back. This covers its questions with their rows, options,
 * branches, display rules and media, plus an optional place.
 */
public class SurveyMapper implements Mapper<Survey, RealmSurvey> {

    /**
     * Copies every Branch field into a new RealmBranch.
     */
    public final RealmBranch branchToRealm(Branch branch) {
        RealmBranch realmBranch = new RealmBranch();
        // Five fields are copied: id, action, next question id, option id and type. branchToDomain
        // must read the same five back.
        realmBranch.setId(branch.getId());
        realmBranch.setAction(branch.getAction());
        realmBranch.setNextQuestionId(branch.getNextQuestionId());
        realmBranch.setOptionId(branch.getOptionId());
        realmBranch.setType(branch.getType());
        return realmBranch;
    }

    /**
     * Copies the media fields, including the evaluated flag, into a new RealmMedia.
     */
    public final RealmMedia mediaToRealm(Media media) {
        RealmMedia realmMedia = new RealmMedia();
        realmMedia.setIndex(media.getIndex());
        realmMedia.setThumbnail(media.getThumbnail());
        realmMedia.setOptionId(media.getOptionId());
        realmMedia.setRowId(media.getRowId());
        realmMedia.setLink(media.getLink());
        realmMedia.setId(media.getId());
        realmMedia.setEvaluated(media.isEvaluated());
        return realmMedia;
    }

    /**
     * Copies the option fields into a new RealmOption.
     */
    public final RealmOption optionToRealm(Option option) {
        RealmOption realmOption = new RealmOption();
        realmOption.setIndex(option.getIndex());
        realmOption.setAttributes(option.getAttributes());
        realmOption.setId(option.getId());
        realmOption.setText(option.getText());
        // Question options and row columns both go through this method (see rowToRealm), so a
        // change here affects both.
        realmOption.setParentId(option.getParentId());
        realmOption.setQuestionId(option.getQuestionId());
        return realmOption;
    }

    /**
     * The Branch constructor takes id, type, action, option id and next question id. That is not
     * the order in which branchToRealm sets them, so keep the positions matched when editing.
     */
    public final Branch branchToDomain(RealmBranch realmBranch) {
        return new Branch(
                realmBranch.getId(),
                realmBranch.getType(),
                realmBranch.getAction(),
                realmBranch.getOptionId(),
                realmBranch.getNextQuestionId()
        );
    }

    /**
     * Media's constructor order is id, index, link, thumbnail, option id, row id, evaluated.
     */
    public final Media mediaToDomain(RealmMedia realmMedia) {
        return new Media(
                realmMedia.getId(),
                realmMedia.getIndex(),
                realmMedia.getLink(),
                realmMedia.getThumbnail(),
                realmMedia.getOptionId(),
                realmMedia.getRowId(),
                realmMedia.isEvaluated()
        );
    }

    /**
     * The constructor argument order is id, text, index, question id, attributes and parent id.
     */
    public final Option optionToDomain(RealmOption realmOption) {
        return new Option(
                realmOption.getId(),
                realmOption.getText(),
                realmOption.getIndex(),
                realmOption.getQuestionId(),
                realmOption.getAttributes(),
                realmOption.getParentId()
        );
    }

    /**
     * Builds a Question from its stored form. Each builder field takes its getter on its own line.
     * enableBackButton comes from the caller, so every question of a page shares it.
     */
    public final Question questionToDomain(RealmQuestion realmQuestion, boolean enableBackButton) {
        // Each scalar on the stored question feeds one builder call. A new field must be added
        // both here and in questionToRealm, or it is lost on a round trip.
        Question.Builder questionBuilder = Question.Builder.newBuilder()
                .withSelectionLimit(realmQuestion.getSelectionLimit())
                .withNextDefaultQuestionId(realmQuestion.getNextDefaultQuestionId())
                .withMaxWordsInAnswer(realmQuestion.getMaxWordsInAnswer())
                .withId(realmQuestion.getId())
                .withType(realmQuestion.getType())
                .withIndex(realmQuestion.getIndex())
                .withText(realmQuestion.getText())
                .withAnswerSuggestionLabel(realmQuestion.getAnswerSuggestionLabel())
                .withAllowMultipleSelection(realmQuestion.getAllowMultipleSelection())
                .withAnswerSuggestionIndex(realmQuestion.getAnswerSuggestionIndex())
                .withAllowEmptyAnswer(realmQuestion.isAllowEmptyAnswer())
                .withAllowAnswerSuggestion(realmQuestion.isAllowAnswerSuggestion())
                .withEnableBackButton(enableBackButton)
                .withKeyboardType(realmQuestion.getKeyboardType())
                .withInputMask(realmQuestion.getInputMask())
                .withSubText(realmQuestion.getSubText())
                .withButtonLabel(realmQuestion.getButtonLabel())
                .withMediaPosition(realmQuestion.getMediaPosition())
                .withValidationFunction(realmQuestion.getValidationFunction())
                .withSubType(realmQuestion.getSubType())
                .withColor(realmQuestion.getColor())
                .withHasStandardizedRankingRows(realmQuestion.getHasStandardizedRankingRows())
                .withShowCaptions(realmQuestion.getShowCaptions());

        // Nested lists are rebuilt in stored order: rows, options, branches, rules and media.
        List<Row> rows = new ArrayList<>();

        // A null list from the Realm object makes these for-each loops throw NullPointerException,
        // and an empty one gives the builder an empty list.
        for (RealmRow row : realmQuestion.getRows()) {
            rows.add(rowToDomain(row));
        }

        questionBuilder.withRows(rows);

        List<Option> options = new ArrayList<>();

        // The question's own options take the same optionToDomain path as row columns.
        for (RealmOption option : realmQuestion.getOptions()) {
            options.add(optionToDomain(option));
        }

        questionBuilder.withOptions(options);

        ArrayList<Branch> branches = new ArrayList<>();

        for (RealmBranch branch : realmQuestion.getBranches()) {
            branches.add(branchToDomain(branch));
        }

        questionBuilder.withBranches(branches);

        ArrayList<DisplayRule> rules = new ArrayList<>();

        // These are question-level rules; rows carry their own rules, which rowToDomain converts.
        for (RealmDisplayRule rule : realmQuestion.getRules()) {
            rules.add(ruleToDomain(rule));
        }

        questionBuilder.withRules(rules);

        ArrayList<Media> mediaList = new ArrayList<>();

        // Media keep their option id and row id as plain values, and no link to option or row
        // objects is built.
        for (RealmMedia media : realmQuestion.getMedia()) {
            mediaList.add(mediaToDomain(media));
        }

        questionBuilder.withMedias(mediaList);

        return questionBuilder.build();
    }

    /**
     * Converts the row's columns and display rules element by element and keeps their order.
     */
    public final Row rowToDomain(RealmRow realmRow) {
        List<Option> columns = new ArrayList<>();

        for (RealmOption column : realmRow.getColumns()) {
            columns.add(optionToDomain(column));
        }

        List<DisplayRule> rules = new ArrayList<>();

        // Row rules use the same ruleToDomain as question rules.
        for (RealmDisplayRule rule : realmRow.getRules()) {
            rules.add(ruleToDomain(rule));
        }

        // Row's constructor order is id, index, text, columns, rules.
        return new Row(
                realmRow.getId(),
                realmRow.getIndex(),
                realmRow.getText(),
                columns,
                rules
        );
    }

    /**
     * Rebuilds a rule from type, option id and expression, the three fields that ruleToRealm
     * writes.
     */
    public final DisplayRule ruleToDomain(RealmDisplayRule realmRule) {
        return new DisplayRule(
                realmRule.getType(),
                realmRule.getOptionId(),
                realmRule.getExpression()
        );
    }

    /**
     * Converts a row in the opposite direction. Columns become RealmOption and rules become
     * RealmDisplayRule, each in order.
     */
    public final RealmRow rowToRealm(Row row) {
        RealmRow realmRow = new RealmRow();
        realmRow.setId(row.getId());
        realmRow.setIndex(row.getIndex());
        realmRow.setText(row.getText());

        // Columns are options, so they reuse optionToRealm, just as rules reuse ruleToRealm. These
        // are the helpers that also convert the question's own lists.
        RealmList<RealmOption> columns = new RealmList<>();

        for (Option column : row.getColumns()) {
            columns.add(optionToRealm(column));
        }

        realmRow.setColumns(columns);

        RealmList<RealmDisplayRule> displayRules = new RealmList<>();

        for (DisplayRule rule : row.getRules()) {
            displayRules.add(ruleToRealm(rule));
        }

        realmRow.setRules(displayRules);

        return realmRow;
    }

    /**
     * Copies the expression, option id and type into a new RealmDisplayRule.
     */
    public final RealmDisplayRule ruleToRealm(DisplayRule rule) {
        RealmDisplayRule realmRule = new RealmDisplayRule();
        realmRule.setExpression(rule.getExpression());
        realmRule.setOptionId(rule.getOptionId());
        realmRule.setType(rule.getType());
        return realmRule;
    }

    /**
     * Reads in three steps: questions first, each given the survey's back-button flag, then the
     * fixed fields, then the optional place.
     */
    @Override
    public Survey toDomain(RealmSurvey realmSurvey) {
        // Questions are converted before the Survey exists because its constructor takes the
        // finished list.
        List<Question> questions = new ArrayList<>();

        for (RealmQuestion question : realmSurvey.getQuestions()) {
            // Every question receives the survey-level flag, because questionToRealm never stores
            // a flag per question.
            questions.add(questionToDomain(question, realmSurvey.isEnableBackButton()));
        }

        // Survey takes fifteen arguments in this order: id, start date, end date, title, type,
        // points, length, description, contents, back-button flag, new flag, questions, submission
        // state, already-started flag, internal flag. Two booleans in swapped positions would
        // still compile.
        Survey survey = new Survey(
                realmSurvey.getId(),
                realmSurvey.getStartDate(),
                realmSurvey.getEndDate(),
                realmSurvey.getSurveyTitle(),
                realmSurvey.getSurveyType(),
                realmSurvey.getPoints(),
                realmSurvey.getLength(),
                realmSurvey.getDescription(),
                realmSurvey.getContents(),
                realmSurvey.isEnableBackButton(),
                realmSurvey.isNew(),
                questions,
                realmSurvey.getSubmissionState(),
                realmSurvey.isAlreadyStartedAnswering(),
                realmSurvey.isInternalSurvey()
        );

        // The place is optional. Without a stored place, setPlace is never called and the survey
        // keeps whatever its constructor left; otherwise eight fields are copied onto a new
        // SurveyPlace.
        if (realmSurvey.getPlace() != null) {
            SurveyPlace place = new SurveyPlace();
            place.setId(realmSurvey.getPlace().getId());
            place.setCity(realmSurvey.getPlace().getCity());
            place.setLongitude(realmSurvey.getPlace().getLongitude());
            place.setLatitude(realmSurvey.getPlace().getLatitude());
            place.setZipCode(realmSurvey.getPlace().getZipCode());
            place.setTitle(realmSurvey.getPlace().getTitle());
            place.setState(realmSurvey.getPlace().getState());
            place.setAddress(realmSurvey.getPlace().getAddress());
            survey.setPlace(place);
        }

        return survey;
    }

    /**
     * Writes in three steps: scalar fields, then every question through questionToRealm, then the
     * place if one is present.
     */
    @Override
    public RealmSurvey toRealm(Survey survey) {
        RealmSurvey realmSurvey = new RealmSurvey();
        realmSurvey.setId(survey.getId());
        realmSurvey.setDescription(survey.getDescription());
        realmSurvey.setContents(survey.getContents());
        realmSurvey.setEndDate(survey.getEndDate());
        realmSurvey.setLength(survey.getLength());
        realmSurvey.setSurveyType(survey.getSurveyType());
        realmSurvey.setSubmissionState(survey.getSubmissionState());
        realmSurvey.setStartDate(survey.getStartDate());
        realmSurvey.setPoints(survey.getPoints());
        realmSurvey.setSurveyTitle(survey.getSurveyTitle());
        realmSurvey.setEnableBackButton(survey.isEnableBackButton());
        realmSurvey.setNew(survey.isNew());
        realmSurvey.setInternalSurvey(survey.isInternalSurvey());
        realmSurvey.setAlreadyStartedAnswering(survey.alreadyStartedAnswering());

        RealmList<RealmQuestion> questions = new RealmList<>();

        // The survey must supply a non-null question list, and an empty one stores an empty
        // RealmList.
        for (Question question : survey.getQuestions()) {
            questions.add(questionToRealm(question));
        }

        realmSurvey.setQuestions(questions);

        if (survey.getPlace() != null) {
            RealmSurveyPlace realmPlace = new RealmSurveyPlace();
            realmPlace.setLatitude(survey.getPlace().getLatitude());
            realmPlace.setLongitude(survey.getPlace().getLongitude());
            realmPlace.setId(survey.getPlace().getId());
            realmPlace.setAddress(survey.getPlace().getAddress());
            realmPlace.setZipCode(survey.getPlace().getZipCode());
            realmPlace.setTitle(survey.getPlace().getTitle());
            realmPlace.setState(survey.getPlace().getState());
            realmPlace.setCity(survey.getPlace().getCity());
            realmSurvey.setPlace(realmPlace);
        }

        return realmSurvey;
    }

    public final RealmQuestion questionToRealm(Question question) {
        RealmQuestion realmQuestion = new RealmQuestion();
        realmQuestion.setText(question.getText());
        realmQuestion.setAllowAnswerSuggestion(question.isAllowAnswerSuggestion());
        realmQuestion.setAllowEmptyAnswer(question.isAllowEmptyAnswer());
        realmQuestion.setType(question.getType());
        realmQuestion.setSelectionLimit(question.getSelectionLimit());
        realmQuestion.setNextDefaultQuestionId(question.getNextDefaultQuestionId());
        realmQuestion.setMaxWordsInAnswer(question.getMaxWordsInAnswer());
        realmQuestion.setId(question.getId());
        realmQuestion.setIndex(question.getIndex());
        realmQuestion.setAnswerSuggestionLabel(question.getAnswerSuggestionLabel());
        realmQuestion.setAnswerSuggestionIndex(question.getAnswerSuggestionIndex());
        realmQuestion.setAllowMultipleSelection(question.getAllowMultipleSelection());
        realmQuestion.setKeyboardType(question.getKeyboardType());
        realmQuestion.setInputMask(question.getInputMask());
        realmQuestion.setValidationFunction(question.getValidationFunction());
        realmQuestion.setSubText(question.getSubText());
        realmQuestion.setButtonLabel(question.getButtonLabel());
        realmQuestion.setMediaPosition(question.getMediaPosition());
        realmQuestion.setSubType(question.getSubType());
        realmQuestion.setColor(question.getColor());
        realmQuestion.setShowCaptions(question.getShowCaptions());
        realmQuestion.setHasStandardizedRankingRows(question.getHasStandardizedRankingRows());

        // The nested lists are rules, options, media, branches and rows, each mapped element by
        // element in the domain list's order. A null domain list would throw here, so Question
        // must return empty lists instead.
        RealmList<RealmDisplayRule> rules = new RealmList<>();

        for (DisplayRule rule : question.getRules()) {
            rules.add(ruleToRealm(rule));
        }

        realmQuestion.setRules(rules);

        RealmList<RealmOption> options = new RealmList<>();

        for (Option option : question.getOptions()) {
            options.add(optionToRealm(option));
        }

        realmQuestion.setOptions(options);

        RealmList<RealmMedia> mediaList = new RealmList<>();

        for (Media media : question.getMedia()) {
            mediaList.add(mediaToRealm(media));
        }

        realmQuestion.setMedia(mediaList);

        RealmList<RealmBranch> branches = new RealmList<>();

        for (Branch branch : question.getBranches()) {
            branches.add(branchToRealm(branch));
        }

        realmQuestion.setBranches(branches);

        RealmList<RealmRow> rows = new RealmList<>();

        // Rows carry their own columns and rules, which rowToRealm converts with the same option
        // and rule helpers.
        for (Row row : question.getRows()) {
            rows.add(rowToRealm(row));
        }

        realmQuestion.setRows(rows);

        return realmQuestion;
    }
}
