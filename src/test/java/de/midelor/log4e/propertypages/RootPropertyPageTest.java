/*
 * Opens a RootPropertyPage for a proxied project named demo in a non-blocking preference dialog
 * and switches the page to the project scope. It then opens the shared preference page from the
 * page and checks that this page edits the demo store. Finally it checks that OK writes the scope
 * and the logger imports to demo.prefs under the .settings folder in the user's home.
 */
package de.midelor.log4e.propertypages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

import de.midelor.log4e.preferences.Preferences;
import swtutil.Widgets;

public class RootPropertyPageTest {

	@Test
	public void projectScopeEditsTheProjectStoreAndOkKeepsTheChoice() throws Exception {
		final RootPropertyPage page = new RootPropertyPage();
		page.setElement((IProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IProject.class},
				(proxy, method, args) -> "demo"));
		final PreferenceManager manager = new PreferenceManager();
		manager.addToRoot(new PreferenceNode("properties", page));
		final PreferenceDialog dialog = new PreferenceDialog(null, manager);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Widgets.click((Button) page.projectButton.getParent().getChildren()[0]);
		Widgets.click((Button) page.projectButton.getParent().getChildren()[2]);
		assertTrue(page.projectButton.isEnabled());
		assertFalse(page.workspaceButton.isEnabled());
		assertFalse(page.instanceScopeEditor.isEnabled());

		final IPreferenceStore[] seen = new IPreferenceStore[1];
		// While the preference page opened by the project button blocks, the timer records the
		// store that Preferences chooses, types into the first editable text and presses OK.
		Display.getDefault().timerExec(500, () -> {
			seen[0] = Preferences.getPreferences().getPreferenceStore();
			final Shell preferences = dialog.getShell().getShells()[0];
			Widgets.find(preferences, Text.class, Text::getEditable).setText("org.slf4j.Logger");
			Widgets.press(preferences, IDialogConstants.OK_ID);
		});
		Widgets.click(page.projectButton);
		final IPreferenceStore project = Preferences.getPreferences().getPreferenceStore(page.getProject());
		assertSame(project, seen[0]);
		// Once that dialog has closed, the lookup without arguments gives the workspace store
		// again.
		assertSame(Preferences.getPreferences().getPreferenceStore(null), Preferences.getPreferences().getPreferenceStore());

		Widgets.press(dialog.getShell(), IDialogConstants.OK_ID);
		final String saved = Files.readString(new File(System.getProperty("user.home"), ".settings/demo.prefs").toPath());
		assertTrue(saved.contains("PREFERENCES_SCOPE=project"));
		assertTrue(saved.contains("LOGGER_IMPORTS=org.slf4j.Logger"));
	}
}
