/*
 * Captures standard output while HtmlValidateFix.main runs without arguments and checks that it
 * reports success.
 */
package com.tcs.digi.extras;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class HtmlValidateFixTest {

	@Test
	public void mainPrintsSuccess() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			HtmlValidateFix.main(new String[0]);
		} finally {
			// Restored in finally so a throwing main leaves later tests' output intact.
			System.setOut(out);
		}
		assertTrue(buffer.toString().contains("Main test successful"));
	}

}
