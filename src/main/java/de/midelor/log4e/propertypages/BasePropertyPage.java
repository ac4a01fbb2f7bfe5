/*
 * Serves as a property page for one project. The workbench passes the selected element through
 * setElement, getProject adapts it to a project, and the page's field editors then read and write
 * that project's settings file through Preferences. Subclasses add editors with
 * createProjectScopeControls, build push buttons with createButton, and can open another
 * preference page in its own modal dialog.
 */
package de.midelor.log4e.propertypages;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchPropertyPage;

import de.midelor.log4e.preferences.Preferences;

/** Base of a project's property pages, on that project's settings. */
public abstract class BasePropertyPage extends FieldEditorPreferencePage implements IWorkbenchPropertyPage {

	private IAdaptable element;

	protected BasePropertyPage() {
		super(GRID);
	}

	public IAdaptable getElement() {
		return element;
	}

	public void setElement(final IAdaptable element) {
		this.element = element;
	}

	protected IProject getProject() {
		// Adapters.adapt gives null when the element cannot be adapted, and a null project then
		// selects the workspace store in doGetPreferenceStore.
		return Adapters.adapt(getElement(), IProject.class);
	}

	protected IPreferenceStore doGetPreferenceStore() {
		return Preferences.getPreferences().getPreferenceStore(getProject());
	}

	protected void createProjectScopeControls(final FieldEditor editor) {
		addField(editor);
	}

	protected Button createButton(final Composite parent, final SelectionListener listener, final String text) {
		final Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.addSelectionListener(listener);
		return button;
	}

	/** Opens, modal, the preference page whose id is its class name. */
	protected void openPreferencePage(final String title, final String pageId) {
		final PreferenceManager manager = new PreferenceManager();
		// The node creates the page by reflection from the class name passed as pageId, so pageId
		// must name a preference page class. The dialog gets a fresh manager that holds only this
		// node.
		manager.addToRoot(new PreferenceNode(pageId, title, null, pageId));
		new PreferenceDialog(getShell(), manager).open();
	}
}
