/*
 * Holds a name, title and overview string, and provides a static helper that decodes a drawable
 * resource to a requested size. The helper reads only the image bounds first, picks a sample size
 * so the decoder loads a reduced bitmap, then draws that bitmap onto a new ARGB_8888 bitmap
 * through source and destination rectangles and releases the intermediate one.
 */
package com.bralavik.NCTA;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ContentItem
{
	public ContentItem(String name, String title, String overview) 
	{
		this.name = name;
		this.title = title;
		this.overview = overview;
	}
	
	/**
	 * width and height must be non-zero, because both are used as divisors when the sample size is
	 * chosen.
	 */
	protected static Bitmap decodeScaledBitmap(Resources resource, int id, int width, int height)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
		// allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resource, id, options);
		options.inJustDecodeBounds = false;

		int oWidth = options.outWidth;
		int oHeight = options.outHeight;
		int scale = 1;
		float oDimRatio = (float) oWidth / oHeight;
		float reqDimRatio;
		  
		// Compares aspect ratios and divides along the side that is relatively longer. Example: a
		// 1200x900 image requested at 300x225 has equal ratios of 1.33, so scale = 900 / 225 = 4.
		// When the image is smaller than requested, integer division gives 0, and BitmapFactory
		// treats an inSampleSize below 1 as 1.
		if (DisplayMode.FIT == DisplayMode.FIT)
			scale = ((float) oWidth / oHeight > (float) width / height) ? oWidth / width : oHeight / height;
		else
			scale = ((float) oWidth / oHeight > (float) width / height) ? oHeight / height : oWidth / width;
		     
		options.inSampleSize = scale;
		Bitmap sampledSrcBitmap = BitmapFactory.decodeResource(resource, id, options);
		  

		reqDimRatio = (float) width / height;
		// Dimensions and ratio are measured again from the decoded bitmap rather than computed
		// from the sample size.
		oWidth = sampledSrcBitmap.getWidth();
		oHeight = sampledSrcBitmap.getHeight();
		oDimRatio = (float) oWidth / oHeight;
		  
		Rect srcRect;

		// The crop branch keeps a centred region with the requested ratio. Example: sampled
		// 400x225 with a ratio of 1.33 gives newWidth = 300, so the source runs from x = 50 to x =
		// 350.
		if (DisplayMode.FIT == DisplayMode.CROP)
		{
		     if (oDimRatio > reqDimRatio)
		     {
		         int newWidth = (int) (reqDimRatio * oHeight);
		         srcRect = new Rect((oWidth - newWidth) / 2, 0, (oWidth + newWidth) / 2, oHeight);
		     }
		     else
		     {
		         int newHeight = (int) (oWidth / reqDimRatio);
		     srcRect = new Rect(0, (oHeight - newHeight) / 2, oWidth, (oHeight + newHeight) / 2);
		     }
		}
		else
		{
		     srcRect = new Rect(0, 0, oWidth, oHeight);
		}
		  
		oWidth = sampledSrcBitmap.getWidth();
		oHeight = sampledSrcBitmap.getHeight();
		Rect dstRect;
		  
		// The fit branch keeps the sampled ratio and limits the longer side. Example: sampled
		// 300x225 for 300x225 has a ratio that is not greater, so the destination is (int)(1.33 *
		// 225) = 300 by 225.
		if (DisplayMode.FIT == DisplayMode.FIT)
		{
		     oDimRatio = (float) oWidth / oHeight;
		     if (oDimRatio > reqDimRatio)
		         dstRect = new Rect(0, 0, width, (int) (width / oDimRatio));
		     else
		         dstRect = new Rect(0, 0, (int) (oDimRatio * height), height);
		}
		else
		     dstRect = new Rect(0, 0, width, height);

		Bitmap dstBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dstBitmap);
		canvas.drawBitmap(sampledSrcBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));
		// The intermediate bitmap is released once it has been drawn, because only dstBitmap is
		// returned.
		sampledSrcBitmap.recycle();
		return  dstBitmap;
	}

	public final String getName()
	{
		return name;
	}
	
	public final String getTitle()
	{
		return title;
	}
	
	public final String getOverview()
	{
		return overview;
	}

	private String name;
	private String title;
	private String overview;
}
