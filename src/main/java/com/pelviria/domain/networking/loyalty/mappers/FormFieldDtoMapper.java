/*
 * Converts a form field between its network DTO and the domain FormField in both directions,
 * copying index, name, type and required flag.
 */
package com.pelviria.domain.networking.loyalty.mappers;

import com.pelviria.domain.entities.loyalty.FormField;
import com.pelviria.domain.networking.loyalty.dtos.AppFormFieldDto;

public class FormFieldDtoMapper
{
    /**
     * Expects a non-null dto; a null throws NullPointerException on the first getter.
     */
    public static FormField mapToEntity(AppFormFieldDto dto)
    {
        return new FormField(dto.getIndex(), dto.getName(), dto.getType(), dto.getRequired());
    }

    public static AppFormFieldDto mapToDto(FormField entity)
    {
        return new AppFormFieldDto(entity.getIndex(), entity.getName(), entity.getType(), entity.isRequired());
    }
}
