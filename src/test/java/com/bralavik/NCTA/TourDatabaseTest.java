package com.bralavik.NCTA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Reads the shipped database, as the app copied it on start. */
public class TourDatabaseTest extends TourTest {

	@Test
	public void legendOrderDropsTheOverviewAndPlacesTheDisconnectedSubLocation() {
		BuildingInfo[] legend = activity.dataHelper.getBuildingsInLegendOrder();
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
		assertEquals(List.of("Greenhouse", "Ag Hall Lab", "Greenhouse"), names);
		KeyedMapLocation greenhouse = activity.dataHelper.findDisconnectedSubLocation("Greenhouse");
		assertEquals("Ag Hall", greenhouse.getKey());
		assertEquals(greenhouse.getDescription(), greenhouse.getOverview());
	}

	@Test
	public void picturesOfABuilding() {
		List pictures = activity.dataHelper.getPicturesForBuilding("Ag Hall");
		assertEquals(2, pictures.size());
		assertEquals("ag_hall_front", ((ImageEntry) pictures.get(0)).getDrawableName());
		assertEquals("Ag Hall front", ((ImageEntry) pictures.get(0)).getTarget());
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
}
