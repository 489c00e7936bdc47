/*
 * Slices strings, rewrites HTML and script text, and builds coloured HTML spans for the views. The
 * substring helpers never throw on null: they return null or the input unchanged. colored builds
 * the font markup that HtmlAttr.toString and the three colour aliases reuse. The regex helpers
 * clean article HTML or script text before it is shown or parsed. encodeUrl and readStream catch
 * their exceptions and return text instead of throwing, and highlightColor is the only shared
 * state.
 */
package com.jalletia.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.content.Context;

/**
 * String helpers (substring and null rules as in commons-lang) and HTML text builders.
 */
public class StringUtils {

	/** Colour of highlighted terms in descriptions. */
	public static String highlightColor = "#CC3300";

	/** A text with the colour it is shown in; toString gives the HTML. */
	public static class HtmlAttr {
		public String text, color;

		public HtmlAttr(String text, String color) {
			this.text = text;
			this.color = color;
		}

		@Override
		public String toString() {
			return colored(text, color);
		}
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static String defaultString(String s) {
		return s == null ? "" : s;
	}

	/** The text between the first open and the next close, or null. */
	public static String substringBetween(String s, String open, String close) {
		if (s == null || open == null || close == null) {
			return null;
		}
		int start = s.indexOf(open);
		if (start < 0) {
			return null;
		}
		// The close marker is searched only after the end of open, so open and close can be the
		// same text. For s = "a[b]c", open "[" is found at 1, the search for "]" starts at 2 and
		// finds 3, and the result is "b".
		int end = s.indexOf(close, start + open.length());
		return end < 0 ? null : s.substring(start + open.length(), end);
	}

	public static String between(String s, String open, String close) {
		return substringBetween(s, open, close);
	}

	/** The text before the first separator; all of s when there is none. */
	public static String substringBefore(String s, String separator) {
		// Null or empty s comes back as it is, so null stays null and "" stays "".
		if (isEmpty(s) || separator == null) {
			return s;
		}
		int i = s.indexOf(separator);
		return i < 0 ? s : s.substring(0, i);
	}

	/** The text after the first separator; "" when there is none. */
	public static String substringAfter(String s, String separator) {
		if (isEmpty(s) || separator == null) {
			return s;
		}
		int i = s.indexOf(separator);
		// A missing separator yields "" here, where substringBefore yields s. For "k=v" and "="
		// the result is "v"; for "kv" it is "".
		return i < 0 ? "" : s.substring(i + separator.length());
	}

	public static String remove(String s, String remove) {
		// A null or empty s or remove returns s unchanged; otherwise every occurrence is deleted,
		// not just the first.
		return isEmpty(s) || isEmpty(remove) ? s : s.replace(remove, "");
	}

	/** text in a font tag of the given colour. */
	public static String colored(String text, String color) {
		// Null arguments appear as the text "null" through string concatenation.
		return "<font color=\"" + color + "\">" + text + "</font>";
	}

	public static String fontText(String text, String color) { return colored(text, color); }
	public static String wrapFont(String text, String color) { return colored(text, color); }
	public static String colorText(String text, String color) { return colored(text, color); }

	/** Plain text for display: trimmed, each paragraph indented by two full-width spaces. */
	public static String toDisplayText(String s) {
		if (isEmpty(s)) {
			return "";
		}
		// The regex swallows the whitespace around each newline, so blank lines collapse. For
		// example, "a \n\n b" becomes two full-width spaces, "a", a newline, two full-width spaces
		// and "b".
		return "\u3000\u3000" + s.trim().replaceAll("\\s*\n\\s*", "\n\u3000\u3000");
	}

	public static String formatText(String s) {
		return toDisplayText(s);
	}

	/** Drops inline styles from article HTML so the page's own style applies. */
	public static String formatContent(String html) {
		// The leading \s keeps attributes that only end in "style" from matching. Only single- or
		// double-quoted values match, so an unquoted style attribute is kept.
		return html == null ? null : html.replaceAll("(?i)\\sstyle\\s*=\\s*(\"[^\"]*\"|'[^']*')", "");
	}

	/** Drops fixed widths and heights from article HTML so images and tables fit the screen. */
	public static String prepareHtml(Context context, String html) {
		// Removes width and height whether their value is quoted or a bare number. For example,
		// <img width="300" height=200 src="x"> keeps only src.
		return html == null ? null : html.replaceAll("(?i)\\s(width|height)\\s*=\\s*(\"[^\"]*\"|'[^']*'|\\d+)", "");
	}

	/** Script object text made JSON-like: single quotes become double, spaces around : and , go. */
	public static String normalize(String s) {
		// Quotes are swapped first, then whitespace around : , { } is removed. For example, "{ a :
		// 'x', b:1 }" becomes {a:"x",b:1}; keys stay unquoted.
		return s == null ? null : s.replace('\'', '"').replaceAll("\\s*([:,{}])\\s*", "$1").trim();
	}

	/** Decodes \\uXXXX escapes as JSON writes them. */
	public static String unescapeText(String s) {
		if (s == null) {
			return null;
		}
		Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(s);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** URL-encodes s as UTF-8. */
	public static String encodeUrl(String s) {
		try {
			// Null becomes "" before encoding. Spaces become + and reserved characters are
			// percent-encoded, so "a b&c" gives "a+b%26c". UTF-8 is always supported by Java.
			return URLEncoder.encode(defaultString(s), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	public static String urlEncode(String s) { return encodeUrl(s); }
	public static String encodeQuery(String s) { return encodeUrl(s); }

	/** Reads the whole stream as UTF-8 and closes it; what was read before an error is returned. */
	public static String readStream(InputStream is) {
		// All bytes are collected before one decode, so a multi-byte UTF-8 character split across
		// two 8192-byte reads still decodes correctly.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = is.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			is.close();
		} catch (IOException e) {
			UiUtils.logError("read stream", e);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}
}
