/*
 * Shows one building page at a time: its name, a scrolling description, and a row of picture
 * buttons built from the images of the building and its sub-locations. onAttach stores the
 * activity as its ContentListener and calls onToggle(true); onCreateView opens a TourDatabase,
 * loads all buildings as the page list and calls onContentReady. setTitle then finds the page by
 * name and rebuilds the text and pictures. showNextPage and showPreviousPage move pageIndex with
 * wrap-around and reload through setTitle and onPageSelected, while showSubLocation and
 * showOverview only swap the description text.
 */
package com.bralavik.NCTA;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContentPageFragment extends PageFragment
{
	private LinearLayout pictureHolder;
	private TourDatabase database;
	private TextView pageTitleView;
	private TextView descriptionView;
	private ScrollView contentScroll;
	private ScrollView imagesScroll;
	private String selectedSubLocationName;
	/**
	 * Position of the current page within getPageList(); setTitle and advancePage set it.
	 */
	private Integer pageIndex;
	ContentListener listener;
	ArrayList imageIds;
	List imageDescriptions;
	Button leftButton;
	Button rightButton;
    /**
     * Position within imageIds; advancePicture moves it with wrap-around.
     */
    int pictureIndex;
    ImageSwitcher imageSwitcher;
    TextView titleView;
    int imageWidth;
    int imageHeight;

    public ContentPageFragment()
	{
		pageIndex = 0;
        pictureIndex = 0;
        imageIds = new ArrayList();
        imageDescriptions = new ArrayList();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_content_page, container, false);
		pageTitleView = (TextView) view.findViewById(R.id.buildingTitle);
		descriptionView = (TextView) view.findViewById(R.id.contentDescription);
		contentScroll = (ScrollView) view.findViewById(R.id.contentScrollView1);
        pictureHolder = (LinearLayout) view.findViewById(R.id.pictureHolder);
		imagesScroll = (ScrollView) view.findViewById(R.id.imagesScrollView);

		// Calls the superclass's onCreate(...) directly, so this class's override does not run here.
		super.onCreate(savedInstanceState);
		database = new TourDatabase(getActivity());
        database.openDatabase();
        // The database stays open for the fragment's lifetime and is closed in onDetach() through
        // TourDatabase.helper.
        setPageList(database.queryAllBuildings());

		// Runs only after the page list is set, so a setTitle call made from this point on can
		// find pages.
		listener.onContentReady();
		return view;
	}
	
	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try
		{
			listener = (ContentListener) activity;

		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(activity.toString() + " must implement ContentListener");
		}
		// Runs on every attach, once the listener has been assigned.
		listener.onToggle(true);
	}

	// moves the selected picture by the given amount, wrapping around the image list
	static void advancePicture(ContentPageFragment fragment, int byhowmany)
	{
		// Example with three images: index 2 plus 1 gives 3, past the last index, so it wraps to
		// 0; index 0 minus 1 gives -1, so it wraps to 2.
		fragment.pictureIndex += byhowmany;
		if (fragment.pictureIndex < 0)
			fragment.pictureIndex = fragment.imageIds.size() - 1;
		else if (fragment.pictureIndex > fragment.imageIds.size() - 1)
			fragment.pictureIndex = 0;
	}

	/**
	 * Needs the page list, database and views set up in onCreateView(...) before it is called.
	 */
	@Override
	public final void setTitle(String title)
	{
		super.setTitle(title);
		// Example: for pages named A, B and C, the title "B" stops the loop at index 1, while a
		// title of "Z" runs past the end and leaves index at 0.
		int index = 0;
		
		// falls back to the first page when the title is not in the list
		Iterator i = getPageList().iterator();
		while (true)
		{
			if (!i.hasNext())
			{
				index = 0;
				break;
			}

			BuildingInfo page = (BuildingInfo) i.next();
			
			if (page.getName().equals(title))
				break;

			index++;
		}
		
		pageIndex = index;
		// getTitle() now returns the title just stored. When findBuilding returns null, the text
		// and pictures from the previous page stay as they were.
		BuildingInfo info = database.findBuilding(getTitle());
		
		if (info != null)
		{
			pageTitleView.setText(info.getName());
			setDescriptionText(info.getDescription());

			String buildingName = info.getName();
			imageIds.clear();
			imageDescriptions.clear();
			List pictures = new ArrayList();
			// Sub-location pictures are collected first and the building's own pictures after
			// them, which sets the button order and the index order of imageIds.
			List sublocations = database.getSubLocationsForBuilding(buildingName);
			
			for (Iterator it = sublocations.iterator(); it.hasNext();)
			{
				KeyedMapLocation subLoc = (KeyedMapLocation) it.next();
				pictures.addAll(database.getPicturesForSubLocation(subLoc));
			}
			
			List buildingpics = database.getPicturesForBuilding(buildingName);
			
			for (Iterator it = buildingpics.iterator(); it.hasNext();)
			{
				ImageEntry picture = (ImageEntry) it.next();
				if (picture != null)
					pictures.add(picture);
			}
			
			pictureHolder.removeAllViews();
			imagesScroll.scrollTo(0, 0);
            // All picture buttons share this one LayoutParams instance; its 300 by 225 pixels
            // match the size passed to decodeScaledBitmap.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(300, 225);
            linearParams.setMargins(5, 5, 5, 5);
			
            for (Iterator it = pictures.iterator(); it.hasNext(); )
			{
				ImageEntry next = (ImageEntry) it.next();
				// Null entries from either source are skipped here, so they take no index in
				// imageIds or imageDescriptions.
				if (next != null)
				{
					Button toAdd = new Button(getActivity());
					
					String pkgName = getActivity().getPackageName();
					// getIdentifier returns 0 when no drawable of that name exists in the package.
					int imageId = getResources().getIdentifier(pkgName + ":drawable/" + next.getDrawableName(), null, null);
					// imageIds, imageDescriptions and the button tags stay index-aligned, so
					// pictureIndex selects an id and its description together.
					imageIds.add(imageId);
					imageDescriptions.add(next.getDescription());
					toAdd.setTag(imageId);
                    Bitmap bitmap = ContentItem.decodeScaledBitmap(getResources(), imageId, 300, 225);
					BitmapDrawable drawable = new BitmapDrawable(bitmap);
					toAdd.setBackgroundDrawable(drawable);
					toAdd.setLayoutParams(linearParams);
					// The button's tag holds the same image id that was added to imageIds.
					toAdd.setOnClickListener(new FullScreenOpenListener(this));
					
					pictureHolder.addView(toAdd);
				}
			}
		}
	}
	

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	protected final void showSubLocation(String sublocation)
	{
		String description = null;
		// "Overview" shows the building description and leaves selectedSubLocationName unchanged.
		// For any other name, a matching disconnected sub-location supplies its overview text; if
		// none matched, the description of the building's sub-location of that name is used. Both
		// of those paths record the sub-location name that getScreenName later uses.
		if (sublocation.equals("Overview"))
			description = database.findBuilding(getTitle()).getDescription();
		else
		{
			List disconnected = database.getAllDisconnectedSubLocations();
			for (Iterator i = disconnected.iterator(); i.hasNext();)
			{
				DisconnectedSubLocation next = (DisconnectedSubLocation) i.next();
				if (next.getSublocationName().equals(sublocation))
				{
					description = database.findDisconnectedSubLocation(sublocation).getOverview();
					selectedSubLocationName = (database.findSubLocation(sublocation, getTitle())).getName();
				}
			}
		
			if (description == null)
			{
				description = (database.findSubLocation(sublocation, getTitle())).getDescription();
				selectedSubLocationName = (database.findSubLocation(sublocation, getTitle())).getName();
			}
		}
		setDescriptionText(description);
	}

	@Override
	public final void onStart()
	{
		super.onStart();
	}

	@Override
	public final void onDetach()
	{
		listener = null;
		// Closes the static helper before calling super.onDetach().
		TourDatabase.helper.close();
		super.onDetach();
	}

	@Override
	public final String getScreenName()
	{
		// If the shown text equals the building description, the overview is on screen and "none"
		// is returned; otherwise it returns the screen name of selectedSubLocationName within this
		// building.
		return descriptionView.getText().equals(database.findBuilding(getTitle()).getDescription()) ? "none"
				: (database.findSubLocation(selectedSubLocationName, getTitle())).getScreenName();
	}

	@Override
	public final void showOverview()
	{
		super.showOverview();
		setDescriptionText(database.findBuilding(getTitle()).getDescription());
	}

	@Override
	public final void showNextPage()
	{
		super.showNextPage();
		// The index is moved before loadCurrentPage reads it.
		advancePage(1);
		loadCurrentPage();
	}

	@Override
	public final void showPreviousPage()
	{
		super.showPreviousPage();
		advancePage(-1);
		loadCurrentPage();
	}
	
	private void advancePage(int byhowmany)
	{
		// Example with 4 pages: index 3 plus 1 gives 4 and wraps to 0; index 0 minus 1 wraps to 3.
		pageIndex = (pageIndex + byhowmany);
		if (pageIndex < 0)
			pageIndex = getPageList().size() - 1;
		else if (pageIndex > getPageList().size() - 1)
			pageIndex = 0;
	}
	private void loadCurrentPage()
	{
		// setTitle searches the list again by this name, so pageIndex ends at the first page that
		// has that name.
		setTitle(((BuildingInfo) getPageList().get(pageIndex)).getName());
		listener.onPageSelected(((BuildingInfo) getPageList().get(pageIndex)).getName());
	}

	private void setDescriptionText(String toSet)
	{
		// Scrolls back to the top so new text does not open at the previous scroll position.
		contentScroll.scrollTo(0, 0);
		descriptionView.setText(toSet);
	}
}
