/*
 * Response body holding one FaqItemDto in its public Item field.
 */
package com.pelviria.domain.networking.faq.responses;

import com.pelviria.domain.networking.faq.dtos.FaqItemDto;

public class RetrieveItemResponse
{
    @SuppressWarnings("WeakerAccess")
    public FaqItemDto Item;
}
