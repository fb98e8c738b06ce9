/*
 * Enumerates question subtypes with fixed numeric codes, and the JsonAdapter makes Gson read and
 * write them as bare numbers instead of names. Codes that match no constant, for example 7, become
 * NONE.
 */
package com.pelviria.domain.entities.survey;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(QuestionSubType.Serializer.class)
public enum QuestionSubType {
    NONE(0),
    NPS(1),
    STAR(2),
    EMOJI(3);

    public int code;

    private QuestionSubType(int code) {
        this.code = code;
    }

    /**
     * Searches the four constants in turn; NONE is both code 0 and the fallback for unknown codes.
     */
    public static QuestionSubType getLevelByCode(int code){
        for(QuestionSubType questionSubType : QuestionSubType.values()){
            if(questionSubType.code == code){
                return questionSubType;
            }
        }
        return NONE;
    }

    public static class Serializer implements JsonSerializer<QuestionSubType>, JsonDeserializer<QuestionSubType> {

        @Override
        public QuestionSubType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

            try {
                // A JsonParseException while reading the number also yields NONE; for example, 2
                // reads as STAR.
                int value = json.getAsNumber().intValue();
                return QuestionSubType.getLevelByCode(value);
            } catch (JsonParseException e) {
                return QuestionSubType.NONE;
            }
        }

        @Override
        public JsonElement serialize(QuestionSubType src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes only the code, so STAR becomes 2.
            return context.serialize(src.code);
        }
    }
}
