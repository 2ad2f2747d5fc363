package com.bralavik.NCTA;

/**
 * Simple holder for a location name and its title.
 */
final class NamedImage {

	private String name;
	private String title;

	/**
	 * imageName is looked up as a drawable in the activity's package. A missing image gives id 0
	 * and no error.
	 */
	NamedImage(OuterFrameActivity activity, String locationsName,
			String titleText, String imageName) {
		this.name = locationsName;

		activity.getResources()
				.getIdentifier(activity.getPackageName() + ":drawable/" + imageName,
						null, null);

		this.title = titleText;

	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

}
