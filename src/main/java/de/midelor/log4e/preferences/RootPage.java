package de.midelor.log4e.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.StringFieldEditor;

/** The shared preference page, on the settings that the scope chooses when it opens. */
public class RootPage extends FieldEditorPreferencePage {

	public RootPage() {
		super(GRID);
	}

	protected IPreferenceStore doGetPreferenceStore() {
		return Preferences.getPreferences().getPreferenceStore();
	}

	protected void createFieldEditors() {
		addField(new StringFieldEditor("LOGGER_IMPORTS", "Logger imports:", getFieldEditorParent()));
	}
}
