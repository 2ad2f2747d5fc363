/*
 * Holds a map hotspot's name and the overlay color that identifies it; the constructors always
 * leave key null.
 */
package com.bralavik.NCTA;

public final class Hotspot {
	String name;
	int color;
	String key;

	Hotspot(MapPageFragment fragment, String newName, int newColor) {
		this(fragment, newName, null, newColor);
	}

	private Hotspot(MapPageFragment fragment, String newName, String subLocation,
			int newColor) {

		this.name = newName;
		this.color = newColor;
		key = null;

	}
}
