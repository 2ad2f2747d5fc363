package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics hit builder the app calls: it only collects an event's fields for the
 * stand-in EasyTracker to log.
 */
public final class MapBuilder {

	private final Map<String, String> fields = new HashMap<String, String>();

	/** An event hit with its category, action, label and value. */
	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder();
		// These are plain key names, unlike the library's hit-parameter keys such as &ec.
		builder.fields.put("category", category);
		builder.fields.put("action", action);
		builder.fields.put("label", label);
		builder.fields.put("value", String.valueOf(value));
		return builder;
	}

	/** The hit's fields. */
	public Map<String, String> build() {
		return fields;
	}
}
