package mapper;

import com.pelviria.domain.entities.survey.Branch;
import com.pelviria.domain.entities.survey.DisplayRule;
import com.pelviria.domain.entities.survey.Media;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SurveyPlace;

import app.survey.Answer3;
import app.survey.Branch2;
import app.survey.DisplayRule2;
import app.survey.Location2;
import app.survey.Media2;
import app.survey.Option2;
import app.survey.Page;
import app.survey.Question2;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a survey to a Page and back. This covers its questions with their rows, options, branches,
 * display rules and media, plus an optional place.
 */
public class SurveyMapper implements Mapper<Survey, Page> {

    /**
     * Copies every Branch field into a new Branch2.
     */
    public final Branch2 branchToRealm(Branch branch) {
        Branch2 branch2 = new Branch2();
        branch2.setId(branch.getId());
        branch2.setAction(branch.getAction());
        branch2.setNextQuestionId(branch.getNextQuestionId());
        branch2.setOptionId(branch.getOptionId());
        branch2.setType(branch.getType());
        return branch2;
    }

    /**
     * Copies the media fields, including the evaluated flag, into a new Media2.
     */
    public final Media2 mediaToRealm(Media media) {
        Media2 media2 = new Media2();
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
     * Copies the option fields into a new Option2.
     */
    public final Option2 optionToRealm(Option option) {
        Option2 option2 = new Option2();
        option2.setIndex(option.getIndex());
        option2.setAttributes(option.getAttributes());
        option2.setId(option.getId());
        option2.setText(option.getText());
        option2.setParentId(option.getParentId());
        return option2;
    }

    /**
     * The constructor argument order is id, type, action, option id and next question id.
     */
    public final Branch branchToDomain(Branch2 branch2) {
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
    public final Media mediaToDomain(Media2 media2) {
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
     * The constructor argument order is id, value, index, text, attributes and parent id.
     */
    public final Option optionToDomain(Option2 option2) {
        return new Option(
                option2.getId(),
                option2.getValue(),
                option2.getIndex(),
                option2.getText(),
                option2.getAttributes(),
                option2.getParentId()
        );
    }

    /**
     * Builds a Question from its stored form. Each builder field takes the getter on its own line,
     * even where the names do not match. enableBackButton comes from the caller, so every question
     * of a page shares it.
     */
    public final Question questionToDomain(Question2 question2, boolean enableBackButton) {
        Question.Builder questionBuilder = Question.Builder.newBuilder()
                .withSelectionLimit(question2.getPageRank())
                .withNextDefaultQuestionId(question2.getUpdatedAt())
                .withMaxWordsInAnswer(question2.getPosition())
                .withId(question2.getServerId())
                .withType(question2.getRank())
                .withIndex(question2.getSortOrder())
                .withText(question2.getText())
                .withAnswerSuggestionLabel(question2.getLabel())
                .withAllowMultipleSelection(question2.getMandatory())
                .withAnswerSuggestionIndex(question2.getMaxLength())
                .withAllowEmptyAnswer(question2.isVisible())
                .withAllowAnswerSuggestion(question2.isEnabled())
                .withEnableBackButton(enableBackButton)
                .withKeyboardType(question2.getDisplayOrder())
                .withInputMask(question2.getPlaceholder())
                .withSubText(question2.getHelpText())
                .withButtonLabel(question2.getUnit())
                .withMediaPosition(question2.getMinScore())
                .withValidationFunction(question2.getHintText())
                .withSubType(question2.getSubType())
                .withColor(question2.getRegex())
                .withHasStandardizedRankingRows(question2.isLocked())
                .withShowCaptions(question2.getHidden());

        // Nested lists are rebuilt in stored order: rows from getAnswers, options from getScores,
        // branches from getTags, rules from getComments and media from getImages.
        List<Row> rows = new ArrayList<>();

        for (Answer3 row : question2.getAnswers()) {
            rows.add(rowToDomain(row));
        }

        questionBuilder.withRows(rows);

        List<Option> options = new ArrayList<>();

        for (Option2 option : question2.getScores()) {
            options.add(optionToDomain(option));
        }

        questionBuilder.withOptions(options);

        ArrayList<Branch> branches = new ArrayList<>();

        for (Branch2 branch : question2.getTags()) {
            branches.add(branchToDomain(branch));
        }

        questionBuilder.withBranches(branches);

        ArrayList<DisplayRule> rules = new ArrayList<>();

        for (DisplayRule2 rule : question2.getComments()) {
            rules.add(ruleToDomain(rule));
        }

        questionBuilder.withRules(rules);

        ArrayList<Media> mediaList = new ArrayList<>();

        for (Media2 media : question2.getImages()) {
            mediaList.add(mediaToDomain(media));
        }

        questionBuilder.withMedias(mediaList);

        return questionBuilder.build();
    }

    /**
     * Converts the row's scores and display rules element by element and keeps their order.
     */
    public final Row rowToDomain(Answer3 row2) {
        List<Option> scores = new ArrayList<>();

        for (Option2 parseScore : row2.getScores()) {
            scores.add(optionToDomain(parseScore));
        }

        List<DisplayRule> comments = new ArrayList<>();

        for (DisplayRule2 comment : row2.getComments()) {
            comments.add(ruleToDomain(comment));
        }

        return new Row(
                row2.getId(),
                row2.getCount(),
                row2.getLabel(),
                scores,
                comments
        );
    }

    /**
     * Only the type, option id and expression are carried over.
     */
    public final DisplayRule ruleToDomain(DisplayRule2 rule2) {
        return new DisplayRule(
                rule2.getType(),
                rule2.getOptionId(),
                rule2.getExpression()
        );
    }

    /**
     * Converts a row in the opposite direction. Columns become Option2 and rules become
     * DisplayRule2, each in order.
     */
    public final Answer3 rowToRealm(Row row) {
        Answer3 answer3 = new Answer3();
        answer3.setId(row.getId());
        answer3.setIndex(row.getIndex());
        answer3.setText(row.getText());

        RealmList<Option2> option2s = new RealmList<>();

        for (Option column : row.getColumns()) {
            option2s.add(optionToRealm(column));
        }

        answer3.setColumns(option2s);

        RealmList<DisplayRule2> displayRules = new RealmList<>();

        for (DisplayRule rule : row.getRules()) {
            displayRules.add(ruleToRealm(rule));
        }

        answer3.setRules(displayRules);

        return answer3;
    }

    /**
     * Copies the expression, option id and type into a new DisplayRule2.
     */
    public final DisplayRule2 ruleToRealm(DisplayRule rule) {
        DisplayRule2 displayRule2 = new DisplayRule2();
        displayRule2.setExpression(rule.getExpression());
        displayRule2.setOptionId(rule.getOptionId());
        displayRule2.setType(rule.getType());
        return displayRule2;
    }

    @Override
    public Survey toDomain(Page realmPage) {
        // Questions are converted first because Survey takes the finished list in its constructor.
        List<Question> questions = new ArrayList<>();

        for (Question2 question : realmPage.getQuestions()) {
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
    public Page toRealm(Survey survey) {
        // Scalar survey fields are copied first, then the questions, then the optional place.
        Page parsePage = new Page();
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

        RealmList<Question2> question2s = new RealmList<>();

        for (Question question : survey.getQuestions()) {
            question2s.add(questionToRealm(question));
        }

        parsePage.setQuestions(question2s);

        if (survey.getPlace() != null) {
            Location2 location2 = new Location2();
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
    public final Question2 questionToRealm(Question question) {
        Question2 parseQuestion = new Question2();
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

        RealmList<DisplayRule2> displayRule2s = new RealmList<>();

        for (DisplayRule rule : question.getRules()) {
            displayRule2s.add(ruleToRealm(rule));
        }

        parseQuestion.setRules(displayRule2s);

        RealmList<Option2> option2s = new RealmList<>();

        for (Option option : question.getOptions()) {
            option2s.add(optionToRealm(option));
        }

        parseQuestion.setOptions(option2s);

        RealmList<Media2> media2s = new RealmList<>();

        for (Media media : question.getMedia()) {
            media2s.add(mediaToRealm(media));
        }

        parseQuestion.setMedias(media2s);

        RealmList<Branch2> branch2s = new RealmList<>();

        for (Branch branch : question.getBranches()) {
            branch2s.add(branchToRealm(branch));
        }

        parseQuestion.setBranches(branch2s);

        RealmList<Answer3> answer3s = new RealmList<>();

        for (Row row : question.getRows()) {
            answer3s.add(rowToRealm(row));
        }

        parseQuestion.setRows(answer3s);

        return parseQuestion;
    }
}
