package com.bralavik.NCTA;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens database for tour information, runs queries, and outputs a data structures for later use.
 *
 */
public final class TourDatabase {

	/**
	 * Database management system.
	 */
	public static TourDatabaseHelper helper;

	/**
	 * Open database.
	 */
	SQLiteDatabase	                  database;

	/**
	 * Construct database manager.
	 * @param context Activity context through which DBMS is constructed.
	 */
	public TourDatabase(Context context) {
		// helper is static, so each new TourDatabase replaces it for every instance. openDatabase
		// must run before any query, because database is null until then.
		helper = new TourDatabaseHelper(context);
	}

	/**
	 * Queries database for disconnected sublocations located within the given building, and returns resulting list.
	 * @param buildingName Name of the parent building.
	 * @return List of disconnected sublocations within the given parent building.
	 */
	public final List getDisconnectedSubLocationsForBuilding(
			String buildingName) {
		// The name is passed as a ? argument, so quotes in it need no escaping. String.valueOf
		// turns a null name into the text "null", which matches only rows holding that text.
		String where = "\"ParentBuildingName\" = ?";
		String[] whereArgs = new String[] { String.valueOf(buildingName) };

		Cursor c = database.query("DisconnectedSubLocations", new String[] {
				"SublocationName", "ParentBuildingName", "Building_Type",
				"Overview_Description", "Legend_Index" }, where, whereArgs, null,
				null, null);

		// getColumnIndex returns -1 for a name not in the projection. This table spells
		// SublocationName with a lower-case l, while SubLocationInformation uses SubLocationName.
		int parentColumn = c.getColumnIndex("ParentBuildingName");
		int childColumn = c.getColumnIndex("SublocationName");
		int mapLocationColumn = c.getColumnIndex("Legend_Index");
		int overviewColumn = c.getColumnIndex("Overview_Description");
		int buildingTypeColumn = c.getColumnIndex("Building_Type");

		// On an empty cursor, moveToFirst leaves isAfterLast true, so the loop never runs and an
		// empty list is returned.
		c.moveToFirst();

		List entries = new ArrayList();

		while (!c.isAfterLast()) {
			String currentParent = c.getString(parentColumn);
			String currentChild = c.getString(childColumn);
			Integer mapLocation = c.getInt(mapLocationColumn);
			String overviewLocation = c.getString(overviewColumn);
			String buildingType = c.getString(buildingTypeColumn);

			entries.add(new DisconnectedSubLocation(currentParent, currentChild,
					mapLocation, overviewLocation, buildingType));
			c.moveToNext();
		}
		c.close();

		return entries;
	}

	/**
	 * Return all disconnected sublocations available.
	 * @return Disconnected sublocation info from all buildings.
	 */
	public final List getAllDisconnectedSubLocations() {

		// Same projection and row mapping as the per-building query above, but with no filter, so
		// rows from every parent building are returned.
		Cursor c = database.query("DisconnectedSubLocations", new String[] {
				"SublocationName", "ParentBuildingName", "Building_Type",
				"Overview_Description", "Legend_Index" }, null, null, null,
				null, null);

		int parentColumn = c.getColumnIndex("ParentBuildingName");
		int childColumn = c.getColumnIndex("SublocationName");
		int mapLocationColumn = c.getColumnIndex("Legend_Index");
		int overviewColumn = c.getColumnIndex("Overview_Description");
		int buildingTypeColumn = c.getColumnIndex("Building_Type");

		c.moveToFirst();

		List entries = new ArrayList();

		while (!c.isAfterLast()) {
			String currentParent = c.getString(parentColumn);
			String currentChild = c.getString(childColumn);
			Integer mapLocation = c.getInt(mapLocationColumn);
			String overviewLocation = c.getString(overviewColumn);
			String buildingType = c.getString(buildingTypeColumn);

			entries.add(new DisconnectedSubLocation(currentParent, currentChild,
					mapLocation, overviewLocation, buildingType));

			c.moveToNext();
		}
		c.close();

		return entries;
	}

	/**
	 * Retrieve the sublocations of the given building, disconnected sublocations first.
	 * @param buildingName Name of the parent building.
	 * @return List of the sublocations of the building.
	 */
	public final List getSubLocationsForBuilding(String buildingName) {

		String where = "\"ParentBuildingName\" = ?";
		String[] whereArgs = new String[] { String.valueOf(buildingName) };

		// The disconnected entries are put ahead of the rows read from this cursor, giving the
		// order the method promises.
		Cursor c = database.query("SubLocationInformation", new String[] {
				"_id", "SubLocationName", "ParentBuildingName", "Description",
				"audioFile" }, where, whereArgs, null, null, null);

		int parentColumn = c.getColumnIndex("ParentBuildingName");
		int childColumn = c.getColumnIndex("SubLocationName");
		int descriptionColumn = c.getColumnIndex("Description");
		int idColumn = c.getColumnIndex("_id");
		int audioColumn = c.getColumnIndex("audioFile");

		List entries = new ArrayList();
		
		// Each disconnected entry is looked up again by name only. Names with no match are
		// dropped, so this part of the list may be shorter than the query result.
		List disconnected = toSubLocations(getDisconnectedSubLocationsForBuilding(buildingName));
		for (Object location : disconnected) {
			entries.add(location);
		}
				
		c.moveToFirst();

		while (!c.isAfterLast()) {
			String currentParent = c.getString(parentColumn);
			String currentChild = c.getString(childColumn);
			String description = c.getString(descriptionColumn);
			int id = c.getInt(idColumn);
			String audio = c.getString(audioColumn);

			entries.add(new KeyedMapLocation(currentChild, currentParent,
					description, id, audio));
			c.moveToNext();
		}
		c.close();

		return entries;
	}

	/**
	 * Convert subLocationInfos to subLocation format.
	 * @param subLocationInfos List of sublocation info.
	 * @return List of converted sublocations.
	 */
	private List toSubLocations(List subLocationInfos) {
		// Runs one query per entry. Two parent buildings sharing a sublocation name resolve to the
		// same first matching row.
		List subLocations = new ArrayList();
		for (Object sublocationInfo : subLocationInfos) {
			KeyedMapLocation location = findDisconnectedSubLocation(((DisconnectedSubLocation) sublocationInfo).getSublocationName());
			if (location != null){
				subLocations.add(location);
			}
		}
		return subLocations;
	}

	/**
	 * Retrieve entry for the sublocation with the given parent building and sublocation name.
	 * @param subLocationName Name of the sublocation.
	 * @param parentName Name of the parent building.
	 * @return KeyedMapLocation representing the sublocation.
	 */
	public final KeyedMapLocation findSubLocation(String subLocationName, String parentName) {
		// A null subLocationName leaves the query unfiltered, so the first row of the whole table
		// is returned. Returns null when nothing matches.
		String where = null;
		String[] whereArgs = null;
		List entries = new ArrayList();

		if (subLocationName != null) {
			where = "\"SubLocationName\" = ? and ParentBuildingName = ?";
			whereArgs = new String[] { subLocationName, String.valueOf(parentName) };
		}

		Cursor c = database.query("SubLocationInformation", new String[] {
				"_id", "SubLocationName", "ParentBuildingName", "Description",
				"audioFile" }, where, whereArgs, null, null, null);

		int parentColumn = c.getColumnIndex("ParentBuildingName");
		int childColumn = c.getColumnIndex("SubLocationName");
		int descriptionColumn = c.getColumnIndex("Description");
		int idColumn = c.getColumnIndex("_id");
		int audioColumn = c.getColumnIndex("audioFile");

		c.moveToFirst();

		while (!c.isAfterLast()) {
			String currentParent = c.getString(parentColumn);
			String currentChild = c.getString(childColumn);
			String description = c.getString(descriptionColumn);
			int id = c.getInt(idColumn);
			String audio = c.getString(audioColumn);
			entries.add(new KeyedMapLocation(currentChild, currentParent,
					description, id, audio));
			c.moveToNext();
		}
		c.close();

		if (!entries.isEmpty()) {
			return (KeyedMapLocation) entries.get(0);
		}

		return null;
	}

	/**
	 * Retrieve entry for the disconnected sublocation with the given name.
	 * @param subLocationName Name of the disconnected sublocation.
	 * @return KeyedMapLocation representing the disconnected sublocation.
	 */
	public final KeyedMapLocation findDisconnectedSubLocation(String subLocationName) {
		// A null name reads the whole table and returns its first row. Every result uses
		// Legend_Index as its id and the fixed audio name "ncta_overview".
		String where = null;
		String[] whereArgs = null;
		List entries = new ArrayList();

		if (subLocationName != null) {
			where = "\"SublocationName\" = ?";
			whereArgs = new String[] { subLocationName };
		}

		Cursor c = database.query("DisconnectedSubLocations", new String[] {
				"ParentBuildingName", "Building_Type", "Legend_Index", "SublocationName","Overview_Description" }, where, whereArgs, null,
				null, null);

		int parentColumn = c.getColumnIndex("ParentBuildingName");
		int nameColumn = c.getColumnIndex("SublocationName");
		int overviewColumn = c.getColumnIndex("Overview_Description");
		int listCodeColumn = c.getColumnIndex("Legend_Index");

		c.moveToFirst();

		while (!c.isAfterLast()) {
			String currentParent = c.getString(parentColumn);
			String currentChild = c.getString(nameColumn);
			String description = c.getString(overviewColumn);
			int mapCode = c.getInt(listCodeColumn);
			entries.add(new KeyedMapLocation(currentChild, currentParent,
					description, mapCode, "ncta_overview"));
			c.moveToNext();
		}
		c.close();

		if (!entries.isEmpty()) {
			return (KeyedMapLocation) entries.get(0);
		}

		return null;
	}

	/**
	 * Open the database with writing enabled.
	 * @return The TourDatabase object that called this (for easy method chaining).
	 */
	public final TourDatabase openDatabase() {
		// On first open this creates the file and runs TourDatabaseHelper.onCreate. Returning this
		// allows new TourDatabase(context).openDatabase().
		database = helper.getWritableDatabase();
		return this;
	}

	/**
	 * Retrieve gps data for building entries.
	 * @return List of geofences.
	 */
	public final List getBuildingGpsData() {

		Cursor c = database.query("BuildingGPSData", new String[] { "_id",
				"BuildingName", "Longitude", "latitude", "Radius" }, null,
				null, null, null, null);

		int latColumn = c.getColumnIndex("latitude");
		int longColumn = c.getColumnIndex("Longitude");
		int radiusColumn = c.getColumnIndex("Radius");
		int nameColumn = c.getColumnIndex("BuildingName");

		c.moveToFirst();

		List entries = new ArrayList();

		while (!c.isAfterLast()) {
			double latCoord = c.getDouble(latColumn);
			double longCoord = c.getDouble(longColumn);
			// Radius is read as an integer and widened to float, so a stored 12.5 becomes 12.
			float radius = c.getInt(radiusColumn);
			String buildingName = c.getString(nameColumn);
			entries.add(new BuildingGeofence(latCoord, longCoord, radius,
					buildingName));
			c.moveToNext();
		}
		c.close();

		return entries;
	}

	/**
	 * Retrieve list of big pictures for the given building.
	 * @param buildingName Name of desired building.
	 * @return List of big pictures for the given building.
	 * @see ImageEntry
	 */
	public final List getPicturesForBuilding(String buildingName) {
		String where = null;
		String[] whereArgs = null;
		// A null name reads the pictures of every building.
		if (buildingName != null) {
			where = "\"ParentBuildingName\" = ?";
			whereArgs = new String[] { buildingName };
		}

		Cursor c = database.query("BuildingPictures", new String[] {
				"ParentBuildingName", "PicDescription", "PicLocation",
				"ThumbnailLocation", "_id" }, where, whereArgs, null, null, null);

		int parentColumn = c.getColumnIndex("ParentBuildingName");
		int pictureColumn = c.getColumnIndex("PicLocation");
		int idColumn = c.getColumnIndex("_id");
		int thumbColumn = c.getColumnIndex("ThumbnailLocation");
		int descriptionColumn = c.getColumnIndex("PicDescription");

		List entries = new ArrayList();

		c.moveToFirst();

		while (!c.isAfterLast()) {
			String currentParent = c.getString(parentColumn);
			String currentPicture = c.getString(pictureColumn);
			String currentThumb = c.getString(thumbColumn);
			String description = c.getString(descriptionColumn);
			int id = c.getInt(idColumn);
			entries.add(new ImageEntry(currentThumb, currentParent,
					currentPicture, id, description));
			c.moveToNext();
		}
		c.close();

		return entries;
	}

	/**
	 * Retrieve list of sub-location big pictures for the given sub-location.
	 * @param subLocation The desired sub-location.
	 * @return List of big pictures for the given sub-location.
	 * @see ImageEntry
	 */
	public final List getPicturesForSubLocation(KeyedMapLocation subLocation) {
		String where = null;
		String[] whereArgs = null;
		// Matches on the sublocation name only, not its parent building. A null sublocation reads
		// every row.
		if (subLocation != null) {
			where = "\"SubLocationName\" = ?";
			whereArgs = new String[] { String.valueOf(subLocation.getSubLocationName()) };
		}

		Cursor c = database.query("SubLocationPictures", new String[] { "_id",
				"SubLocationName", "PicDescription", "PicLocation",
				"ThumbnailLocation" }, where, whereArgs, null, null, null);

		int parentColumn = c.getColumnIndex("SubLocationName");
		int pictureColumn = c.getColumnIndex("PicLocation");
		int idColumn = c.getColumnIndex("_id");
		int thumbColumn = c.getColumnIndex("ThumbnailLocation");
		int descriptionColumn = c.getColumnIndex("PicDescription");

		List entries = new ArrayList();

		c.moveToFirst();

		while (!c.isAfterLast()) {
			String currentParent = c.getString(parentColumn);
			String currentPicture = c.getString(pictureColumn);
			String currentThumb = c.getString(thumbColumn);
			String description = c.getString(descriptionColumn);
			int id = c.getInt(idColumn);
			entries.add(new ImageEntry(currentThumb, currentParent,
					currentPicture, id, description));
			c.moveToNext();
		}
		c.close();

		return entries;
	}

	/**
	 * Retrieve all academics entries, ordered by name.
	 * @return List of ContentItem objects for the academics entries.
	 * @see ContentItem
	 */
	public final List getAcademics() {

		// Rows come back sorted by Name ascending, and the list keeps that order.
		Cursor c = database.query("AcademicsInformation", new String[] {
				"Category", "Name", "Description", "_id" }, null, null, null,
				null, "Name asc");

		int categoryColumn = c.getColumnIndex("Category");
		int nameColumn = c.getColumnIndex("Name");
		int descriptionColumn = c.getColumnIndex("Description");

		List entries = new ArrayList();

		c.moveToFirst();

		while (!c.isAfterLast()) {
			String category = c.getString(categoryColumn);
			String name = c.getString(nameColumn);
			String description = c.getString(descriptionColumn);
			entries.add(new ContentItem(category, name, description));
			c.moveToNext();
		}
		c.close();

		return entries;
	}

	/**
	 * Retrieve information for the given building.
	 * @param requestedBuildingName
	 *            Name of building desired.
	 * @return BuildingInfo object with information on the desired building.
	 * @see BuildingInfo
	 */
	public final BuildingInfo findBuilding(String requestedBuildingName) {
		// Gives the first match in Legend_Index order, or null when none. A null name gives the
		// first building of all.
		List matchBuildings = queryBuildings(requestedBuildingName);
		if (!matchBuildings.isEmpty()) {
			return (BuildingInfo) matchBuildings.get(0);
		}
		return null;
	}

	/**
	 * Turns a SQL query of the BuildingInformation table into a list of buildings, each in the form of a BuildingInfo
	 * object.
	 * @param requestedBuildingName
	 *            Name of the desired building, or null if all buildings wanted.
	 * @return List of buildings as BuildingInfo objects.
	 * @see BuildingInfo
	 */
	private List queryBuildings(String requestedBuildingName) {

		List entries = new ArrayList();

		String where = null;
		String[] whereArgs = null;
		if (requestedBuildingName != null) {
			where = "\"BuildingName\" = ?";
			whereArgs = new String[] { requestedBuildingName };
		}

		// Sorting by Legend_Index keeps the returned list in legend order.
		Cursor c = database.query("BuildingInformation", new String[] { "_id",
				"BuildingName", "Description", "Overview_Description",
				"mainImage", "Legend_Index", "Building_Type", "audioFile" },
				where, whereArgs, null, null, "Legend_Index");

		int nameColumn = c.getColumnIndex("BuildingName");
		int idColumn = c.getColumnIndex("_id");
		int descriptionColumn = c.getColumnIndex("Description");
		int overviewColumn = c.getColumnIndex("Overview_Description");
		int mainImageColumn = c.getColumnIndex("mainImage");
		int legendIndexColumn = c.getColumnIndex("Legend_Index");
		int buildingTypeColumn = c.getColumnIndex("Building_Type");
		int audioColumn = c.getColumnIndex("audioFile");

		c.moveToFirst();

		while (!c.isAfterLast()) {
			String buildingName = c.getString(nameColumn);
			String description = c.getString(descriptionColumn);
			int id = c.getInt(idColumn);
			String overview = c.getString(overviewColumn);
			String mainImage = c.getString(mainImageColumn);
			Integer legendIndex = c.getInt(legendIndexColumn);
			String buildingType = c.getString(buildingTypeColumn);
			String audio = c.getString(audioColumn);
			entries.add(new BuildingInfo(buildingName, description, id,
					overview, mainImage, legendIndex, buildingType, audio));
			c.moveToNext();
		}
		c.close();

		return entries;
	}

	/**
	 * Uses queryBuildings with no filter to return all buildings in the database.
	 * @return List of all buildings in the database.
	 * @see #queryBuildings(String)
	 */
	public final List getAllBuildings() {
		return queryBuildings(null);
	}

	/**
	 * Returns all buildings in the database.
	 * @return list of all normal buildings as BuildingInfo objects.
	 * @see BuildingInfo
	 */
	protected final List queryAllBuildings() {
		return queryBuildings(null);

	}

	/**
	 * Return the buildings and disconnected sublocations as a BuildingInfo array, in legend order.
	 * @return Array of BuildingInfo objects, each placed into the array at the index given in the legend.
	 */
	protected final BuildingInfo[] getBuildingsInLegendOrder() {

		// Gives an array indexed by legend index. Slots that no entry claims stay null.
		List buildings = queryAllBuildings();

//Remove first building
		buildings.remove(0);

//Get disconnected sublocations; remove each parent building once.
		List disconnectedSubLocations = getAllDisconnectedSubLocations();
		List processedParents = new ArrayList();
		for (Object entry : disconnectedSubLocations) {
			String parentName = ((DisconnectedSubLocation)entry).getParentBuildingName();
			
			if (!processedParents.contains(parentName)) {
				processedParents.add(parentName);
				for (Object building : buildings) {
					if (((BuildingInfo)building).getBuildingName().equals(parentName)) {
						// Breaking the inner loop straight after remove keeps its for-each iterator
						// from throwing ConcurrentModificationException.
						buildings.remove(building);
						break;
					}
				}
			}
		}

//Create array from ArrayList of disconnected sublocations.
		BuildingInfo[] sublocations = new BuildingInfo[disconnectedSubLocations.size()];
		// index walks sublocations in step with the list, so element i comes from list entry i.
		int index = 0;
		for (Object entry : disconnectedSubLocations) {
			sublocations[index] = ((DisconnectedSubLocation)entry).toBuildingInfo();
			index ++;
		}
		

//Size to make array (of all buildings where some will be null)
		int arraySize = buildings.size() + sublocations.length + 3;
		
//Array to hold output
		BuildingInfo[] orderedLocations = new BuildingInfo[arraySize];
		
// Insert normal buildings into its spot in the array
		for (Object building : buildings) {
			orderedLocations[((BuildingInfo)building).getLegendIndex()] = 
					(BuildingInfo)building;
		}

// Insert disconnected sublocations into its spot in the array
		for (BuildingInfo sublocation : sublocations) {
			// Sublocations are written after buildings, so a sublocation overwrites a building
			// that has the same legend index.
			orderedLocations[sublocation.getLegendIndex()] = sublocation;
		}
		
		return orderedLocations;
	}
}
