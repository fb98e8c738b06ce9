/*
 * Publication with display texts, one AppQuestionDto and a list of result entries, each carrying
 * its own filter; Date stays an unparsed string.
 */
package com.pelviria.domain.networking.survey.dtos;

import java.util.List;

public class AppPublicationDto {
    public long PublicationId;
    public String Date;
    public String Title;
    public String Subtitle;
    public String Description;
    public String Picture;
    public AppQuestionDto Question;
    public List<AppQuestionResultsDto> Results;
}
