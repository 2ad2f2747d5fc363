/*
 * Shows a wraparound slideshow of building images in an ImageSwitcher, one slide per building read
 * from the database. onCreate copies the bundled database out of assets when it is missing, builds
 * the slides array and picks the slide that matches the current title. Once the switcher is laid
 * out, HomeLayoutListener supplies its size and refreshImages decodes the current, next and
 * previous bitmaps. Each page step shifts slideIndex first and then rotates these three cached
 * drawables, so a step decodes only one new bitmap and reports the new title to the activity.
 */
package com.bralavik.NCTA;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageSwitcher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends PageFragment {

	ImageSwitcher imageSwitcher;
	int imageWidth;
	int imageHeight;
	private int slideIndex=0;
	private DrawableEntry[] slides;
	private Drawable currentDrawable;
	private Drawable previousDrawable;
	private Drawable nextDrawable;
	private TourDatabase databaseHelper;
	private ContentListener activityListener;

	final void refreshImages() {
		// Needs slides loaded and imageWidth and imageHeight set, which is why HomeLayoutListener
		// calls it after the first layout. Every bitmap is decoded scaled to the switcher's size.
		currentDrawable = new BitmapDrawable(ContentItem.decodeScaledBitmap(getResources(), slides[slideIndex].getDrawableId(), imageWidth, imageHeight));
		imageSwitcher.setImageDrawable(currentDrawable);
		nextDrawable = new BitmapDrawable(ContentItem.decodeScaledBitmap(getResources(), slides[wrapIndex(1,slideIndex)].getDrawableId(), imageWidth, imageHeight));
		previousDrawable = new BitmapDrawable(ContentItem.decodeScaledBitmap(getResources(), slides[wrapIndex(-1,slideIndex)].getDrawableId(), imageWidth, imageHeight));
	}
	/**
	 * A result past either end jumps to the opposite end rather than wrapping by the excess, so
	 * offsets here are 1 or -1. With 5 slides, wrapIndex(1,4) gives 0 and wrapIndex(-1,0) gives 4,
	 * and with one slide both neighbours are slide 0.
	 */
	private int wrapIndex(int offset, int index) {
		int result = index + offset;
		// wrap counter from start to end or from end to start
		if (result < 0) result = slides.length-1;
		else if (result > slides.length-1) result = 0;
		return result;
	}
	/**
	 * Moves slideIndex itself by the same wrap rule. showNextPage and showPreviousPage call it
	 * before animateSlide reads the index.
	 */
	private void shiftIndex(int offset) {
		slideIndex += offset;
		// wrap counter from start to end or from end to start
		if (slideIndex < 0) slideIndex = slides.length-1;
		else if (slideIndex > slides.length-1) slideIndex = 0;
	}
	/**
	 * Copies in 1 KB chunks until read reports the end of the stream, and closes both streams even
	 * when a read or write fails.
	 */
	private static void copyStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		try {
			while((bytesRead = input.read(buffer)) > 0) {
				output.write(buffer, 0, bytesRead);
			}
		} finally {
			input.close();
			output.close();
		}
	}
	/**
	 * Runs after shiftIndex, so slideIndex already points to the new slide. Stepping right from 2
	 * to 3 of 5 reuses the cached next bitmap as current, keeps the old current as previous, and
	 * decodes only slide 4 as the new next.
	 */
	private void animateSlide(boolean slideRight) {
		if (slideRight) {
			previousDrawable = currentDrawable;
			currentDrawable = nextDrawable;
			imageSwitcher.setImageDrawable(currentDrawable);
			nextDrawable = new BitmapDrawable(ContentItem.decodeScaledBitmap(getResources(), slides[wrapIndex(1,slideIndex)].getDrawableId(), imageWidth, imageHeight));
		}
		else {
			nextDrawable = currentDrawable;
			currentDrawable = previousDrawable;
			imageSwitcher.setImageDrawable(currentDrawable);
			previousDrawable = new BitmapDrawable(ContentItem.decodeScaledBitmap(getResources(), slides[wrapIndex(-1,slideIndex)].getDrawableId(), imageWidth, imageHeight));
		}
		setTitle(slides[slideIndex].getTitle());
		// Tells the activity the new title on every step, which needs activityListener, set only
		// between onAttach and onDetach.
		activityListener.onPageSelected(slides[slideIndex].getTitle());
	}
	/**
	 * Finds the slide whose title equals the current title. Falls back to 0 when none matches.
	 */
	private int findCurrentSlideIndex() {
		int index = 0;
		for (DrawableEntry slide : slides) {
			if (slide.getTitle().equals(getTitle())) break;
			index++;
		}
		if (index >= slides.length) index = 0;
		return index;
	}

	/**** Activity Callback Methods */
	@Override
	final public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View mainView = inflater.inflate(R.layout.fragment_home_page, container, false);
		
		imageSwitcher = (ImageSwitcher)mainView.findViewById(R.id.mainImageSwitcher);
		ViewTreeObserver scaleTreeObserver = imageSwitcher.getViewTreeObserver();
		if (scaleTreeObserver.isAlive()) {
			// The listener waits for layout because the switcher's width and height are 0 until it
			// is measured.
			scaleTreeObserver.addOnGlobalLayoutListener(new HomeLayoutListener(this));
		}
		imageSwitcher.setFactory( new ImageSwitcherFactory(this) );

		return mainView;
	}
	@Override
	final public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			activityListener = (ContentListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement ContentListener");
		}
		activityListener.onToggle(true);
	}
	@Override
	final public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first run the database is copied from assets to the context's database
		// path for jcuTours19.db, so TourDatabase can open it there.
		String baseDirPath = getActivity().getDatabasePath("jcuTours19.db").getParent() + "/";
		String dbPath = baseDirPath + "jcuTours19.db";
		File baseDirDB = new File(baseDirPath );
		// The directory is created first, since FileOutputStream does not create missing parent
		// folders.
		if (!baseDirDB.exists()) baseDirDB.mkdirs();
		File checkFile = new File(dbPath);
		if (!checkFile.exists()) {
			InputStream input;
			OutputStream output;
			try {
				AssetManager am = getActivity().getBaseContext().getAssets();
				input = am.open("jcuTours19.db");
				output = new FileOutputStream(dbPath);
				copyStream(input, output);
			} catch (FileNotFoundException e) {
				// This catch must come before its superclass IOException. Unlike the IOException
				// branch, it leaves dbPath in place and rethrows unchecked.
				e.printStackTrace();
				throw new RuntimeException(e);
			} catch (IOException e) {
				e.printStackTrace();
				// A partial copy is removed, so the next start copies again.
				checkFile.delete();
				throw new RuntimeException(e);
			}
		}
		databaseHelper = new TourDatabase(getActivity());
		databaseHelper.openDatabase();
		ArrayList<DrawableEntry> slideList = new ArrayList<DrawableEntry>();
		// The building list is kept as the page list and is also turned into one DrawableEntry per
		// building, carrying its title, image name and screen name.
		this.setPageList(databaseHelper.queryAllBuildings());
		for (BuildingInfo info : (List<BuildingInfo>) this.getPageList()) {
			slideList.add(new DrawableEntry(this, info.getTitle(), info.getImageName(), info.getImageName(), info.getScreenName()));
		}
		// The entries are copied into the slides array that all the index arithmetic works on, and
		// with no buildings that array has length 0.
		slides = new DrawableEntry[slideList.size()];
		int index = 0;
		for (DrawableEntry entry : slideList) {
			slides[index] = entry;
			index++;
		}
		// activityListener is already set here because onAttach runs before onCreate.
		activityListener.onContentReady();
		// Keeps the slide whose title matches the current title, for example when the fragment is
		// recreated.
		slideIndex = findCurrentSlideIndex();
		databaseHelper.getAllDisconnectedSubLocations();
		TourDatabase.helper.close();
	}
	@Override
	public final void onStart() {
		super.onStart();
	}
	@Override
	public final void onDetach() {
		super.onDetach();
		this.activityListener = null;
	}

	/** Methods implemented from PageFragment Class */
	@Override
	public final String getScreenName() {
		// The screen name is the current slide's.
		return slides[slideIndex].getScreenName();
	}
	@Override
	public final void showOverview() {
		super.showOverview();
	}
	@Override
	public final void showNextPage() {
		// The animations are set before the index moves, so the swap inside animateSlide uses
		// them. Both directions use the same slow fade.
		super.showNextPage();
		Animation inFromRight = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_slow);
		Animation outToLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_slow);
		imageSwitcher.setInAnimation(inFromRight);
		imageSwitcher.setOutAnimation(outToLeft);
		shiftIndex(1);
		animateSlide(true);
	}
	@Override
	public final void showPreviousPage() {
		super.showPreviousPage();
		Animation inFromLeft = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_slow);
		Animation outToRight = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out_slow);
		imageSwitcher.setInAnimation(inFromLeft);
		imageSwitcher.setOutAnimation(outToRight);
		shiftIndex(-1);
		animateSlide(false);
	}

	/** Supporting Methods */
	public final void resetSlide() {
		// Re-selects the slide that matches the current title, decodes its bitmaps again and shows
		// the overview. It does not call onPageSelected the way a page step does.
		slideIndex = findCurrentSlideIndex();
		refreshImages();
		super.showOverview();
	}

}
