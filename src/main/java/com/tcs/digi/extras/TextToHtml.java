/*
 * Turns a plain text file into an HTML page built from a template. convert reads the template path
 * from static state set beforehand, inserts the file's base name as title and heading, escapes the
 * text and wraps each non-blank line in a paragraph placed where the $body marker line stood. main
 * supplies the three paths from the command line.
 */
package com.tcs.digi.extras;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

public class TextToHtml {

	/**
	 * Null until setTemplatePath is called, and convert reads it.
	 */
	private static String templatePath = null;

	private static String logPrefix = "[TRANSFOMER, TextToHtml] ";

	public static void setTemplatePath(String templatePath) {
		TextToHtml.templatePath = templatePath;
	}

	/**
	 * Applied in this order, with the ampersand first so the entities added later are not escaped
	 * again.
	 */
	private static String[][] charMap = { { "&", "&amp;" }, { "\"", "&quot;" }, { "<", "&lt;" }, { ">", "&gt;" },
			{ " ", "&nbsp;" }

	};

	public static void convert(String textFile, String htmlFile) throws IOException {

		// Load HTML template
		String template = FileUtils.readFileToString(new File(templatePath));
		System.out.println(logPrefix + "Template Loaded");

		// Load TXT file
		String source = FileUtils.readFileToString(new File(textFile));

		System.out.println(logPrefix + "Text Loaded");

		// Insert Page Title
		String title = FilenameUtils.getBaseName(textFile);
		// The new $body is wrapped in line breaks so the split below leaves it alone on its own
		// line.
		template = template.replace("$title", title).replace("$body", "<h1>" + title + "</h1>\r\n$body\r\n");

		System.out.println(logPrefix + "Inserted Title");

		// Convert special characters to HTML
		for (int i = 0; i < charMap.length; i++) {
			source = source.replace(charMap[i][0], charMap[i][1]);
		}

		System.out.println(logPrefix + "Characters encoded");

		// Split into Lines
		List<String> text = new ArrayList<String>(Arrays.asList(source.split("[\r\n]+")));
		List<String> html = new ArrayList<String>(Arrays.asList(template.split("[\r\n]+")));
		int bodyPos = html.indexOf("$body");

		for (String line : text) {
			if (!line.trim().isEmpty()) {
				// Inserting at the marker and advancing past it keeps paragraphs in source order
				// above the marker.
				html.add(bodyPos, "<p>" + line + "</p>");
				bodyPos++;
			}
		}

		System.out.println(logPrefix + "Tags Generated");

		// Only the marker line is still equal to $body, so this drops it.
		html.remove("$body");
		FileUtils.writeLines(new File(htmlFile), html);

		System.out.println(logPrefix + "Output written to : " + htmlFile);

	}

	public static void main(String[] args) {
		String response = "Task Text to HTML completed";

		String textSource = args[0];
		String htmlOutput = args[1];
		String template=args[2];

		TextToHtml.setTemplatePath(template);

		try {
			System.out.println("[ENGINE] Task Text to HTML started");
			convert(textSource, htmlOutput);

		} catch (IOException e) {
			e.printStackTrace();
			response += " with ERRORS";
		} finally {
			System.out.println("[ENGINE] " + response);
		}
	}

}
