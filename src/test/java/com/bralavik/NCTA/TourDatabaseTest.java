/*
 * Tests TourDatabase against the shipped data. The legend array is indexed by legend number.
 * Disconnected sub-locations come first and take their parent's name as key. Pictures and academic
 * programs are read in the expected order, and every query closes its cursors. A fresh schema
 * yields empty lists, and a failing statement reaches the caller.
 */
package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Reads the shipped database, as the app copied it on start. */
public class TourDatabaseTest extends TourTest {

	@Test
	public void legendOrderDropsTheOverviewAndPlacesTheDisconnectedSubLocation() {
		BuildingInfo[] legend = activity.dataHelper.getBuildingsInLegendOrder();
		// Slots are legend indexes, so slot 0, the school overview, is null.
		assertNull(legend[0]);
		assertEquals("Aggie West Dorm", legend[1].getName());
		assertEquals("Working Facility", legend[10].getName());
		// The parent of the disconnected sub-location leaves the legend; the sub-location takes
		// its own slot, marked with its parent.
		assertNull(legend[5]);
		assertEquals("Greenhouse", legend[11].getName());
		assertEquals("`Ag Hall", legend[11].getSubLocation());
		assertEquals("ncta_overview", legend[11].getScreenName());
	}

	@Test
	public void subLocationsListTheDisconnectedOnesFirst() {
		List names = new ArrayList();
		for (Object location : activity.dataHelper.getSubLocationsForBuilding("Ag Hall")) {
			names.add(((KeyedMapLocation) location).getName());
		}
		// Disconnected sub-locations come first, so Greenhouse leads, ahead of the connected ones.
		assertEquals(List.of("Greenhouse", "Ag Hall Lab", "Greenhouse"), names);
		KeyedMapLocation greenhouse = activity.dataHelper.findDisconnectedSubLocation("Greenhouse");
		assertEquals("Ag Hall", greenhouse.getKey());
		// A disconnected sub-location has one text, so its overview equals its description.
		assertEquals(greenhouse.getDescription(), greenhouse.getOverview());
	}

	@Test
	public void picturesOfABuilding() {
		List pictures = activity.dataHelper.getPicturesForBuilding("Ag Hall");
		assertEquals(2, pictures.size());
		assertEquals("ag_hall_front", ((ImageEntry) pictures.get(0)).getDrawableName());
		assertEquals("Ag Hall front", ((ImageEntry) pictures.get(0)).getDescription());
	}

	@Test
	public void academicsAreSortedByName() {
		List programs = new ArrayList();
		for (Object item : activity.dataHelper.getAcademics()) {
			if (((ContentItem) item).getName().equals("NCTA Programs")) {
				programs.add(((ContentItem) item).getTitle());
			}
		}
		assertEquals(List.of("Agribusiness Management", "Agricultural Mechanics", "Agronomy",
				"Animal Science", "Veterinary Technology"), programs);
	}

	@Test
	public void legendDropsEveryParentOfADisconnectedSubLocation() {
		// Adds a second disconnected sub-location under The Barn with legend index 12. The Barn's
		// slot 6 must then empty as well as Ag Hall's slot 5, and slot 12 must be filled.
		ContentValues paddock = new ContentValues();
		paddock.put("ParentBuildingName", "The Barn");
		paddock.put("SublocationName", "Paddock");
		paddock.put("Building_Type", "Academics");
		paddock.put("Overview_Description", "Pens beside the barn.");
		paddock.put("Legend_Index", 12);
		activity.dataHelper.database.insert("DisconnectedSubLocations", null, paddock);
		BuildingInfo[] legend = activity.dataHelper.getBuildingsInLegendOrder();
		assertNull(legend[5]);
		assertNull(legend[6]);
		assertEquals("Greenhouse", legend[11].getName());
		assertEquals("Paddock", legend[12].getName());
	}

	@Test
	public void everyQueryClosesItsCursors() {
		List<Cursor> cursors = new ArrayList<>();
		// The factory records every cursor the database opens, so the test can check afterwards
		// that each one is closed.
		SQLiteDatabase.CursorFactory recording = (db, driver, table, query) -> {
			Cursor cursor = new SQLiteCursor(driver, table, query);
			cursors.add(cursor);
			return cursor;
		};
		TourDatabase tour = activity.dataHelper;
		tour.database = SQLiteDatabase.openDatabase(activity.getDatabasePath("jcuTours19.db").getPath(),
				recording, SQLiteDatabase.OPEN_READWRITE);
		tour.getBuildingsInLegendOrder();
		tour.findBuilding("Ag Hall");
		tour.getSubLocationsForBuilding("Ag Hall");
		tour.getPicturesForSubLocation(tour.findSubLocation("Ag Hall Lab", "Ag Hall"));
		tour.getPicturesForBuilding("Ag Hall");
		tour.getBuildingGpsData();
		tour.getAcademics();
		// The seven calls open 11 cursors in all, and each must be closed before its call returns.
		assertEquals(11, cursors.size());
		for (Cursor cursor : cursors) {
			assertTrue(cursor.isClosed());
		}
	}

	@Test
	public void freshSchemaHoldsWhatTheQueriesReadAndAFailedStatementIsThrown() {
		TourDatabase tour = new TourDatabase(activity);
		// A null path gives an in-memory database, which helper.onCreate fills with empty tables.
		tour.database = SQLiteDatabase.create(null);
		TourDatabase.helper.onCreate(tour.database);
		assertTrue(tour.getAllBuildings().isEmpty());
		assertTrue(tour.getAllDisconnectedSubLocations().isEmpty());
		assertTrue(tour.getSubLocationsForBuilding("Ag Hall").isEmpty());
		// On empty tables even a null argument gives an empty list rather than a failure.
		assertTrue(tour.getPicturesForSubLocation(null).isEmpty());
		assertTrue(tour.getPicturesForBuilding(null).isEmpty());
		assertTrue(tour.getBuildingGpsData().isEmpty());
		assertTrue(tour.getAcademics().isEmpty());
		// The tables exist now, so creating them again fails, and the failure reaches the caller.
		assertThrows(SQLException.class, () -> TourDatabase.helper.onCreate(tour.database));
	}
}
