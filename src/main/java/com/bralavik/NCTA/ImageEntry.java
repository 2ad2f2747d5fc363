package com.bralavik.NCTA;

public final class ImageEntry
{
	/**
	 * Only drawableName and target are kept; the other arguments are discarded.
	 */
	public ImageEntry(String screenTarget, String description, String drawableName, int imageLocation, String target)
	{
		this.drawableName = drawableName;
		this.target = target;
	}
	public final String getTarget()
	{
		return target;
	}
	
	public final String getDrawableName()
	{
		return drawableName;
	}

	private String target;
	private String drawableName;
}
