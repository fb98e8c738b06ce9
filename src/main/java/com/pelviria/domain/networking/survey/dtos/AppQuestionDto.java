/*
 * Full description of one question as received by the app, with nested media, options, display
 * rules, branches, rows and an input format.
 */
package com.pelviria.domain.networking.survey.dtos;

import com.pelviria.domain.entities.survey.QuestionSubType;

import java.util.List;

public class AppQuestionDto {
    /**
     * This is an int here, while AppAnswerDto and AppOptionDto hold QuestionId as a long, so
     * copying into those widens the value without loss.
     */
    public int QuestionId;
    public int Index;
    public int Type;
    public List<AppMediaDto> Media;
    public String Text;
    public String ButtonLabel;
    public boolean AllowEmptyAnswer;
    public String SubText;
    /**
     * AllowMultipleSelection and ShowCaptions are boxed Booleans and can be null when unset, while
     * the primitive flags default to false.
     */
    public Boolean AllowMultipleSelection;
    public int MediaPosition;
    public boolean AllowAnswerSuggestion;
    public String AnswerSuggestionLabel;
    public int AnswerSuggestionIndex;
    public int SelectionLimit;
    public String Color;
    public List<AppOptionDto> Options;
    public List<DisplayRuleDto> Rules;
    public List<AppBranchDto> Branches;
    public InputFormatDto Format;
    public int MaxWordsInAnswer;
    public int NextDefaultQuestionId;

    public Boolean ShowCaptions;
    public QuestionSubType SubType;

    public List<RowDto> Rows;
    public boolean HasStandardizedRankingRows;

    public AppQuestionDto() {}
}
