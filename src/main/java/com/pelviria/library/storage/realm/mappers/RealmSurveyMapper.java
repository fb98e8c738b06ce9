/*
 * Maps a whole survey tree between domain entities and Realm models, in both directions. The tree
 * runs from the survey to its questions, and each question carries rows, options, branches,
 * display rules and media. A row in turn holds its own columns (stored as options) and display
 * rules. Reading goes mapToEntity → mapRealmQuestion → the mapRealm* helpers. Writing goes
 * mapToRealm → mapToRealmQuestion → the map* helpers. The survey's back-button flag is stored only
 * on the survey and is pushed into every question as it is read. The place is optional in both
 * directions. Lists keep their stored order.
 */
package com.pelviria.library.storage.realm.mappers;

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

import rx.functions.Func1;

public class RealmSurveyMapper implements RealmMapper<Survey, RealmSurvey> {

    @Override
    public Survey mapToEntity(RealmSurvey realmSurvey) {

        // Questions are converted first because the Survey constructor takes the finished list.
        List<Question> questions = new ArrayList<>();

        for(RealmQuestion realmQuestion : realmSurvey.getQuestions()){
            // mapToRealmQuestion never stores a back-button value on a question, so the
            // survey-level flag is the only source and is passed down to each question.
            Question question = this.mapRealmQuestion(realmQuestion, realmSurvey.isEnableBackButton());
            questions.add(question);

        }

        // Arguments are positional and must match the Survey constructor's order, ending with the
        // question list, submission state, started flag and internal flag.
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
                realmSurvey.isInternalSurvey());

        // The place is optional. Without one, the survey keeps whatever place its constructor
        // left.
        if(realmSurvey.getPlace() != null){
            // Copies the eight place fields that mapToRealm writes, so a place survives a round
            // trip.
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
     * Scalar question fields are set through the builder chain. Each nested collection is then
     * converted into its own list and handed to the builder before build is called.
     */
    private Question mapRealmQuestion(RealmQuestion realmQuestion, boolean enableBackButton) {
        Question.Builder builder = Question.Builder.newBuilder().
                withSelectionLimit(realmQuestion.getSelectionLimit()).
                withNextDefaultQuestionId(realmQuestion.getNextDefaultQuestionId()).
                withMaxWordsInAnswer(realmQuestion.getMaxWordsInAnswer()).
                withId(realmQuestion.getId()).
                withType(realmQuestion.getType()).
                withIndex(realmQuestion.getIndex()).
                withText(realmQuestion.getText()).
                withAnswerSuggestionLabel(realmQuestion.getAnswerSuggestionLabel()).
                withAllowMultipleSelection(realmQuestion.getAllowMultipleSelection()).
                withAnswerSuggestionIndex(realmQuestion.getAnswerSuggestionIndex()).
                withAllowEmptyAnswer(realmQuestion.isAllowEmptyAnswer()).
                withAllowAnswerSuggestion(realmQuestion.isAllowAnswerSuggestion()).
                withEnableBackButton(enableBackButton).
                withKeyboardType(realmQuestion.getKeyboardType()).
                withInputMask(realmQuestion.getInputMask()).
                withSubText(realmQuestion.getSubText()).
                withButtonLabel(realmQuestion.getButtonLabel()).
                withMediaPosition(realmQuestion.getMediaPosition()).
                withValidationFunction(realmQuestion.getValidationFunction()).
                withSubType(realmQuestion.getSubType()).
                withColor(realmQuestion.getColor()).
                withShowCaptions(realmQuestion.getShowCaptions());

        // Rows are converted with mapRealmRow, which also converts each row's columns and rules.
        List<Row> rows = new ArrayList<>();
        for(RealmRow row : realmQuestion.getRows()){
            rows.add(mapRealmRow(row));
        }
        builder.withRows(rows);

        // Question options and row columns share mapRealmOption, so both produce the same Option
        // shape.
        List<Option> options = new ArrayList<>();
        for(RealmOption option : realmQuestion.getOptions()){
            options.add(mapRealmOption(option));
        }
        builder.withOptions(options);

        ArrayList<Branch> branches = new ArrayList<>();
        for(RealmBranch branch : realmQuestion.getBranches()){
            branches.add(mapRealmBranch(branch));
        }
        builder.withBranches(branches);

        // Question-level rules and row-level rules are both converted by mapRealmRule.
        ArrayList<DisplayRule> rules = new ArrayList<>();
        for(RealmDisplayRule rule : realmQuestion.getRules()){
            rules.add(mapRealmRule(rule));
        }
        builder.withRules(rules);
        // Media entries carry an option id and a row id, linking them to the options or rows
        // converted above.
        ArrayList<Media> media = new ArrayList<>();
        for(RealmMedia realmMedia : realmQuestion.getMedia()){
            media.add(mapRealmMedia(realmMedia));
        }
        builder.withMedias(media);

        return builder.build();
    }

    /**
     * Constructor arguments are positional: id, index, link, thumbnail, option id, row id,
     * evaluated flag.
     */
    private Media mapRealmMedia(RealmMedia media){
        return new Media(media.getId(), media.getIndex(), media.getLink(), media.getThumbnail(), media.getOptionId(), media.getRowId(), media.isEvaluated());
    }

    /**
     * Positional arguments: id, type, action, option id, next question id.
     */
    private Branch mapRealmBranch(RealmBranch branch){
        return new Branch(branch.getId(), branch.getType(), branch.getAction(), branch.getOptionId(), branch.getNextQuestionId());
    }

    /**
     * A row's columns are stored as options and its rules as display rules. Both lists are rebuilt
     * before the Row is constructed, because its constructor takes them.
     */
    private Row mapRealmRow(RealmRow row) {
        List<Option> options = new ArrayList<>();
        for(RealmOption realmOption : row.getColumns()){
            options.add(mapRealmOption(realmOption));
        }
        List<DisplayRule> rules = new ArrayList<>();
        for(RealmDisplayRule rule : row.getRules()){
            rules.add(mapRealmRule(rule));
        }
        return new Row(row.getId(), row.getIndex(), row.getText(), options, rules);
    }

    /**
     * Positional arguments: id, text, index, question id, attributes, parent id. The same helper
     * serves question options and row columns.
     */
    private Option mapRealmOption(RealmOption option){
        return new Option(
                option.getId(),
                option.getText(),
                option.getIndex(),
                option.getQuestionId(),
                option.getAttributes(),
                option.getParentId());
    }

    /**
     * Positional arguments: type, option id, expression.
     */
    private DisplayRule mapRealmRule(RealmDisplayRule rule){
        return new DisplayRule(rule.getType(), rule.getOptionId(), rule.getExpression());
    }

    /**
     * Sets every scalar that mapToEntity passes to the Survey constructor, so those fields
     * round-trip. The result is a new Realm object that is not stored here.
     */
    @Override
    public RealmSurvey mapToRealm(final Survey survey) {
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
        realmSurvey.setIsNew(survey.isNew());
        realmSurvey.setAlreadyStartedAnswering(survey.alreadyStartedAnswering());
        realmSurvey.setInternalSurvey(survey.isInternalSurvey());

        RealmList<RealmQuestion> realmQuestions = new RealmList<>();
        // Expects a non-null question list; a null list would throw NullPointerException in this
        // loop.
        for(Question question : survey.getQuestions()){
            RealmQuestion realmQuestion = this.mapToRealmQuestion(question);
            realmQuestions.add(realmQuestion);
        }
        realmSurvey.setQuestions(realmQuestions);

        // Written only when present, mirroring the null check in mapToEntity.
        if(survey.getPlace() != null){
            RealmSurveyPlace place = new RealmSurveyPlace();
            place.setLatitude(survey.getPlace().getLatitude());
            place.setLongitude(survey.getPlace().getLongitude());
            place.setId(survey.getPlace().getId());
            place.setAddress(survey.getPlace().getAddress());
            place.setZipCode(survey.getPlace().getZipCode());
            place.setTitle(survey.getPlace().getTitle());
            place.setState(survey.getPlace().getState());
            place.setCity(survey.getPlace().getCity());
            realmSurvey.setPlace(place);
        }

        return realmSurvey;
    }

    @Override
    public Func1<RealmSurvey, Survey> mapToEntity() {
        // Returns a new Func1 on every call that forwards to mapToEntity(RealmSurvey), so it can
        // be used in RxJava operators.
        return new Func1<RealmSurvey, Survey>() {
            @Override
            public Survey call(RealmSurvey realmSurvey) {
                return mapToEntity(realmSurvey);
            }
        };
    }

    @Override
    public Func1<Survey, RealmSurvey> mapToRealm() {
        // Same pattern as above, for the write direction.
        return new Func1<Survey, RealmSurvey>() {
            @Override
            public RealmSurvey call(Survey survey) {
                return mapToRealm(survey);
            }
        };
    }

    /**
     * Copies every scalar that mapRealmQuestion reads back except the back-button flag, which
     * comes from the survey. Then converts the five nested collections into Realm lists. Each
     * for-each loop expects a non-null collection.
     */
    private RealmQuestion mapToRealmQuestion(final Question question){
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

        // Rules, options, media, branches and rows are each rebuilt into new RealmLists in their
        // original order.
        RealmList<RealmDisplayRule> realmDisplayRules = new RealmList<>();
        for(DisplayRule displayRule : question.getRules()){
            realmDisplayRules.add(mapRule(displayRule));
        }
        realmQuestion.setRules(realmDisplayRules);

        RealmList<RealmOption> realmOptions = new RealmList<>();
        for(Option option : question.getOptions()){
            realmOptions.add(mapOption(option));
        }
        realmQuestion.setOptions(realmOptions);

        RealmList<RealmMedia> realmMedia = new RealmList<>();
        for(Media media : question.getMedia()){
            realmMedia.add(mapMedia(media));
        }
        realmQuestion.setMedia(realmMedia);

        RealmList<RealmBranch> branches = new RealmList<>();
        for(Branch branch : question.getBranches()){
            branches.add(mapBranch(branch));
        }
        realmQuestion.setBranches(branches);

        RealmList<RealmRow> rows = new RealmList<>();
        for(Row row : question.getRows()){
            rows.add(mapRow(row));
        }
        realmQuestion.setRows(rows);

        return realmQuestion;
    }

    /**
     * Copies the five branch fields that mapRealmBranch passes back to the Branch constructor.
     */
    private RealmBranch mapBranch(Branch branch) {
        RealmBranch realmBranch = new RealmBranch();
        realmBranch.setId(branch.getId());
        realmBranch.setAction(branch.getAction());
        realmBranch.setNextQuestionId(branch.getNextQuestionId());
        realmBranch.setOptionId(branch.getOptionId());
        realmBranch.setType(branch.getType());
        return realmBranch;
    }

    /**
     * Mirrors mapRealmRow: columns go through mapOption and rules through mapRule, into new
     * RealmLists.
     */
    private RealmRow mapRow(Row row) {
        RealmRow realmRow = new RealmRow();
        realmRow.setId(row.getId());
        realmRow.setIndex(row.getIndex());
        realmRow.setText(row.getText());
        RealmList<RealmOption> options = new RealmList<>();
        for(Option option : row.getColumns()){
            options.add(mapOption(option));
        }
        realmRow.setColumns(options);

        RealmList<RealmDisplayRule> rules = new RealmList<>();
        for(DisplayRule rule : row.getRules()){
            rules.add(mapRule(rule));
        }
        realmRow.setRules(rules);
        return realmRow;
    }

    /**
     * Copies the seven media fields read back by mapRealmMedia, including the option and row
     * links.
     */
    private RealmMedia mapMedia(Media media){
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
     * Used for both question options and row columns, matching mapRealmOption on the way back.
     */
    private RealmOption mapOption(Option option){
        RealmOption realmOption = new RealmOption();
        realmOption.setIndex(option.getIndex());
        realmOption.setAttributes(option.getAttributes());
        realmOption.setId(option.getId());
        realmOption.setText(option.getText());
        realmOption.setParentId(option.getParentId());
        realmOption.setQuestionId(option.getQuestionId());
        return realmOption;
    }

    /**
     * Copies the expression, option id and type, the three values mapRealmRule reads.
     */
    private RealmDisplayRule mapRule(DisplayRule rule){
        RealmDisplayRule realmDisplayRule = new RealmDisplayRule();
        realmDisplayRule.setExpression(rule.getExpression());
        realmDisplayRule.setOptionId(rule.getOptionId());
        realmDisplayRule.setType(rule.getType());
        return realmDisplayRule;
    }
}
