/*
 * Filter entry whose Value, Start and End are kept as raw strings.
 */
package com.pelviria.domain.networking.survey.dtos;

public class AppFilterDto {
    public int FilterId;
    public int FilterClass;
    public int PublicationId;
    public String Value;
    public String Start;
    public String End;
}
