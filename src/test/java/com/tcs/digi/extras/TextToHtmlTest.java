/*
 * Drives TextToHtml.main end to end: each test writes inputs into a JUnit temporary folder, runs
 * the converter with text, output and template paths while capturing standard output, then checks
 * the generated file or the log.
 */
package com.tcs.digi.extras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextToHtmlTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Uses the project's default template through a path relative to the working directory.
	 */
	private String run(File text, File html) {
		return run(text, html, "src/main/resources/template.html");
	}

	private String run(File text, File html, String template) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			TextToHtml.main(new String[] { text.getPath(), html.getPath(), template });
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void convertsLinesToParagraphs() throws Exception {
		File text = folder.newFile("notes.txt");
		File html = new File(folder.getRoot(), "notes.html");
		Files.write(text.toPath(), "Tom & \"Jerry\"\n\n<b>\nlast".getBytes());
		run(text, html);
		String page = new String(Files.readAllBytes(html.toPath()));
		assertTrue(page.contains("<title>notes</title>"));
		assertTrue(page.contains("<h1>notes</h1>"));
		String n = System.lineSeparator();
		// Four input lines yield three paragraphs: the empty line is dropped, spaces become
		// &nbsp;, and ampersands, quotes and angle brackets are entity-escaped.
		assertTrue(page.contains("<p>Tom&nbsp;&amp;&nbsp;&quot;Jerry&quot;</p>" + n + "<p>&lt;b&gt;</p>" + n + "<p>last</p>"));
		assertEquals(3, page.split("<p>").length - 1);
		assertFalse(page.contains("$body"));
	}

	@Test
	public void bodyPlaceholderInsideLine() throws Exception {
		File text = folder.newFile("a.txt");
		File template = folder.newFile("t.html");
		File html = new File(folder.getRoot(), "a.html");
		Files.write(text.toPath(), "x".getBytes());
		Files.write(template.toPath(), "<body>$body</body>".getBytes());
		run(text, html, template.getPath());
		String n = System.lineSeparator();
		// Text around an inline $body stays on its line, and the heading and each paragraph end
		// with the platform line separator.
		assertEquals("<body><h1>a</h1>" + n + "<p>x</p>" + n + "</body>" + n, new String(Files.readAllBytes(html.toPath())));
	}

	@Test
	public void missingTextReportsErrors() {
		File html = new File(folder.getRoot(), "out.html");
		String log = run(new File(folder.getRoot(), "missing.txt"), html);
		assertTrue(log.contains("Task Text to HTML completed with ERRORS"));
		// A missing input is reported on standard output instead of thrown, and no output file is
		// created.
		assertFalse(html.exists());
	}

}
