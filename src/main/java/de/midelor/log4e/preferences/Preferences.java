package de.midelor.log4e.preferences;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.PreferenceStore;

/** The settings of the workspace and of each project, in files under <code>~/.settings</code>. */
public final class Preferences {

	private static final Logger logger = Logger.getLogger(Preferences.class);

	private static final Preferences INSTANCE = new Preferences();

	private final Map<String, Store> stores = new HashMap<String, Store>();

	public static Preferences getPreferences() {
		return INSTANCE;
	}

	/** @return the project's store while the project scope is active, else the workspace's */
	public Store getPreferenceStore() {
		final ScopeSettings settings = ScopeSettings.getInstance();
		final boolean project = "project".equals(settings.getScope()) && settings.isProjectScopeActive();
		return getPreferenceStore(project ? settings.getProject() : null);
	}

	/** @return the project's store, or the workspace's for null */
	public synchronized Store getPreferenceStore(final IProject project) {
		final String name = project == null ? "instance" : project.getName();
		Store store = stores.get(name);
		if (store == null) {
			final File folder = new File(System.getProperty("user.home"), ".settings");
			folder.mkdirs();
			store = new Store(new File(folder, name + ".prefs"));
			stores.put(name, store);
		}
		return store;
	}

	/** A settings file, loaded when present, with the plug-in's defaults. */
	public static class Store extends PreferenceStore {

		Store(final File file) {
			super(file.getPath());
			setDefault("LOGGER_IMPORTS",
					"org.apache.log4j.Logger,org.apache.commons.logging.Log,java.util.logging.Logger,org.slf4j.Logger");
			try {
				if (file.exists()) {
					load();
				}
			} catch (IOException e) {
				logger.error("Store(File file)", e);
			}
		}

		/** @return the comma-separated value, or null when the store lacks the key */
		public String[] getStringArray(final String name) {
			return contains(name) ? getString(name).trim().split("\\s*,\\s*") : null;
		}
	}
}
