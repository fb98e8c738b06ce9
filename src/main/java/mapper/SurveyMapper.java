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
        RealmBranch branch2 = new RealmBranch();
        branch2.setId(branch.getId());
        branch2.setAction(branch.getAction());
        branch2.setNextQuestionId(branch.getNextQuestionId());
        branch2.setOptionId(branch.getOptionId());
        branch2.setType(branch.getType());
        return branch2;
    }

    /**
     * Copies the media fields, including the evaluated flag, into a new RealmMedia.
     */
    public final RealmMedia mediaToRealm(Media media) {
        RealmMedia media2 = new RealmMedia();
        media2.setIndex(media.getIndex());
        media2.setThumbnail(media.getThumbnail());
        media2.setOptionId(media.getOptionId());
        media2.setRowId(media.getRowId());
        media2.setLink(media.getLink());
        media2.setId(media.getId());
        media2.setEvaluated(media.isEvaluated());
        return media2;
    }

    /**
     * Copies the option fields into a new RealmOption.
     */
    public final RealmOption optionToRealm(Option option) {
        RealmOption option2 = new RealmOption();
        option2.setIndex(option.getIndex());
        option2.setAttributes(option.getAttributes());
        option2.setId(option.getId());
        option2.setText(option.getText());
        option2.setParentId(option.getParentId());
        option2.setQuestionId(option.getQuestionId());
        return option2;
    }

    /**
     * The constructor argument order is id, type, action, option id and next question id.
     */
    public final Branch branchToDomain(RealmBranch branch2) {
        return new Branch(
                branch2.getId(),
                branch2.getType(),
                branch2.getAction(),
                branch2.getOptionId(),
                branch2.getNextQuestionId()
        );
    }

    /**
     * The constructor argument order is id, index, link, thumbnail, option id, row id and
     * evaluated.
     */
    public final Media mediaToDomain(RealmMedia media2) {
        return new Media(
                media2.getId(),
                media2.getIndex(),
                media2.getLink(),
                media2.getThumbnail(),
                media2.getOptionId(),
                media2.getRowId(),
                media2.isEvaluated()
        );
    }

    /**
     * The constructor argument order is id, text, index, question id, attributes and parent id.
     */
    public final Option optionToDomain(RealmOption option2) {
        return new Option(
                option2.getId(),
                option2.getText(),
                option2.getIndex(),
                option2.getQuestionId(),
                option2.getAttributes(),
                option2.getParentId()
        );
    }

    /**
     * Builds a Question from its stored form. Each builder field takes its getter on its own line.
     * enableBackButton comes from the caller, so every question of a page shares it.
     */
    public final Question questionToDomain(RealmQuestion question2, boolean enableBackButton) {
        Question.Builder questionBuilder = Question.Builder.newBuilder()
                .withSelectionLimit(question2.getSelectionLimit())
                .withNextDefaultQuestionId(question2.getNextDefaultQuestionId())
                .withMaxWordsInAnswer(question2.getMaxWordsInAnswer())
                .withId(question2.getId())
                .withType(question2.getType())
                .withIndex(question2.getIndex())
                .withText(question2.getText())
                .withAnswerSuggestionLabel(question2.getAnswerSuggestionLabel())
                .withAllowMultipleSelection(question2.getAllowMultipleSelection())
                .withAnswerSuggestionIndex(question2.getAnswerSuggestionIndex())
                .withAllowEmptyAnswer(question2.isAllowEmptyAnswer())
                .withAllowAnswerSuggestion(question2.isAllowAnswerSuggestion())
                .withEnableBackButton(enableBackButton)
                .withKeyboardType(question2.getKeyboardType())
                .withInputMask(question2.getInputMask())
                .withSubText(question2.getSubText())
                .withButtonLabel(question2.getButtonLabel())
                .withMediaPosition(question2.getMediaPosition())
                .withValidationFunction(question2.getValidationFunction())
                .withSubType(question2.getSubType())
                .withColor(question2.getColor())
                .withHasStandardizedRankingRows(question2.getHasStandardizedRankingRows())
                .withShowCaptions(question2.getShowCaptions());

        // Nested lists are rebuilt in stored order: rows, options, branches, rules and media.
        List<Row> rows = new ArrayList<>();

        for (RealmRow row : question2.getRows()) {
            rows.add(rowToDomain(row));
        }

        questionBuilder.withRows(rows);

        List<Option> options = new ArrayList<>();

        for (RealmOption option : question2.getOptions()) {
            options.add(optionToDomain(option));
        }

        questionBuilder.withOptions(options);

        ArrayList<Branch> branches = new ArrayList<>();

        for (RealmBranch branch : question2.getBranches()) {
            branches.add(branchToDomain(branch));
        }

        questionBuilder.withBranches(branches);

        ArrayList<DisplayRule> rules = new ArrayList<>();

        for (RealmDisplayRule rule : question2.getRules()) {
            rules.add(ruleToDomain(rule));
        }

        questionBuilder.withRules(rules);

        ArrayList<Media> mediaList = new ArrayList<>();

        for (RealmMedia media : question2.getMedia()) {
            mediaList.add(mediaToDomain(media));
        }

        questionBuilder.withMedias(mediaList);

        return questionBuilder.build();
    }

    /**
     * Converts the row's columns and display rules element by element and keeps their order.
     */
    public final Row rowToDomain(RealmRow row2) {
        List<Option> scores = new ArrayList<>();

        for (RealmOption parseScore : row2.getColumns()) {
            scores.add(optionToDomain(parseScore));
        }

        List<DisplayRule> comments = new ArrayList<>();

        for (RealmDisplayRule comment : row2.getRules()) {
            comments.add(ruleToDomain(comment));
        }

        return new Row(
                row2.getId(),
                row2.getIndex(),
                row2.getText(),
                scores,
                comments
        );
    }

    /**
     * Only the type, option id and expression are carried over.
     */
    public final DisplayRule ruleToDomain(RealmDisplayRule rule2) {
        return new DisplayRule(
                rule2.getType(),
                rule2.getOptionId(),
                rule2.getExpression()
        );
    }

    /**
     * Converts a row in the opposite direction. Columns become RealmOption and rules become
     * RealmDisplayRule, each in order.
     */
    public final RealmRow rowToRealm(Row row) {
        RealmRow answer3 = new RealmRow();
        answer3.setId(row.getId());
        answer3.setIndex(row.getIndex());
        answer3.setText(row.getText());

        RealmList<RealmOption> option2s = new RealmList<>();

        for (Option column : row.getColumns()) {
            option2s.add(optionToRealm(column));
        }

        answer3.setColumns(option2s);

        RealmList<RealmDisplayRule> displayRules = new RealmList<>();

        for (DisplayRule rule : row.getRules()) {
            displayRules.add(ruleToRealm(rule));
        }

        answer3.setRules(displayRules);

        return answer3;
    }

    /**
     * Copies the expression, option id and type into a new RealmDisplayRule.
     */
    public final RealmDisplayRule ruleToRealm(DisplayRule rule) {
        RealmDisplayRule displayRule2 = new RealmDisplayRule();
        displayRule2.setExpression(rule.getExpression());
        displayRule2.setOptionId(rule.getOptionId());
        displayRule2.setType(rule.getType());
        return displayRule2;
    }

    @Override
    public Survey toDomain(RealmSurvey realmPage) {
        // Questions are converted first because Survey takes the finished list in its constructor.
        List<Question> questions = new ArrayList<>();

        for (RealmQuestion question : realmPage.getQuestions()) {
            // enableBackButton is read from the page and applied to every question.
            questions.add(questionToDomain(question, realmPage.isEnableBackButton()));
        }

        Survey survey = new Survey(
                realmPage.getId(),
                realmPage.getStartDate(),
                realmPage.getEndDate(),
                realmPage.getSurveyTitle(),
                realmPage.getSurveyType(),
                realmPage.getPoints(),
                realmPage.getLength(),
                realmPage.getDescription(),
                realmPage.getContents(),
                realmPage.isEnableBackButton(),
                realmPage.isNew(),
                questions,
                realmPage.getSubmissionState(),
                realmPage.isAlreadyStartedAnswering(),
                realmPage.isInternalSurvey()
        );

        // The place is optional. Without one, the survey's place is left unset.
        if (realmPage.getPlace() != null) {
            SurveyPlace place = new SurveyPlace();
            place.setId(realmPage.getPlace().getId());
            place.setCity(realmPage.getPlace().getCity());
            place.setLongitude(realmPage.getPlace().getLongitude());
            place.setLatitude(realmPage.getPlace().getLatitude());
            place.setZipCode(realmPage.getPlace().getZipCode());
            place.setTitle(realmPage.getPlace().getTitle());
            place.setState(realmPage.getPlace().getState());
            place.setAddress(realmPage.getPlace().getAddress());
            survey.setPlace(place);
        }

        return survey;
    }

    @Override
    public RealmSurvey toRealm(Survey survey) {
        // Scalar survey fields are copied first, then the questions, then the optional place.
        RealmSurvey parsePage = new RealmSurvey();
        parsePage.setId(survey.getId());
        parsePage.setDescription(survey.getDescription());
        parsePage.setContents(survey.getContents());
        parsePage.setEndDate(survey.getEndDate());
        parsePage.setLength(survey.getLength());
        parsePage.setSurveyType(survey.getSurveyType());
        parsePage.setSubmissionState(survey.getSubmissionState());
        parsePage.setStartDate(survey.getStartDate());
        parsePage.setPoints(survey.getPoints());
        parsePage.setSurveyTitle(survey.getSurveyTitle());
        parsePage.setEnableBackButton(survey.isEnableBackButton());
        parsePage.setNew(survey.isNew());
        parsePage.setInternalSurvey(survey.isInternalSurvey());
        parsePage.setAlreadyStartedAnswering(survey.alreadyStartedAnswering());

        RealmList<RealmQuestion> question2s = new RealmList<>();

        for (Question question : survey.getQuestions()) {
            question2s.add(questionToRealm(question));
        }

        parsePage.setQuestions(question2s);

        if (survey.getPlace() != null) {
            RealmSurveyPlace location2 = new RealmSurveyPlace();
            location2.setLatitude(survey.getPlace().getLatitude());
            location2.setLongitude(survey.getPlace().getLongitude());
            location2.setId(survey.getPlace().getId());
            location2.setAddress(survey.getPlace().getAddress());
            location2.setZipCode(survey.getPlace().getZipCode());
            location2.setTitle(survey.getPlace().getTitle());
            location2.setState(survey.getPlace().getState());
            location2.setCity(survey.getPlace().getCity());
            parsePage.setPlace(location2);
        }

        return parsePage;
    }

    /**
     * Copies every question setting and converts each nested list into a new RealmList, keeping
     * element order.
     */
    public final RealmQuestion questionToRealm(Question question) {
        RealmQuestion parseQuestion = new RealmQuestion();
        parseQuestion.setText(question.getText());
        parseQuestion.setAllowAnswerSuggestion(question.isAllowAnswerSuggestion());
        parseQuestion.setAllowEmptyAnswer(question.isAllowEmptyAnswer());
        parseQuestion.setType(question.getType());
        parseQuestion.setSelectionLimit(question.getSelectionLimit());
        parseQuestion.setNextDefaultQuestionId(question.getNextDefaultQuestionId());
        parseQuestion.setMaxWordsInAnswer(question.getMaxWordsInAnswer());
        parseQuestion.setId(question.getId());
        parseQuestion.setIndex(question.getIndex());
        parseQuestion.setAnswerSuggestionLabel(question.getAnswerSuggestionLabel());
        parseQuestion.setAnswerSuggestionIndex(question.getAnswerSuggestionIndex());
        parseQuestion.setAllowMultipleSelection(question.getAllowMultipleSelection());
        parseQuestion.setKeyboardType(question.getKeyboardType());
        parseQuestion.setInputMask(question.getInputMask());
        parseQuestion.setValidationFunction(question.getValidationFunction());
        parseQuestion.setSubText(question.getSubText());
        parseQuestion.setButtonLabel(question.getButtonLabel());
        parseQuestion.setMediaPosition(question.getMediaPosition());
        parseQuestion.setSubType(question.getSubType());
        parseQuestion.setColor(question.getColor());
        parseQuestion.setShowCaptions(question.getShowCaptions());
        parseQuestion.setHasStandardizedRankingRows(question.getHasStandardizedRankingRows());

        RealmList<RealmDisplayRule> displayRule2s = new RealmList<>();

        for (DisplayRule rule : question.getRules()) {
            displayRule2s.add(ruleToRealm(rule));
        }

        parseQuestion.setRules(displayRule2s);

        RealmList<RealmOption> option2s = new RealmList<>();

        for (Option option : question.getOptions()) {
            option2s.add(optionToRealm(option));
        }

        parseQuestion.setOptions(option2s);

        RealmList<RealmMedia> media2s = new RealmList<>();

        for (Media media : question.getMedia()) {
            media2s.add(mediaToRealm(media));
        }

        parseQuestion.setMedia(media2s);

        RealmList<RealmBranch> branch2s = new RealmList<>();

        for (Branch branch : question.getBranches()) {
            branch2s.add(branchToRealm(branch));
        }

        parseQuestion.setBranches(branch2s);

        RealmList<RealmRow> answer3s = new RealmList<>();

        for (Row row : question.getRows()) {
            answer3s.add(rowToRealm(row));
        }

        parseQuestion.setRows(answer3s);

        return parseQuestion;
    }
}
