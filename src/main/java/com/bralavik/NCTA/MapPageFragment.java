/*
 * Fragment that shows a campus map with a color-coded hotspot overlay and a slide-in legend
 * listing buildings as buttons. onCreate builds a fixed hotspot list and loads building pages from
 * the tour database in legend order; onAttach binds the hosting activity as the ContentListener;
 * onCreateView wires the buttons, scales the map bitmaps after first layout, sorts buildings by
 * category and fills two button lists. A touch on the overlay or a tap on a legend button reports
 * the chosen page or sub-location to the listener, then asks it to recolor the bottom bar through
 * updateBottomColor. onDetach clears the listener, so these paths need the fragment attached.
 */
package com.bralavik.NCTA;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class MapPageFragment extends PageFragment {

	ImageView mapImage;
	ImageView backgroundImage;
	ImageView hotspotsImage;
	LinearLayout legendDrawer;
	Button legendButton;
	Button collapseLegendButton;
	private Button educationButton, residentLifeButton;
	private LinearLayout educationButtonHolder, residentLifeButtonHolder;
	Bitmap mapBitmap;
	ImageView hotspotsView;

	/**
	 * Set in onCreate only when the fragment has arguments; the touch handler walks it to match
	 * colors.
	 */
	ArrayList hotspots;
	ContentListener listener;
	TextView infoText;

	/**
	 * Refilled by category in onCreateView; academicsLocations also decides which color pair
	 * updateBottomColor picks.
	 */
	private List academicsLocations = new ArrayList();
	private List studentLifeLocations = new ArrayList();
	private List otherLocations = new ArrayList();

	/**
	 * Shared handler for the legend open and close buttons and the two category headers; the
	 * nested switches test the same id again, so each header toggles only its own button holder.
	 */
	private View.OnClickListener buttonClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Animation animation;

			switch (v.getId()) {
			case R.id.legendButton:
				animation = AnimationUtils.loadAnimation(getActivity(),
						R.anim.pull_in_left);

				// Opening disables the open button and enables collapse, and collapsing does the
				// reverse, so only one of the two is active at a time.
				legendButton.setEnabled(false);
				legendDrawer.startAnimation(animation);
				legendDrawer.setVisibility(View.VISIBLE);
				collapseLegendButton.setEnabled(true);

				break;

			case R.id.collapseLegendButton:
				animation = AnimationUtils.loadAnimation(getActivity(),
						R.anim.push_out_left);

				legendDrawer.startAnimation(animation);
				collapseLegendButton.setEnabled(false);
				legendDrawer.setVisibility(View.INVISIBLE);
				legendButton.setEnabled(true);
				break;

			case R.id.residentLifebutton:

				switch (v.getId()) {
				case R.id.residentLifebutton:
					// Found through the activity, not the fragment's holder fields, so the holder
					// must already be in the activity's view tree.
					LinearLayout layout = (LinearLayout) getActivity()
							.findViewById(R.id.residentLifeButtonHolder);
					toggleLayoutHeight(layout);

					break;
				case R.id.educationbutton:
					LinearLayout layout2 = (LinearLayout) getActivity()
							.findViewById(R.id.educationButtonHolder);
					toggleLayoutHeight(layout2);

					break;

				default:
					break;
				}

				break;
			case R.id.educationbutton:
				switch (v.getId()) {
				case R.id.residentLifebutton:
					LinearLayout layout = (LinearLayout) getActivity()
							.findViewById(R.id.residentLifeButtonHolder);
					toggleLayoutHeight(layout);
					break;
				case R.id.educationbutton:
					LinearLayout layout2 = (LinearLayout) getActivity()
							.findViewById(R.id.educationButtonHolder);
					toggleLayoutHeight(layout2);
					break;

				default:
					break;
				}

				break;

			default:
				break;

			}

		}

	};

	/**
	 * A measured height of 0 counts as collapsed, including a holder not yet laid out. Expanding
	 * sets WRAP_CONTENT and appends a zero-size button tagged "padding"; collapsing sets height 0
	 * and removes the first view with that tag. Example: a holder with 5 buttons has 6 children
	 * when open and 5 again after closing.
	 */
	private void toggleLayoutHeight(LinearLayout layout) {

		ViewGroup.LayoutParams params = layout.getLayoutParams();

		if (layout.getHeight() == 0) {

			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

			LinearLayout.LayoutParams paddingParams = new LinearLayout.LayoutParams(0, 0);

			Button paddingButton = new Button(this.getActivity());
			paddingButton.setTag("padding");

			paddingButton.setLayoutParams(paddingParams);

			layout.addView(paddingButton);

		} else {

			params.height = 0;
			layout.removeView(layout.findViewWithTag("padding"));

		}

		// Setting the params back makes the holder lay out again with its new height.
		layout.setLayoutParams(params);

	}
	
	
	/**
	 * Clears the layout and adds one button per building, in list order, labeled "number. name".
	 * Each tag joins the name and sub location with "~", and the click handler splits it back.
	 * Example: name "Ag Hall" with sub location "`Lab" gives tag "Ag Hall~Lab"; without a leading
	 * backtick the tag ends in "~nothing".
	 */
	private void populateButtons(List placeList, LinearLayout layout) {

		String locationName = "";
		Button newButton;
		LinearLayout.LayoutParams params;
		layout.removeAllViews();
		String subLocation;
		int i = 0;

		String locationPlusSublocation;

		for (Iterator iterator = placeList.iterator(); iterator.hasNext();) {
			BuildingInfo currentBuilding = (BuildingInfo) iterator.next();
			locationName = currentBuilding.getName();

			Integer number = currentBuilding.getNumber();

			newButton = new Button(this.getActivity());

			newButton
					.setBackgroundDrawable(this
							.getResources()
							.getDrawable(R.drawable.location_button_animation));

			newButton.setText(number + ". " + locationName);

			// each button starts without a sub location
			subLocation = "nothing";
			// Needs a non-empty sub location string, since its first char is read; only a value
			// starting with a backtick counts, and just that first backtick is removed.
			if (currentBuilding.getSubLocation().toCharArray()[0] == '`') {
				subLocation = currentBuilding.getSubLocation().replaceFirst(
						"`", "");

			}

			locationPlusSublocation = locationName + "~" + subLocation;

			newButton.setTag(locationPlusSublocation);

			newButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					Button newButton = (Button) v;
					String locationPlusSublocation = (String) newButton
							.getTag();
					String[] newTags = locationPlusSublocation.split("~");

					String locationName = newTags[0];
					String subLocation = newTags[1];

					// "nothing" marks a plain building; otherwise the sub location goes first and
					// the building name second.
					if (subLocation.equals("nothing")) {
						listener.onPageSelected(locationName);
					} else {
						listener.onSubLocationSelected(subLocation,
								locationName);

					}

					// Recolors by the building name even when a sub location was chosen.
					updateBottomColor(locationName);

				}
			});

			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			// Margins in pixels: first button 4 on top, last button 4 at bottom, others 2 all
			// round; a one-item list gets only the first-button margins because i == 0 is tested
			// first.
			if (i == 0) {
				params.setMargins(2, 4, 2, 2);
				// make first button have more space on top
			} else {
				if (i == placeList.size() - 1) {
					params.setMargins(2, 2, 2, 4);
				} else {
					params.setMargins(2, 2, 2, 2);

				}
			}

			newButton.setLayoutParams(params);
			// Scaled pixels, so the label follows the user's font size setting.
			newButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			layout.addView(newButton);

			i++;

		}

	}
	
	/**
	 * Returns the buildings' names in the same order; updateBottomColor rebuilds this list on
	 * every call.
	 */
	private static List extractNames(List items) {
		List namesList = new ArrayList();
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			BuildingInfo buildingInfo = (BuildingInfo) iterator.next();
			namesList.add(buildingInfo.getName());

		}
		return namesList;
	}
	
	/**
	 * Names in the academics list get one color pair; every other name, unknown ones included,
	 * gets the other pair. The request keys must match what the listener reads. This needs a
	 * listener, which is null after onDetach.
	 */
	private void updateBottomColor(String name) {
		String newColor = "#474746";
		String altColor = "#D00000";

		List academics = extractNames(academicsLocations);

		if (academics.contains(name)) {
			newColor = "#474746";
			altColor = "#363636";

		} else {
			// everything outside academics uses the student life colors
			newColor = "#D00000";
			altColor = "#eb2121";
		}

		// Colors travel as hex strings under these keys, with the text color fixed at white for
		// both pairs.
		Hashtable changeRequest = new Hashtable();

		changeRequest.put("requestedChange", "change bottom fragment color");
		changeRequest.put("newColor", newColor);
		changeRequest.put("newAltColor", altColor);
		changeRequest.put("newTextColor", "#FFFFFF");

		listener.onRequestChange(changeRequest);
	}

	/**
	 * Runs after onAttach, so listener is set for onContentReady and the click and touch handlers
	 * below.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_map_page, container, false);

		legendDrawer = (LinearLayout) v.findViewById(R.id.legendDrawer);

		legendButton = (Button) v.findViewById(R.id.legendButton);
		collapseLegendButton = (Button) v
				.findViewById(R.id.collapseLegendButton);

		legendButton.setOnClickListener(buttonClickListener);
		collapseLegendButton.setOnClickListener(buttonClickListener);

		educationButton = (Button) v.findViewById(R.id.educationbutton);
		residentLifeButton = (Button) v.findViewById(R.id.residentLifebutton);

		educationButton.setOnClickListener(buttonClickListener);
		residentLifeButton.setOnClickListener(buttonClickListener);

		educationButtonHolder = (LinearLayout) v
				.findViewById(R.id.educationButtonHolder);
		residentLifeButtonHolder = (LinearLayout) v
				.findViewById(R.id.residentLifeButtonHolder);

		mapImage = (ImageView) v.findViewById(R.id.actualMap);
		backgroundImage = (ImageView) v.findViewById(R.id.mapBackgroundImage);
		hotspotsImage = (ImageView) v.findViewById(R.id.maphotspots);

		// this code waits until the map is loaded, to get the height and width
		// of the image view so it can scale the bitmap correctly
		ViewTreeObserver vto = mapImage.getViewTreeObserver();
		// Removes itself at the end, so the three bitmaps are decoded only on this view's first
		// layout pass.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {

				int height, width;
				width = mapImage.getWidth();
				height = mapImage.getHeight();

				// all map images are drawable resources
				String drawableFolder = "drawable/";

				String packageName = getActivity().getPackageName();

				// Resolves a drawable by "package:drawable/name"; all three images are scaled to
				// the same map view size, which keeps overlay pixels aligned with the visible map.
				int mapID = getResources().getIdentifier(
						packageName + ":" + drawableFolder + "map", null, null);

				mapImage.setImageBitmap(ContentItem.decodeScaledBitmap(
						getResources(), mapID, width, height));

				mapID = getResources().getIdentifier(
						packageName + ":" + drawableFolder + "map_overlay", null,
						null);

				hotspotsImage.setImageBitmap(ContentItem.decodeScaledBitmap(
						getResources(), mapID, width, height));

				mapID = getResources()
						.getIdentifier(
								packageName + ":" + drawableFolder
										+ "maptexture", null, null);

				backgroundImage.setImageBitmap(ContentItem.decodeScaledBitmap(
						getResources(), mapID, width, height));

				// removeOnGlobalLayoutListener exists from API 16 on; older versions need the
				// deprecated name.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					mapImage.getViewTreeObserver().removeOnGlobalLayoutListener(
							this);
				} else {
					mapImage.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this); // deprecated
				}
			}
		});

		// Page entries can be null; the loop below skips them.
		List<BuildingInfo> allBuildings = Arrays.asList(getPages());

		BuildingInfo currentBuilding;

		String currentCategory;

		// A view built again for the same fragment sorts the buildings afresh.
		academicsLocations.clear();
		studentLifeLocations.clear();
		otherLocations.clear();
		for (Iterator iterator = allBuildings.iterator(); iterator.hasNext();) {

			currentBuilding = (BuildingInfo) iterator.next();

			if(currentBuilding == null)continue;
			
			currentCategory = currentBuilding.getCategory();

			// Categories must match these exact strings; anything else goes to otherLocations,
			// which no legend buttons are built from.
			if (currentCategory.equals("Academics")) {
				academicsLocations.add(currentBuilding);
			} else {
				if (currentCategory.equals("Student Life")) {
					studentLifeLocations.add(currentBuilding);
				} else {
					// this will hold other location categories as they are
					// added
					otherLocations.add(currentBuilding);
				}
			}

		}
		
		infoText = (TextView) v.findViewById(R.id.textView);

		hotspotsView = (ImageView) v.findViewById(R.id.maphotspots);

		// matches the touched pixel color against the hotspot colors
		View.OnTouchListener hotspotTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only the touch that starts a gesture selects, so a drag neither selects again nor
				// reads pixels past the overlay's edges.
				if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
				// The cache is read into mapBitmap and then disabled, so each touch reads the
				// overlay as drawn at that moment.
				hotspotsView.setDrawingCacheEnabled(true);

				// Get the bitmap from the view
				mapBitmap = Bitmap.createBitmap(hotspotsView.getDrawingCache());

				int x = (int) event.getX();
				int y = (int) event.getY();

				hotspotsView.setDrawingCacheEnabled(false);

				// View-relative touch coordinates index the cached overlay bitmap directly.
				int pixel = mapBitmap.getPixel(x, y);

				// Shows the touched pixel's raw ARGB int in the info text.
				infoText.setText(Integer.toString(pixel));

				Iterator iterator;
				// Each RGB channel may differ by at most 30 from a hotspot color, and alpha is
				// ignored. Example: hotspot channels (200,100,50) match a pixel of (230,70,50) but
				// not (231,100,50).
				int difference = 30;
				String buildingName;

				// The loop does not stop at a match, so every hotspot within range is reported in
				// list order.
				for (iterator = hotspots.iterator(); iterator.hasNext();) {
					// color grab
					Hotspot hotspotUnit = (Hotspot) iterator.next();

					int r1, b1, g1;
					int colorSpot = hotspotUnit.color;

					r1 = Color.red(colorSpot);
					g1 = Color.green(colorSpot);
					b1 = Color.blue(colorSpot);

					int r2, b2, g2;

					r2 = Color.red(pixel);
					g2 = Color.green(pixel);
					b2 = Color.blue(pixel);

					// deciding numbers
					boolean isInRange = false;

					if (Math.abs(r1 - r2) <= difference) {
						if (Math.abs(g1 - g2) <= difference) {
							if (Math.abs(b1 - b2) <= difference) {
								isInRange = true;
							}
						}
					}

					if (isInRange) {

						// loading in the pages
						if (hotspotUnit.key != null) {
							listener.onSubLocationSelected(hotspotUnit.name,
									hotspotUnit.key);
							buildingName = hotspotUnit.key;

						} else {
							listener.onPageSelected(hotspotUnit.name);
							buildingName = hotspotUnit.name;

						}

						updateBottomColor(buildingName);

					}
					
				}

				return true;
			}
		};

		hotspotsView.setOnTouchListener(hotspotTouchListener);

		// The two lists were sorted above; student life fills the resident life holder and
		// academics the education holder.
		listener.onContentReady();
		
		
		 populateButtons(studentLifeLocations, residentLifeButtonHolder);
		 populateButtons(academicsLocations, educationButtonHolder);
		 
		return v;
	}

	@Override
	public void onAttach(Activity activity) {

		super.onAttach(activity);
		try {
			// A host that is not a ContentListener fails here with a message naming the activity.
			listener = (ContentListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ContentListener");
		}

		listener.onToggle(false);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments neither hotspots nor pages are set.
		if (getArguments() != null) {
			hotspots = new ArrayList();

			// populate with hotspot items
			hotspots.add(new Hotspot(this, "Aggie West Dorm", -35980));

			hotspots.add(new Hotspot(this, "West Traditional Dorm", -18061));

			hotspots.add(new Hotspot(this, "Aggie Central", -9044330));

			hotspots.add(new Hotspot(this, "Aggie East Dorm", -65677));

			hotspots.add(new Hotspot(this, "Ag Hall", -11753730));

			hotspots.add(new Hotspot(this, "The Barn", -6711042));

			hotspots.add(new Hotspot(this, "Vet Tech Building", -9109796));

			hotspots.add(new Hotspot(this, "Education Center", -4688641));

			hotspots.add(new Hotspot(this, "Livestock Training Facility",
					-147458));

			hotspots.add(new Hotspot(this, "Working Facility", -16742992));

			// The database is opened only to read the building list, and the shared helper is
			// closed right after.
			TourDatabase database = new TourDatabase(getActivity());
			database.openDatabase();

			// Set the map listing
			setPages(database.getBuildingsInLegendOrder());
			TourDatabase.helper.close();

		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	/**
	 * After this, paths that reach the listener, such as updateBottomColor, need the fragment
	 * attached again.
	 */
	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public String getScreenName() {
		return "none";
	}

	/**
	 * Colors by the selected sub location when there is one, else by the page title; a name
	 * outside the academics list gets the red pair.
	 */
	@Override
	public void showOverview() {
		super.showOverview();
		if (getSelectedSubLocation() != null) {

			updateBottomColor(getSelectedSubLocation());
		} else {

			updateBottomColor(getTitle());
		}

	}

}
