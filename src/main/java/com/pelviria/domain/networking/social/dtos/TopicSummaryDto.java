/*
 * Minimal topic data: id, name and icon URL.
 */
package com.pelviria.domain.networking.social.dtos;

public class TopicSummaryDto {

    public long Id;
    public String Name;
    public String IconUrl;
}
