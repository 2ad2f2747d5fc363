package com.bralavik.NCTA;

public final class ImageEntry
{
	/**
	 * Only drawableName and description are kept; the other arguments are discarded.
	 */
	public ImageEntry(String thumbnailName, String parentName, String drawableName, int id, String description)
	{
		this.drawableName = drawableName;
		this.description = description;
	}
	public final String getDescription()
	{
		return description;
	}
	
	public final String getDrawableName()
	{
		return drawableName;
	}

	private String description;
	private String drawableName;
}
