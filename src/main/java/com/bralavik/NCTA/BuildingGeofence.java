package com.bralavik.NCTA;

import android.location.Location;

/**
 * Stores the geofence for a building.
 * 
 */
public final class BuildingGeofence {

	/**
	 * Latitude of validation point.
	 */
	double	       latitude;

	/**
	 * Longitude of validation point.
	 */
	double	       longitude;

	/**
	 * Radius of geofence (centred on validation point).
	 */
	private float	radius;

	/**
	 * Location of validation point constructed from latitude and longitude.
	 */
	private Location	location;

	/**
	 * Building name.
	 */
	String	        name;

	/**
	 * Constructor storing geofence data.
	 * 
	 * @param latIn
	 *            latitude of validation point.
	 * @param lonIn
	 *            longitude of validation point.
	 * @param radiusIn
	 *            radius of geofence.
	 * @param nameIn
	 *            name of building.
	 */
	BuildingGeofence(Double latIn, Double lonIn, Float radiusIn,String nameIn) {
		// Unboxing throws NullPointerException if any numeric argument is null.
		latitude = latIn;
		longitude = lonIn;
		radius = radiusIn;
		// The provider string is only a label. The centre Location is built once and reused by
		// every distance check.
		location = new Location("DataBasePoint");
		location.setLatitude(latIn);
		location.setLongitude(lonIn);
		name = nameIn;
	}

	/**
	 * Returns whether point is inside this geofence.
	 * 
	 * @param point
	 *            Location to check geofencing.
	 * @return true if within, false otherwise.
	 */
	final Boolean isWithinRadius(Location point) {
		// Inclusive bound: with radius 50, a point at exactly 50.0 metres counts as inside,
		// because distanceTo returns metres.
		if (distanceFrom(point) <= radius) {
			return true;
		}
		return false;
	}

	/**
	 * Find distance from geofence centre to a given point.
	 * 
	 * @param point
	 *            Location to find distance to.
	 * @return distance from geofence centre to point.
	 */
	final float distanceFrom(Location point) {
		return point.distanceTo(location);
	}

}
