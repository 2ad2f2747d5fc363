package com.bralavik.NCTA;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens or creates the tour database file and builds its tables on first creation.
 */
final class TourDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Constructor for TourDatabase manager.
	 * @param context Context of this activity.
	 * @see TourDatabase
	 */
	public TourDatabaseHelper(Context context) {
		// File name and schema version. A higher version makes SQLiteOpenHelper call onUpgrade on
		// the next open. A null factory means default cursors.
		super(context, "jcuTours19.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {

		// Statements run in order. An SQLException skips every later statement and is thrown on, so
		// the helper records no version and the failure reaches the caller.
		try {

			// Create table for building GPS data
			database.execSQL("create table BuildingGPSData (_id "
					+ "integer primary key, BuildingName text, "
					+ "Longitude numeric, latitude numeric, Radius "
					+ "numeric);");

			database
					.execSQL("create table BuildingInformation (_id "
							+ "integer primary key, BuildingName text, "
							+ "Description text,mainImage text,"
							+ "Building_Type text,Legend_Index integer,audioFile text,"
							+ "Overview_Description text);");

			// Create table for sub-locations and their information/description
			database.execSQL("create table SubLocationInformation "
					+ "(_id integer primary key,SubLocationName text, "
					+ "ParentBuildingName text, audioFile text,"
					+ " Description text);");
			
			
			// Table for sub-location pictures
			database.execSQL("create table SubLocationPictures (_id integer primary key, PicLocation text, "
					+ "PicDescription text, ThumbnailLocation text, "
					+ "SubLocationName text);");

			// Table for extra parent/building pictures
			database.execSQL("create table BuildingPictures "
					+ "(ParentBuildingName text, PicLocation text, PicDescription text, ThumbnailLocation text, _id integer primary key);");

			// Table for Academics and their information/description
			database.execSQL("create table AcademicsInformation "
					+ "(_id integer primary key, Category text, Name text, Description text);");

			// Table for disconnected sub-locations and their information/description
			database.execSQL("create table DisconnectedSubLocations "
			 + "(ParentBuildingName text, SublocationName text, Building_Type text, Overview_Description text, Legend_Index integer);");

		}

		catch (SQLException e) {
			e.printStackTrace();
			throw e;
		}

	}

	/**
	 * Called when the constructor's version is higher than the version stored in the file.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {

		Log.w("DBAdapter",
				"Upgrading database from version " + oldVersion
						+ " to " + newVersion + ", which will destroy all old data");
		for (String table : new String[] { "BuildingGPSData", "BuildingInformation", "SubLocationInformation",
				"SubLocationPictures", "BuildingPictures", "AcademicsInformation", "DisconnectedSubLocations" })
			database.execSQL("drop table if exists " + table);

		// Rebuilds the tables with the same statements as a fresh install.
		onCreate(database);

	}

}
