package com.google.a.a.a;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics hit builder the app calls under this name: it only collects an
 * event's fields for the stand-in tracker o to log.
 */
public final class aq {

	private final Map<String, String> fields = new HashMap<String, String>();

	/** An event hit with its category, action, label and value. */
	public static aq a(String category, String action, String label, Long value) {
		aq builder = new aq();
		builder.fields.put("category", category);
		builder.fields.put("action", action);
		builder.fields.put("label", label);
		builder.fields.put("value", String.valueOf(value));
		return builder;
	}

	/** The hit's fields. */
	public Map<String, String> a() {
		return fields;
	}
}
