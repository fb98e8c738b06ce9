/*
 * Public-field holder pairing an id with a nested cover object.
 */
package com.pelviria.domain.networking.facebook;

public class FacebookCoverBodyDto {

    public String id;

    /**
     * Starts as an empty FacebookCoverDto, so it is non-null unless overwritten.
     */
    public FacebookCoverDto cover = new FacebookCoverDto();
}
