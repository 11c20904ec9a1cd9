/*
 * Only prints a fixed message when run and holds no other logic.
 */
package com.tcs.digi.extras;

public class HtmlValidateFix {

	public static void main(String args[]) {
		System.out.println("Main test successful");
	}

}
