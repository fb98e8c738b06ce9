/*
 * Lets Gson turn Date fields to and from the web API's date text by handing both directions to
 * JsonReader. serialize passes the Date to parseDate and wraps the text in a JsonPrimitive, and
 * deserialize passes the element's string to parseStringAsDate.
 */
package com.pelviria.core.web;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Writes and reads dates as the web API has them: UTC text in JsonReader.DATE_FORMAT.
 */
public class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

	@Override
	public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
		return new JsonPrimitive(JsonReader.parseDate(date));
	}

	@Override
	public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
		// getAsString throws when the element is not a primitive, for example an object or array.
		return JsonReader.parseStringAsDate(json.getAsString());
	}
}
