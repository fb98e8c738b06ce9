/*
 * Plain public-field holder for cover data: id, vertical offset, source.
 */
package com.pelviria.domain.networking.facebook;

public class FacebookCoverDto {

    public String id;

    public int offset_y;

    public String source;
}
