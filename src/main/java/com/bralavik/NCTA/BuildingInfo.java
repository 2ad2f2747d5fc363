/*
 * Holds one row of building or sub-location data from the tour database. Several getters are
 * aliases that return the same field under different names: the name backs four of them, the
 * description two and the legend index two. Callers may therefore use whichever name fits their
 * context and always get the same value.
 */
package com.bralavik.NCTA;

/**
 * A building, or a sub-location in a building's form, as read from the tour database. The
 * description slot of a disconnected sub-location holds "`" and its parent building's name. No
 * caller reads the row id, so it is not kept.
 */
public class BuildingInfo {

	private String name;
	private String description;
	private String overview;
	private String imageName;
	/**
	 * Boxed, so it is null when the eight-argument constructor is given null, and both getNumber
	 * and getLegendIndex then return null.
	 */
	private Integer legendIndex;
	private String category;
	private String screenName;

	public BuildingInfo(String name, String description, int id, String overview,
			String imageName, Integer legendIndex, String category, String screenName) {
		this.name = name;
		this.description = description;
		this.overview = overview;
		this.imageName = imageName;
		this.legendIndex = legendIndex;
		this.category = category;
		this.screenName = screenName;
	}

	/**
	 * A sub-location has one text, so its overview is its description; the number is its legend
	 * index.
	 */
	public BuildingInfo(String name, String description, int number, String imageName,
			String category, String screenName) {
		// The one number fills both the ignored id slot and the legend index. For example, number
		// 11 makes getNumber and getLegendIndex return 11, and getOverview returns the same text
		// as getDescription.
		this(name, description, number, description, imageName, number, category, screenName);
	}

	public final String getName() {
		return name;
	}

	public final String getBuildingName() {
		return name;
	}

	public final String getTitle() {
		return name;
	}

	public final String getSubLocationName() {
		return name;
	}

	public final String getDescription() {
		return description;
	}

	public final String getSubLocation() {
		return description;
	}

	public final String getOverview() {
		return overview;
	}

	public final String getImageName() {
		return imageName;
	}

	public final Integer getNumber() {
		return legendIndex;
	}

	public final Integer getLegendIndex() {
		return legendIndex;
	}

	public final String getCategory() {
		return category;
	}

	public final String getScreenName() {
		return screenName;
	}
}
