/*
 * Response body holding one FaqContentDto in its public Content field.
 */
package com.pelviria.domain.networking.faq.responses;

import com.pelviria.domain.networking.faq.dtos.FaqContentDto;

public class RetrieveContentResponse
{
    @SuppressWarnings("WeakerAccess")
    public FaqContentDto Content;
}
