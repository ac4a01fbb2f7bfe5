/*
 * Loads features.properties from this class's package once, when the class initialises, into a
 * single shared instance that all callers get.
 */
package de.midelor.log4e.features;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/** Tells which features <code>features.properties</code> enables. */
public final class FeatureManager {

	private static final Logger logger = Logger.getLogger(FeatureManager.class);

	private static final FeatureManager INSTANCE = new FeatureManager();

	private final Properties features = new Properties();

	private FeatureManager() {
		try (InputStream in = FeatureManager.class.getResourceAsStream("features.properties")) {
			features.load(in);
		} catch (IOException e) {
			logger.error("FeatureManager()", e);
		}
	}

	public static FeatureManager getInstance() {
		return INSTANCE;
	}

	public boolean isFeatureEnabled(final String id) {
		// A feature is enabled only when its value is exactly the string true, so a missing id,
		// TRUE or any other value gives false.
		return "true".equals(features.getProperty(id));
	}
}
