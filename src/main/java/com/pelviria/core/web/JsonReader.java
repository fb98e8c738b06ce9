/*
 * Wraps one parsed JSON object and reads its members as strings, raw elements, dates or
 * Gson-mapped objects. It also converts dates to and from the DATE_FORMAT pattern in UTC. The
 * object is fixed at construction, and every getter reads from it.
 */
package com.pelviria.core.web;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class JsonReader {

	public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

	private JsonObject jsonObject;

	public JsonReader() {
		this("");
	}

	public JsonReader(String jsonString) {
		// Null or empty input yields an empty object rather than a parse attempt, so members
		// looked up on it are absent.
		if (jsonString == null || jsonString.equals("")) {
			jsonObject = new JsonObject();
		} else {
			jsonObject = new JsonParser().parse(jsonString).getAsJsonObject();
		}
		Log.d("JSON", String.valueOf(jsonString));
	}

	public JsonReader(Reader reader) {
		jsonObject = new JsonParser().parse(reader).getAsJsonObject();
		Log.d("JSON", jsonObject.toString());
	}

	public <T> T getObject(String memberName, Class<T> classOfT) {
		String memberJson;
		// Array types must read the member as a JSON array, because getAsJsonObject would fail on
		// an array member.
		if (classOfT.isArray()) {
			memberJson = jsonObject.getAsJsonArray(memberName).toString();
		} else {
			memberJson = jsonObject.getAsJsonObject(memberName).toString();
		}
		GsonBuilder gson = new GsonBuilder();
		gson.registerTypeAdapter(Date.class, new DateAdapter());
		return gson.setDateFormat(DATE_FORMAT).create().fromJson(memberJson, classOfT);
	}

	public String getString(String memberName) {
		return jsonObject.get(memberName).getAsString();
	}

	public JsonElement get(String memberName) {
		return jsonObject.get(memberName);
	}

	public Date getDate(String memberName) {
		return parseStringAsDate(jsonObject.get(memberName).getAsString());
	}

	/**
	 * The parse error is printed and swallowed, so callers get null when the text does not match
	 * DATE_FORMAT.
	 */
	public static Date parseStringAsDate(String date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
		// Timestamps carry no zone, so they are read as UTC to match parseDate, which writes GMT.
		dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date parsedDate = null;
		try {
			parsedDate = dateFormat.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return parsedDate;
	}

	public static String parseDate(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		return dateFormat.format(date);
	}
}
