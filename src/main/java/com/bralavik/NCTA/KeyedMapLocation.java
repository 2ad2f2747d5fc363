package com.bralavik.NCTA;

/**
 * A building entry that also carries the key of the map location it belongs
 * to.
 */
public final class KeyedMapLocation extends BuildingInfo {
	private String key;

	public KeyedMapLocation(String buildingCategory, String mapKey,
			String buildingName, int buildingNumber, String subLocation) {
		// Two BuildingInfo string arguments are passed as empty strings. The map key is kept only
		// in this subclass.
		super(buildingCategory, buildingName, buildingNumber, "", "",
				subLocation);
		key = mapKey;
	}

	public String getKey() {
		return key;
	}

}
