/*
 * Public-field holder that FaqContentMapper.mapDtoToEntity turns into a FaqContent entity.
 */
package com.pelviria.domain.networking.faq.dtos;

public class FaqContentDto {

    public String Id;

    public String ParentId;

    public String ParentTitle;

    public String Title;

    public String Content;

    public int UserVote;
}
