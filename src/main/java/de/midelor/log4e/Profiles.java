package de.midelor.log4e;

/** The profiles of logging options. */
public final class Profiles {

	private Profiles() {
	}

	/** A profile's named options. */
	public static class Profile extends java.util.Properties {

		private static final long serialVersionUID = 1L;
	}
}
