package com.pelviria.domain.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers shared by the domain and the screens.
 */
public class StringUtils {

    /**
     * Web addresses starting with a scheme or with "www.", up to the next blank or tag; a closing
     * punctuation mark stays outside the link.
     */
    private static final Pattern LINK = Pattern.compile("(?i)\\b(?:https?://|www\\.)[^\\s<>\"]*[^\\s<>\".,;:!?)]");

    /**
     * Whitespace-only strings count as non-empty.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Same test as isNullOrEmpty.
     */
    public static boolean isEmpty(String value) {
        return isNullOrEmpty(value);
    }

    /**
     * Joins first and last name with one space, leaving out a null part: "Ana" and "Lima" give
     * "Ana Lima", "Ana" and null give "Ana", and two nulls give "".
     */
    public static String joinNames(String firstName, String lastName) {
        return (firstName == null ? "" : firstName) + (firstName != null && lastName != null ? " " : "") + (lastName == null ? "" : lastName);
    }

    /**
     * Counts the runs of non-blank characters: "  one two\nthree " has 3 words; null or blank text
     * has 0.
     */
    public static int countWords(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        return text.trim().split("\\s+").length;
    }

    /**
     * The same count as countWords, so the word counter on screen and the word-limit check agree.
     */
    public static int countNumberOfWords(String text) {
        return countWords(text);
    }

    /**
     * Wraps every web address of the text in a link, for Html.fromHtml: "veja www.a.com" becomes
     * "veja &lt;a href="http://www.a.com"&gt;www.a.com&lt;/a&gt;". Addresses already inside an
     * anchor's href are left alone. Line breaks become &lt;br&gt;, since HTML drops them. Null
     * gives "".
     */
    public static String getClickableText(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = LINK.matcher(text);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String url = matcher.group();
            String before = text.substring(0, matcher.start());
            boolean insideAnchor = before.endsWith("\"") || before.endsWith("'") || before.endsWith(">");
            String href = url.toLowerCase().startsWith("www.") ? "http://" + url : url;
            String replacement = insideAnchor ? url : "<a href=\"" + href + "\">" + url + "</a>";
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement));
        }
        matcher.appendTail(result);
        return result.toString().replace("\r\n", "<br>").replace("\n", "<br>");
    }
}
