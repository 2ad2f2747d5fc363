/*
 * Integer constants FIT and CROP, with a private array listing both.
 */
package com.bralavik.NCTA;

public final class DisplayMode {

		public static final int
			FIT = 1,
			CROP = 2;
		
		private static final int[]
			VALUES = new int[] { FIT, CROP };
		
		protected DisplayMode() { }
		
	}
