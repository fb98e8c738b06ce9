/*
 * Row of a question with its own option columns, display rules and an answer.
 */
package com.pelviria.domain.networking.survey.dtos;

import java.util.List;

public class RowDto {

    public long RowId;
    public String Text;
    public int Index;
    public List<AppOptionDto> Columns;
    public List<DisplayRuleDto> Rules;
    public AppAnswerDto Answer;

    public RowDto() {}
}
