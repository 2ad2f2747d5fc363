package com.bralavik.NCTA;

/**
 * Stores information on disconnected sublocations as separate from normal buildings, so each in its own form.
 *
 */
public final class DisconnectedSubLocation {

	/**
	 * The name of the parent building.
	 */
	private String	parentBuildingName;

	/**
	 * Name of the sublocation.
	 */
	private String	sublocationName;

	/**
	 * Index in the legend of the map.
	 */
	private Integer	legendIndex;

	/**
	 * Description of the sublocation.
	 */
	private String	overview;

	/**
	 * The type of location this is.
	 */
	private String	buildingType;

	/**
	 * Constructor storing given information.
	 * 
	 * @param parentBuildingNameIn
	 *            Name of the parent building.
	 * @param sublocationNameIn
	 *            Name of this sublocation.
	 * @param legendIndexIn
	 *            Index in the legend of the map.
	 * @param overviewIn
	 *            Overview description.
	 * @param buildingTypeIn
	 *            The building type of this sublocation.
	 */
	public DisconnectedSubLocation(String parentBuildingNameIn,
			String sublocationNameIn, Integer legendIndexIn, String overviewIn,
			String buildingTypeIn) {

		// Argument order is parent, name, legend index, overview, type. TourDatabase passes its
		// columns in that order.
		parentBuildingName = parentBuildingNameIn;
		legendIndex = legendIndexIn;
		overview = overviewIn;
		sublocationName = sublocationNameIn;
		buildingType = buildingTypeIn;
	}

	/**
	 * Return the name of the parent building.
	 * 
	 * @return The parent building name.
	 */
	public final String getParentBuildingName() {
		return parentBuildingName;
	}

	/**
	 * Return the sublocation name.
	 * 
	 * @return Sublocation name.
	 */
	public final String getSublocationName() {
		return sublocationName;
	}

	/**
	 * Returns BuildingInfo object with the same information.
	 * 
	 * @return BuildingInfo representing this disconnected sublocation.
	 */
	public final BuildingInfo toBuildingInfo() {
		// The sublocation name fills the building-name slot. The parent name, prefixed with a
		// backquote, fills the description slot, so "Main Hall" becomes "`Main Hall". The legend
		// index is kept so getBuildingsInLegendOrder can place the entry, and the audio matches
		// findDisconnectedSubLocation.
		return new BuildingInfo(sublocationName, "`" + parentBuildingName, 0,
				overview, "", legendIndex, buildingType, "ncta_overview");
	}

}
