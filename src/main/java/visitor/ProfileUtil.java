package visitor;

import de.midelor.log4e.Profiles;

/** Reads a profile's options. */
public final class ProfileUtil {

	private ProfileUtil() {
	}

	/** @return the profile's LOGGER_IMPORT option */
	public static String getLoggerImport(final Profiles.Profile profile) {
		return profile.getProperty("LOGGER_IMPORT");
	}
}
