package com.bralavik.NCTA;

/**
 * A building entry that also carries the key of the map location it belongs
 * to.
 */
public final class KeyedMapLocation extends BuildingInfo {
	private String key;

	public KeyedMapLocation(String subLocationName, String parentBuildingName,
			String description, int id, String screenName) {
		// Two BuildingInfo string arguments are passed as empty strings. The map key is kept only
		// in this subclass.
		super(subLocationName, description, id, "", "",
				screenName);
		key = parentBuildingName;
	}

	public String getKey() {
		return key;
	}

}
