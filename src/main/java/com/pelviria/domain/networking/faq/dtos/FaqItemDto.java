/*
 * Recursive FAQ tree node; FaqItemMapper treats a null Children list as empty.
 */
package com.pelviria.domain.networking.faq.dtos;

import java.util.List;

public class FaqItemDto {

    public String Id;

    public String ParentId;

    public String ParentTitle;

    public String Title;

    public int Type;

    public List<FaqItemDto> Children;
}
