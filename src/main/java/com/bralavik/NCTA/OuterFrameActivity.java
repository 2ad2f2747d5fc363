/*
 * Runs a two-pane screen: a main page fragment in frameLayout and a bottom fragment in
 * bottomFragmentFrameLayout, which switchFragments replaces together while highlighting the
 * matching navigation button. onCreate copies a bundled database file out of the assets if it is
 * absent, opens it through TourDatabase, builds one gallery item per building and shows the home
 * page. Page choices arrive through onPageSelected and onSubLocationSelected, are kept in
 * selectedName and selectedDetail, and updateViews pushes them into both fragments. Fragments
 * request other changes through onRequestChange, and the activity also plays narration, toggles
 * GPS updates and opens web links.
 */
package com.bralavik.NCTA;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Random;

public class OuterFrameActivity extends android.support.v4.app.FragmentActivity implements ContentChangeListener, ContentListener {
	
	protected TourDatabase dataHelper;
	
	/**
	 * Both fragment references are static, so every instance of this activity shares them and they
	 * outlive any single instance.
	 */
	private static BaseFragment bottomFragment;
	static PageFragment currentFragment;
	/**
	 * The page pair shown before the latest switch, replayed by the "return from back press"
	 * request.
	 */
	private Class previousBottomFragmentClass;
	private Class previousFragmentClass;
	
	private ImageButton galleryButton;
	private ImageButton academicsButton;
	private ImageButton mapButton;
	private ToggleButton playPauseButton;
	private Button previousButton;
	private Button nextButton;
	
	private boolean receiverRegistered = false;
	
	boolean gpsEnabled = false;
	private LocationManager locationManager;
	
	BuildingGeofence defaultLocation = new BuildingGeofence(0.0, 0.0, 1.2f, "Sample Campus Overview");
	
	/**
	 * One entry per building, in the order the database returns them, filled in onCreate.
	 */
	private NamedImage[] galleryItems;
	/**
	 * The selected page title; selectedDetail is the selected sub-location, or null when only a
	 * page is selected.
	 */
	String selectedName;
	private String selectedDetail;
	
	/**
	 * Each navigation handler sends an analytics click event and switches only when a different
	 * page type is showing, so tapping the current section does not rebuild it.
	 */
	public void AcademicsOnClick(View view)
	{
		tracker.send(MapBuilder.createEvent("Clicks", "AcademicsButton", "clicked", null).build());
		if(!(currentFragment instanceof ProgramsFragment))
		{
			switchFragments(ProgramsFragment.class, AcademicsFragment.class, R.anim.fade_in_slow, R.anim.fade_out_slow);
		}	
	}
	
	public void GPSOnClick(View view)
	{
		tracker.send(MapBuilder.createEvent("Clicks", "GPSButton", "clicked", null).build());
		// This is the only place locationManager is assigned, so updateLocationUpdates needs a
		// prior call of this method.
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		if (locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER)) {
			// With GPS on, each tap flips between registering and removing location updates; with
			// GPS off, gpsEnabled stays unchanged and a dialog offers the settings page.
			gpsEnabled = !gpsEnabled;
			updateLocationUpdates();
			updateGpsButton(gpsEnabled);
		} else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( this);
			alertDialogBuilder
				.setMessage("GPS is disabled in your device. Would you like to enable it?")
				.setCancelable(false)
				.setPositiveButton("Go To Settings Page To Enable GPS",
					new LocationSettingsListener(this));	
			alertDialogBuilder.setNegativeButton("Cancel", new CancelDialogListener(this));
			AlertDialog alert = alertDialogBuilder.create();
			alert.show();
		}
	}
	
	/**
	 * Copies in 1024-byte chunks until read returns 0 or -1; a 2500-byte input is written as 1024,
	 * 1024 and 452 bytes. Both streams are closed even when a read or write throws.
	 */
	private static void copyStream(InputStream is, OutputStream os) throws IOException {
		final int buffer_size = 1024;
		byte[] bytes = new byte[buffer_size];
		try {
			for (;;) {
			    int count = is.read(bytes, 0, buffer_size);
			    if (count <= 0)
			        break;
			    os.write(bytes, 0, count);
			}
		} finally {
			is.close();
			os.close();
		}
		}

	
	public void GalleryOnClick(View view)
	{
		tracker.send(MapBuilder.createEvent("Clicks", "GalleryButton", "clicked", null).build());
		if(!(currentFragment instanceof HomeFragment))
		{
			switchFragments(HomeFragment.class, TextPageFragment.class, R.anim.fade_in_slow, R.anim.fade_out_slow);
		}
		
	}
	
	public void MapOnClick(View view)
	{
		tracker.send(MapBuilder.createEvent("Clicks", "MapButton", "clicked", null).build());
		if(!(currentFragment instanceof MapPageFragment))
		{
			switchFragments(MapPageFragment.class, BuildingInfoFragment.class, R.anim.fade_in_slow, R.anim.fade_out_slow);
		}
	}
	
	public void SportsOnClick(View view)
	{
	}

	/**
	 * All three buttons first get their default backgrounds, so at most one stays highlighted; a
	 * null button leaves none highlighted and selection is then not used.
	 */
	private void highlightButton(ImageButton buttonToHighlight, int selection)
	{
		Drawable galleryButtonBackground = this.getResources().getDrawable(R.drawable.gallery_button_animation);
		galleryButton.setBackgroundDrawable(galleryButtonBackground);
		Drawable academicsButtonBackground = this.getResources().getDrawable(R.drawable.academics_button_animation);
		academicsButton.setBackgroundDrawable(academicsButtonBackground);
		Drawable MapButtonBackground = this.getResources().getDrawable(R.drawable.map_button_animation);
		mapButton.setBackgroundDrawable(MapButtonBackground);
		
		if(buttonToHighlight != null)
		{
			Drawable highlightedBackground;
			highlightedBackground = this.getResources().getDrawable(selection);
			buttonToHighlight.setBackgroundDrawable(highlightedBackground);
		}
	}
	
	private void switchFragments(Class fragmentToSet, Class bottomFragmentToSet, int animIn, int animOut)
	{	
		// The previous classes are recorded only when both fragments exist, so the first switch
		// leaves them as they were.
		if(currentFragment != null && bottomFragment != null)
		{
			previousFragmentClass = currentFragment.getClass();
			previousBottomFragmentClass = bottomFragment.getClass(); 
		}
		
		try {
			// Both fragments are new instances on every switch, so no page state carries over from
			// an earlier visit.
			currentFragment = (PageFragment) fragmentToSet.newInstance();
			bottomFragment = (BaseFragment) bottomFragmentToSet.newInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		
		Bundle bundle = new Bundle();
		currentFragment.setArguments(bundle);
		
		// Playback is disabled only for the programs page; a page of none of these four types
		// keeps the highlights and play button as they were.
		if (currentFragment instanceof ContentPageFragment) {
			highlightButton(null, 0);
			playPauseButton.setEnabled(true);
		}
		else if (currentFragment instanceof HomeFragment) {
			highlightButton(galleryButton, R.drawable.gallerypagebutton_clicked); 
			playPauseButton.setEnabled(true);
		}
		else if (currentFragment instanceof ProgramsFragment) {
			highlightButton(academicsButton, R.drawable.academicpagebutton_clicked);
			playPauseButton.setEnabled(false);
		}
		else if (currentFragment instanceof MapPageFragment) {
			highlightButton(mapButton, R.drawable.virtualtourbutton_clicked);
			playPauseButton.setEnabled(true);
		}
		final android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		
		// 999 for either animation means the fragments are swapped without animation
		boolean hasAnimations = true;
		// A 999 in either position turns off animation for both transactions; onCreate passes 999
		// for the first page.
		if(animIn == 999 || animOut == 999){
			hasAnimations=false;
		}

		if(hasAnimations)
		{
			transaction.setCustomAnimations(animIn, animOut); 
		}
				
			transaction.replace(R.id.frameLayout, currentFragment);

		transaction.commit();	
		
		// Runs the main replacement at once, so the main fragment is attached before the bottom
		// transaction is built and committed.
		getSupportFragmentManager().executePendingTransactions();
		
		final android.support.v4.app.FragmentTransaction bottomFragmentTransaction = getSupportFragmentManager().beginTransaction();
		
		
		Bundle bottomBundle = new Bundle();
		bottomFragment.setArguments(bottomBundle);
				
		if(hasAnimations)
		{
			bottomFragmentTransaction.setCustomAnimations(animIn, animOut);
		}
		
		bottomFragmentTransaction.replace(R.id.bottomFragmentFrameLayout, bottomFragment);	
		bottomFragmentTransaction.commit();
	}

	private void openUrl(String url) 
	{
		Uri uri = Uri.parse(url);
		// startActivity throws ActivityNotFoundException when no installed app can view the URI.
		final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	public void facebookOnClick(View v)
	{
		openUrl(getResources().getString(R.string.facebookLink));
	}
	
	public void instagramOnClick(View v)
	{
		openUrl(getResources().getString(R.string.instagramLink));
	}
	
	public void twitterOnClick(View v)
	{
		openUrl(getResources().getString(R.string.twitterLink));
	}
	
	public void youtubeOnClick(View v)
	{
		openUrl(getResources().getString(R.string.youtube));
	}
	
	public void applyOnlineOnClick(View v)
	{
		openUrl(getResources().getString(R.string.applyOnlineWebSite));
	}
	
	public void visitOnClick(View v)
	{
		openUrl(getResources().getString(R.string.visitingWebSite));
	}
	
	public void surveOnClick(View v)
	{
		openUrl(getResources().getString(R.string.surveyWebSite));
	}
	
	public void moreButtonClicked(View v)
	{
		// The dialog's four social buttons and two close buttons each get a listener that holds
		// this activity; the close listeners also hold the dialog.
		final Dialog dialog = new Dialog(this, R.style.full_screen_dialog);
		dialog.setContentView(R.layout.socilamediadialogbox);
		
		ImageButton twitterButton = (ImageButton)dialog.findViewById(R.id.twitterButton);
		ImageButton facebookButton = (ImageButton)dialog.findViewById(R.id.facebookButton);
		ImageButton instagramButton = (ImageButton)dialog.findViewById(R.id.instagramButton);
		ImageButton youtubeButton = (ImageButton)dialog.findViewById(R.id.youtubeButton);
		
		twitterButton.setOnClickListener(new TwitterClickListener(this));
		facebookButton.setOnClickListener(new FacebookClickListener(this));
		instagramButton.setOnClickListener(new InstagramClickListener(this));
		youtubeButton.setOnClickListener(new YoutubeClickListener(this));
		
		final ImageButton okBtn = (ImageButton)dialog.findViewById(R.id.closeFullScreenImageButton);
		final ImageButton dismissBtn = (ImageButton)dialog.findViewById(R.id.closeFullScreenImageButton2);
		
		okBtn.setOnClickListener(new CloseDialogListener(this, dialog));
		dismissBtn.setOnClickListener(new DismissDialogListener(this, dialog));
		
		dialog.show();
	}
	
	
	public void learnMoreButton(View v) 
	{
		tracker.send(MapBuilder.createEvent("Clicks", "LearnMoreButton", "clicked", null).build());
		// A cast or parse failure here is swallowed, so the page switch below still happens.
		try{
			((Button) v).setTextColor(Color.parseColor("#000000"));
		} catch (Exception e)
		{
			
		}
		switchFragments(ContentPageFragment.class , SubLocationFragment.class, R.anim.fade_in_slow, R.anim.fade_out_slow);
	}
	
	public void rightButtonClicked(View v) {
		currentFragment.showNextPage();
	}

	public void leftButtonClicked(View v) {
		currentFragment.showPreviousPage();
	}
	
	public void schoolLogoOnClick(View v)
	{
		// Selecting the fixed title clears selectedDetail and refreshes both fragments before the
		// home page is reset.
		onPageSelected("Nebraska College of Technical Agriculture");
		
		if (currentFragment instanceof HomeFragment) {
			 currentFragment.setTitle(selectedName);  
			((HomeFragment)currentFragment).resetSlide();
		}
		
		currentFragment.showOverview();
		
		// GalleryOnClick ignores its view; it switches only when the home page is not already
		// showing.
		GalleryOnClick(new View(getApplicationContext()));
	}
	
	public final void updateGpsButton(boolean active)
	{
		Button gpsButton = (Button)findViewById(R.id.gpsButton);
		if(active)
		{
			gpsButton.setBackgroundDrawable(this.getApplication().getResources().getDrawable(R.drawable.gps_toggle_clicked));
		}
		else
		{
			gpsButton.setBackgroundDrawable(this.getApplication().getResources().getDrawable(R.drawable.gps_toggle));
		}
	}
	
	/**
	 * Starts as an empty list and is replaced by the building GPS data in onCreate.
	 */
	List loadedItems = new ArrayList<BuildingGeofence>();
	
	public final void updateLocationUpdates()
	{
		// A new listener is made each time updates are turned on, so removeUpdates removes the
		// most recently registered one.
		if(gpsEnabled)
		{
			locationListener = new LocationUpdateListener(this);
			// Requests fixes at most every 5000 ms and only after a move of 5 metres or more.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 5.0f, locationListener);
		}
		else
		{
			locationManager.removeUpdates(locationListener);
		}
	}

	/**
	 * Integers handed out by nextUniqueId; the list only grows, and each contains check scans it
	 * in full.
	 */
	ArrayList usedIds = new ArrayList();
	String currentText = "";	
	
	// Draws random integers until one is found that was not handed out before, then records it.
	static Integer nextUniqueId(OuterFrameActivity activity)
	{
		Random random = new Random();
		Integer id;
		for (id = random.nextInt(); activity.usedIds.contains(id); id = random.nextInt()) {}
		activity.usedIds.add(id);
		return id;
	}
		
	private LocationUpdateListener locationListener = new LocationUpdateListener(this);
	  
	/**
	 * Starts at the largest float, so any finite distance is less than it.
	 */
	float nearestDistance = Float.MAX_VALUE;
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode)
	{
		super.startActivityForResult(intent, requestCode);
		
	}
	
	MediaPlayer mediaPlayer = new MediaPlayer();
	
	public void playPauseTogglePressed(View v)
	{
		// A checked toggle means play: the current player is stopped and released, then replaced by
		// one created for the raw resource named after the page's screen name. For "none", the
		// name comes from the building matching selectedDetail, or selectedName when there is no
		// detail. An unchecked toggle only stops playback.
		if(((ToggleButton) v).isChecked()){
			mediaPlayer.stop();
			mediaPlayer.reset();
			String streamName = currentFragment.getScreenName();
			if(streamName == "none"){
				streamName = dataHelper.findBuilding(selectedDetail != null ? selectedDetail : selectedName).getScreenName();
			}
			// openRawResourceFd throws Resources.NotFoundException when no raw resource has this
			// name, after the current player has already been stopped and reset.
			int resourceId = getResources().getIdentifier(streamName, "raw", getPackageName());
			AssetFileDescriptor afd = getApplication().getResources().openRawResourceFd(resourceId);
			try {
				afd.close();
				// The old player is released before its replacement is assigned, so only one holds
				// media resources at a time.
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(this, resourceId);
				mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
			
				mediaPlayer.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else
		{
			mediaPlayer.stop();
		}
	}
	
	private EasyTracker tracker;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onCreate(savedInstanceState);
		
		tracker = EasyTracker.getInstance(this);
		tracker.activityStart(this);
	
		setContentView(R.layout.activity_outer_frame);

		this.previousButton = (Button)findViewById(R.id.previousImageButton);
		this.nextButton = (Button)findViewById(R.id.nextImageButton);
		this.galleryButton = (ImageButton)findViewById(R.id.galleryButton);
		this.academicsButton = (ImageButton)findViewById(R.id.acadmeicsButton);
		this.mapButton = (ImageButton)findViewById(R.id.MapButton);
		playPauseButton = (ToggleButton)findViewById(R.id.playPauseButton);
		
		// The directory comes from the platform's database path and is created if missing, so the
		// FileOutputStream can create the file inside it.
		String dbDirectory = getDatabasePath("jcuTours19.db").getParent() + "/";
		String fullFileName = "jcuTours19.db";
		String fullPath = dbDirectory + fullFileName;	

		File dbPath = new File(dbDirectory);
		
		if(!dbPath.exists()) { 
		   dbPath.mkdirs();
		} 
		
		// copy the bundled database out of the assets on first start
		File dbFile = new File(fullPath);
		if(!dbFile.exists()) { 
			InputStream dbInputStream;
			try {
				// copyStream closes both streams; a missing asset aborts onCreate through the
				// RuntimeException.
				dbInputStream = getBaseContext().getAssets().open(fullFileName);
				FileOutputStream fileOutputStream = new FileOutputStream(fullPath);
			
				copyStream(dbInputStream, fileOutputStream); }
			catch (FileNotFoundException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (IOException e) {
				e.printStackTrace();
				// A partial copy is removed, so the next start copies again.
				dbFile.delete();
				throw new RuntimeException(e); }
		}
		
		dataHelper = new TourDatabase(this);
		dataHelper.openDatabase();
		loadedItems = dataHelper.getBuildingGpsData();
		
		ArrayList<NamedImage> items = new ArrayList<NamedImage>();
		// Each building's name, overview and image name become one gallery item, in database
		// order.
		for(BuildingInfo info : (List<BuildingInfo>) dataHelper.getAllBuildings())
		{
			NamedImage namedImage = new NamedImage(this, info.getName(), info.getOverview(), info.getImageName());
			items.add(namedImage);
		}
		int i = 0;
		galleryItems = new NamedImage[items.size()];
		for (final NamedImage namedImage : items)
		{
			galleryItems[i++] = namedImage;
		}
		// With no buildings, index 0 is out of bounds and onCreate throws.
		selectedName = galleryItems[0].getName();
		
		switchFragments(HomeFragment.class, TextPageFragment.class, 999, 999);
		
		// A player is created here from the start, so onPause and onDestroy always have one to
		// stop or release. The one the field started with is released first.
		mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(this, R.raw.aggie_west_overview);
		mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public View onCreateView(final View parent, final String name, final Context context, final AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		
		if(receiverRegistered){
			this.unregisterReceiver(null);
		}
		tracker.activityStop(this);
		// Releasing here pairs with the player onCreate always creates; updates are removed only
		// while GPS is toggled on.
		mediaPlayer.release();
		if(gpsEnabled)
		{
			locationManager.removeUpdates(locationListener);
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// A stopped MediaPlayer cannot start again without preparing, so unchecking the toggle
		// makes the next tap go through playPauseTogglePressed, which builds a new player.
		mediaPlayer.stop();
		ToggleButton toggle = (ToggleButton)findViewById(R.id.playPauseButton);
		toggle.setChecked(false);
	}
	
	@Override
	protected void onResume(){  
		super.onResume();
		tracker.send(MapBuilder.createEvent("Page View", "ativity_home Page", "Opened Page", null).build());
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
	}

	@Override
	public void finish() {
		super.finish();
		// Called right after super.finish, so the fade animations apply to this activity's closing
		// transition.
		overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_slow);
	}

	@Override
	public final Void onSubLocationSelected(final String title, final String description) {
		selectedName = title;
		selectedDetail = description;
		
		// The bottom fragment's sub-location is cleared first; updateViews sets it again only when
		// description is not null.
		bottomFragment.setSelectedName(null);
		bottomFragment.setSelectedDescription(null);
		updateViews();
		return null;
	}

	@Override
	public final Void onPageSelected(final String pageTitle) {
		// onSubLocationSelected already runs updateViews, so each page selection refreshes the
		// views twice.
		onSubLocationSelected(pageTitle, null);
		updateViews();
		return null;
	}

	@Override
	public final Void onContentReady() {
		currentFragment.setTitle(selectedName);  
		// The title is always set; a sub-location is selected in the page only when one is stored.
		if(selectedDetail != null) {
			currentFragment.setTitle(selectedName);  
			currentFragment.setSelectedSubLocation(selectedDetail);
		}
		
		return null;
	}
 
	/**
	 * Finds the gallery item whose name equals selectedName by linear search. With names A, B and
	 * C, selecting B gives index 1; selecting Z runs i up to 3, which falls back to 0.
	 */
	private void updateViews() {
		int i = 0;
		final String title = selectedName;
		for (NamedImage namedImage : galleryItems) {
			if (namedImage.getName().equals(title)) {
				break;
			}
			i++;
		}
		// no matching name: fall back to the first item
		if (i >= galleryItems.length) {
			i = 0;
		}
		
		bottomFragment.setTitle(selectedName);
		// The matching item's getTitle value becomes the default description, and also the
		// selected description when a sub-location is chosen.
		bottomFragment.setDefaultDescription(galleryItems[i].getTitle());
		if (selectedDetail != null) {
			bottomFragment.setSelectedName(selectedDetail);
			bottomFragment.setSelectedDescription(galleryItems[i].getTitle());
		}

		currentFragment.showOverview();
		
		bottomFragment.refreshContent();
	}
	
	@Override
	public final void onRequestChange(Hashtable info) 
	{
		// A map without the requestedChange key gives a null action, and the first equals call
		// throws; any other unknown action changes nothing.
		String requestedAction = (String)info.get("requestedChange");
		if(requestedAction.equals("change bottom fragment color")){
			bottomFragment.applyColors(info);
		}
		if(requestedAction.equals("change building description text")){
			((ContentPageFragment)currentFragment).showSubLocation((String)info.get("newSelectionToDisplay"));
		}
		
		if(requestedAction.equals("updateViewForInitialRun")){
			updateViews();
		}
		
		if(requestedAction.equals("change main fragment")){
			
			if(((String)info.get("newFragment")).equals("Gallery Fragment")){
				// Clearing the detail first means updateViews shows the home page with no
				// sub-location; the content page switch keeps the current detail.
				selectedDetail = null;
				switchFragments(HomeFragment.class, TextPageFragment.class, R.anim.fade_in_slow, R.anim.fade_out_slow);
			}
			else if(((String)info.get("newFragment")).equals("Content Page")){
				switchFragments(ContentPageFragment.class, SubLocationFragment.class, R.anim.fade_in_slow, R.anim.fade_out_slow);
			}
		}
		
		if(requestedAction.equals("return from back press")){
			// Swaps both fragments back to the classes recorded by the most recent switch.
			switchFragments(previousFragmentClass, previousBottomFragmentClass, R.anim.fade_in_slow, R.anim.fade_out_slow);
		}
	}
	
	@Override
	public final Void onToggle(Boolean isChecked) {
		// Hiding animates only when the buttons were visible, and showing only when they were
		// invisible, so repeated calls with the same state do not replay the slide.
		if(!isChecked){
			if(previousButton.getVisibility() != View.INVISIBLE){
				Animation slideAwayLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.push_out_left);
				Animation slideAwayRightAnimation = AnimationUtils.loadAnimation(this, R.anim.push_out_right);
				previousButton.startAnimation(slideAwayLeftAnimation);
				nextButton.startAnimation(slideAwayRightAnimation);
			}
			previousButton.setEnabled(false);
			previousButton.setVisibility(View.INVISIBLE);	
			nextButton.setVisibility(View.INVISIBLE);
			nextButton.setEnabled(false);
		}
		
		else if(previousButton.getVisibility() == View.INVISIBLE){
			Animation slideInLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.pull_in_left);
			Animation slideInRightAnimation = AnimationUtils.loadAnimation(this, R.anim.pull_in_right);
			previousButton.startAnimation(slideInLeftAnimation);
			previousButton.setVisibility(View.VISIBLE);
			previousButton.setEnabled(true);
			nextButton.startAnimation(slideInRightAnimation);
			nextButton.setVisibility(View.VISIBLE);
			nextButton.setEnabled(true);
		}
		return null;
	}
}
