/*
 * Loads an HTML page into a Jsoup Document and offers static helpers that read or prune elements.
 * A Document comes from one of five sources: the static byte-reading fetch, a Jsoup request
 * repeated on timeouts, a raw resource, a charset-aware line reader, or a desktop or mobile page
 * from HttpUtil. Each constructor stores its result for getDocument. The helpers read the first
 * match of a selector, or remove runs of sibling elements.
 */
package com.jalletia.util;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HtmlParser {
	static final int TIMEOUT_MS = 30000;
	/**
	 * Sends a fixed user-agent header, copies the response into a growing buffer one byte at a
	 * time, decodes it with charsetName and parses it. Any exception during connect, read or
	 * decode makes it return null.
	 */
	public static Document fetchDocument(String urlStr,String charsetName)
	{
		Document doc = null;
		try
		{
		    URL url = new URL(urlStr);
		    URLConnection ucon = url.openConnection();
		    ucon.setRequestProperty("user-agent", "Mozilla/4.0(compatible;MSIE 6.0;Windows NT 5.1;SV1)");
		    InputStream is = ucon.getInputStream();
		    ByteArrayBuffer baf = new ByteArrayBuffer(500);
		    int current = 0;
		    try (BufferedInputStream bis = new BufferedInputStream(is)) {
		    	while ((current = bis.read()) != -1)
		    	{
		    		baf.append((byte) current);
		    	}
		    }
		    String html = EncodingUtils.getString(baf.toByteArray(), charsetName);
		    doc =Jsoup.parse(html);
		}
		catch (Exception e)
		{
		}

		return doc;
	}

	private Document document;
	/**
	 * Repeats the request as long as it ends in SocketTimeoutException, each try waiting up to
	 * TIMEOUT_MS. Any other exception is printed and ends the loop with document left null.
	 */
	public HtmlParser(String url)
	{
		while (true)
		{
			try
			{

				document = Jsoup.connect(url).timeout(TIMEOUT_MS)
						.get();
				break;
			} catch (SocketTimeoutException e)
			{ // retry
			} catch (Exception e)
			{
				e.printStackTrace();
				break;
			}
		}
	}
	public HtmlParser(int htmlId){
		InputStream is = FileUtils.openRawStream(htmlId);
		String html = StringUtils.readStream(is);
		document =Jsoup.parse(html);
	}
	/**
	 * Lines are rejoined with a newline. If opening or reading fails, the error is printed and
	 * whatever was read so far, possibly nothing, is still parsed.
	 */
	public HtmlParser(String url, String charset) {
		StringBuilder content = new StringBuilder("");
		try {
			URL pageUrl = new URL(url);

			try (BufferedReader reader = new BufferedReader(new InputStreamReader(pageUrl.openStream(), charset))) {
				String line;
				while ((line = reader.readLine()) != null) {
					content.append(line + "\n");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		document =Jsoup.parse(content.toString());
	}
	public HtmlParser(String url,boolean isMobile) {
		String html;
		if (isMobile)
			html = HttpUtil.getMobilePage(url, null);
		else
			html = HttpUtil.getPage(url, null);
		document =Jsoup.parse(html);
	}
	public Document getDocument()
	{
		return this.document;
	}

	public enum ChildInfoType
	{
		CHILD_TEXT, CHILD_ATTR, CHILD_HTML
	}
	/**
	 * Takes the first element under sub that matches selectKey and returns its attribute, inner
	 * HTML or text; CHILD_TEXT is the default. When nothing matches, first() yields null and the
	 * dereference throws, so the arguments are logged and the exception rethrown.
	 */
	public static String getChildText(Element sub,
			String selectKey, ChildInfoType infoType,String attr)throws Exception
	{
		try{
		Element child =  sub.select(selectKey).first();
		switch (infoType)
		{
		case CHILD_ATTR:
		{
			return child.attr(attr);
		}
		case CHILD_HTML:
		{
			return child.html();
		}
		case CHILD_TEXT:
		default:
			return child.text();
		}
		}catch(Exception e)
		{
			UiUtils.log(String.format("parse child err : info type = %s, selectKey = %s, attr = %s", infoType,selectKey,attr));
			throw e;
		}
	}

	public static String getChildText(Element sub,
			String selectKey, ChildInfoType infoType) throws Exception
	{
		return getChildText(sub,selectKey,infoType,"");
	}

	/**
	 * Siblings must go first, while element is still attached; a removed element has no parent and
	 * would find no siblings.
	 */
	public static void removeWithNextSiblings(final Element element) {
		removeNextSiblings(element);
		element.remove();
	}

	public static void removeNextSiblings(final Element element) {
		Element sibling = element.nextElementSibling();
		Element next;
		while (sibling != null) {
			// The next sibling is read before removal, because a detached element no longer
			// reports its former neighbours.
			next = sibling.nextElementSibling();
			sibling.remove();
			sibling = next;
		}
	}
	public static void removePreviousSiblings(final Element element) {
		Element sibling = element.previousElementSibling();
		Element next;
		while (sibling != null) {
			next = sibling.previousElementSibling();
			sibling.remove();
			sibling = next;
		}
	}

	public static void removeWithPreviousSiblings(final Element element) {
		removePreviousSiblings(element);
		element.remove();
	}
}
