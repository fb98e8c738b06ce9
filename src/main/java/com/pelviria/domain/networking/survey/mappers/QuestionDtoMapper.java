package com.pelviria.domain.networking.survey.mappers;

import com.pelviria.domain.entities.survey.Branch;
import com.pelviria.domain.entities.survey.DisplayRule;
import com.pelviria.domain.entities.survey.Media;
import com.pelviria.domain.entities.survey.Option;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.entities.survey.Row;
import com.pelviria.domain.networking.survey.dtos.AppBranchDto;
import com.pelviria.domain.networking.survey.dtos.AppMediaDto;
import com.pelviria.domain.networking.survey.dtos.AppOptionDto;
import com.pelviria.domain.networking.survey.dtos.AppQuestionDto;
import com.pelviria.domain.networking.survey.dtos.DisplayRuleDto;
import com.pelviria.domain.networking.survey.dtos.InputFormatDto;
import com.pelviria.domain.networking.survey.dtos.RowDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static mapping from wire DTOs to survey entities; holds no state.
 */
public class QuestionDtoMapper {

    //region Entity Mapping
    public static Question mapToEntity(final AppQuestionDto questionDto, final long surveyId, final boolean enableBackButton) {
        // Builds a Question from the DTO, taking the survey id and back-button flag from the
        // enclosing survey. Options, Rules, Rows and Branches must be non-null: a null one throws
        // NullPointerException, while an empty one yields an empty list.
        List<Option> options = new ArrayList<>();
        for (AppOptionDto optionDto : questionDto.Options) {
            options.add(QuestionDtoMapper.mapOption(optionDto));
        }

        List<DisplayRule> rules = new ArrayList<>();
        for (DisplayRuleDto ruleDto : questionDto.Rules) {
            rules.add(QuestionDtoMapper.mapRule(ruleDto));
        }

        List<Row> rows = new ArrayList<>();
        for (RowDto rowDto : questionDto.Rows) {
            rows.add(QuestionDtoMapper.mapRow(rowDto));
        }
        // Rows follow Row's natural ordering, not arrival order; options, rules and branches keep
        // DTO order.
        Collections.sort(rows);

        List<Branch> branches = new ArrayList<>();
        for (AppBranchDto dto : questionDto.Branches) {
            branches.add(QuestionDtoMapper.mapBranch(dto));
        }

        List<Media> medias = new ArrayList<>();
        for (AppMediaDto dto : questionDto.Media) {
            medias.add(QuestionDtoMapper.mapMedia(dto));
        }

        Question.Builder builder = Question.Builder.newBuilder()
                .withId(questionDto.QuestionId)
                .withText(questionDto.Text)
                .withAllowMultipleSelection(questionDto.AllowMultipleSelection)
                .withMaxWordsInAnswer(questionDto.MaxWordsInAnswer)
                .withType(questionDto.Type)
                .withSelectionLimit(questionDto.SelectionLimit)
                .withOptions(options)
                .withAllowAnswerSuggestion(questionDto.AllowAnswerSuggestion)
                .withAllowEmptyAnswer(questionDto.AllowEmptyAnswer)
                .withAnswerSuggestionLabel(questionDto.AnswerSuggestionLabel)
                .withAnswerSuggestionIndex(questionDto.AnswerSuggestionIndex)
                .withIndex(questionDto.Index)
                .withMedias(medias)
                .withBranches(branches)
                .withNextDefaultQuestionId(questionDto.NextDefaultQuestionId)
                .withRows(rows)
                .withRules(rules)
                .withSubText(questionDto.SubText)
                .withButtonLabel(questionDto.ButtonLabel)
                .withEnableBackButton(enableBackButton)
                .withMediaPosition(questionDto.MediaPosition)
                .withSubType(questionDto.SubType)
                .withColor(questionDto.Color)
                .withShowCaptions(questionDto.ShowCaptions)
                .withHasStandardizedRankingRows(questionDto.HasStandardizedRankingRows);
        // Format is optional; without it keyboard type, input mask and validation function are
        // never set on the builder.
        InputFormatDto format = questionDto.Format;
        if (format != null) {
            builder.withKeyboardType(format.getKeyboard())
                    .withInputMask(questionDto.Format.getInputMask())
                    .withValidationFunction(questionDto.Format.getValidationFunction());
        }

        Question question = builder.build();
        // Set after build(), not through the builder; SurveyDtoMapper passes the survey's
        // SurveyContextId here.
        question.setSurveyContextId(surveyId);
        return question;
    }

    /**
     * Shared by top-level options and row columns, so both map fields identically.
     */
    public static Option mapOption(final AppOptionDto optionDto) {
        return new Option(optionDto.OptionId,
                optionDto.Text,
                optionDto.Index,
                optionDto.QuestionId,
                optionDto.Attributes,
                optionDto.ParentId);
    }

    /**
     * Columns and rules keep DTO order; a null Columns or Rules list throws.
     */
    public static Row mapRow(final RowDto rowDto) {
        List<Option> columns = new ArrayList<>();
        for (AppOptionDto optionDto : rowDto.Columns) {
            columns.add(QuestionDtoMapper.mapOption(optionDto));
        }
        List<DisplayRule> rules = new ArrayList<>();
        for (DisplayRuleDto ruleDto : rowDto.Rules) {
            rules.add(QuestionDtoMapper.mapRule(ruleDto));
        }

        return new Row(rowDto.RowId,
                rowDto.Index,
                rowDto.Text,
                columns,
                rules);
    }

    /**
     * Used for both question-level and row-level display rules.
     */
    public static DisplayRule mapRule(final DisplayRuleDto ruleDto) {
        return new DisplayRule(ruleDto.Type, ruleDto.OptionId, ruleDto.Expression);
    }

    private static Branch mapBranch(final AppBranchDto branchDto) {
        return new Branch(branchDto.BranchId,
                branchDto.Type,
                branchDto.Action,
                branchDto.OptionId,
                branchDto.NextQuestionId);
    }

    /**
     * The last constructor argument is always false for media built from a DTO.
     */
    private static Media mapMedia(final AppMediaDto mediaDto) {
        return new Media(mediaDto.MediaId,
                mediaDto.Index,
                mediaDto.Link,
                mediaDto.Thumbnail,
                mediaDto.OptionId,
                mediaDto.RowId,
                false);
    }
    //endregion
}
