package de.midelor.log4e.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The texts of <code>messages.properties</code>. */
public final class Messages {

	private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("de.midelor.log4e.i18n.messages");

	private Messages() {
	}

	/** @return the key's text, or <code>!key!</code> */
	public static String getString(final String key) {
		try {
			return BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
