/*
 * Builds a property page that, when the scope feature is enabled, offers two radio editors for the
 * preferences scope, each paired with a button that calls openPreferencePage with the workspace or
 * project title. Each button's enabled state follows its radio editor. updateFields copies the
 * editor's flag onto the button, once after the controls are built and again on every property
 * change. When the feature is off, only a notice label is shown and all four fields stay null.
 */
package de.midelor.log4e.propertypages;

import de.midelor.log4e.features.FeatureManager;
import de.midelor.log4e.i18n.Messages;
import de.midelor.log4e.preferences.ScopeSettings;

import dialogutil.DialogUtil;

import prefutil.editors.RadioButtonFieldEditor;

import swtutil.GroupBuilder;

import org.apache.log4j.Logger;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPropertyPage;

public class RootPropertyPage extends BasePropertyPage implements
		IWorkbenchPropertyPage {

	/** logging instance */
    private static final Logger logger = Logger
            .getLogger(RootPropertyPage.class);

	/**
	 * Radio editor for the workspace scope; its enabled state decides whether workspaceButton is
	 * enabled.
	 */
	protected RadioButtonFieldEditor instanceScopeEditor;

	protected RadioButtonFieldEditor projectScopeEditor;

	protected Button workspaceButton;

	protected Button projectButton;

	protected void createFieldEditors() {
		if (logger.isInfoEnabled()) {
			logger.info("createMapEditors() - start"); //$NON-NLS-1$
		}

		Composite parent = getFieldEditorParent();

		// the scope controls are only offered when the feature is enabled
		if (FeatureManager.getInstance().isFeatureEnabled("message.ui.warning1")) { //$NON-NLS-1$
			Group scopeGroup = new GroupBuilder(parent, Messages.getString("RootPropertyPage.text.scope"), 1).getGroup(); //$NON-NLS-1$
	
			// Both editors use the same preference key, with the values instance and project
			// respectively.
			instanceScopeEditor = new RadioButtonFieldEditor(scopeGroup, "PREFERENCES_SCOPE", //$NON-NLS-1$
													Messages.getString("RootPropertyPage.workspace_settings"), "instance"); //$NON-NLS-1$ //$NON-NLS-2$
			
			createProjectScopeControls(instanceScopeEditor);
			
			workspaceButton = createButton(scopeGroup, new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					ScopeSettings.getInstance().setScope("instance"); //$NON-NLS-1$
					openPreferencePage(Messages.getString("RootPropertyPage.capital.workspace"), //$NON-NLS-1$
							"de.midelor.log4e.preferences.RootPage"); //$NON-NLS-1$
				}
				// Default selection is ignored; only a plain click opens the page.
				public void widgetDefaultSelected(SelectionEvent e) {}
			}, Messages.getString("RootPropertyPage.button.workspace")); //$NON-NLS-1$
			
			projectScopeEditor = new RadioButtonFieldEditor(scopeGroup, "PREFERENCES_SCOPE", //$NON-NLS-1$
													Messages.getString("RootPropertyPage.project_settings"), "project"); //$NON-NLS-1$ //$NON-NLS-2$
			
			createProjectScopeControls(projectScopeEditor);
			
			projectButton = createButton(scopeGroup, new SelectionAdapter() {
				public void widgetSelected(SelectionEvent event) {
					try {
						// The project scope flag is set active just before openPreferencePage
						// runs.
						ScopeSettings.getInstance().setProjectScope("project", getProject()); //$NON-NLS-1$
						ScopeSettings.getInstance().setProjectScopeActive(true);
						openPreferencePage(Messages.getString("RootPropertyPage.capital.project"), //$NON-NLS-1$
								"de.midelor.log4e.preferences.RootPage"); //$NON-NLS-1$
					} catch (RuntimeException exception) {
						// A RuntimeException is logged and shown as its toString text in an error
						// dialog rather than propagated to SWT.
						logger.error("widgetSelected()", exception); //$NON-NLS-1$
						DialogUtil.showError(getShell(), Messages.getString("error.title"), exception.toString()); //$NON-NLS-1$
					} finally {
						// Clears the active flag on every path, including after a failure, so it
						// stays set only while the page is being opened.
						ScopeSettings.getInstance().setProjectScopeActive(false);
					}
				}
				public void widgetDefaultSelected(SelectionEvent e) {}
			}, Messages.getString("RootPropertyPage.button.project")); //$NON-NLS-1$
			
			// Sets the buttons' initial state before any property change event arrives.
			updateFields();
		
		} else {
			Label notEnabledLabel = new Label(parent, SWT.NONE);
			notEnabledLabel.setText(Messages.getString("feature.not_enabled.feature_general")); //$NON-NLS-1$
		}

		if (logger.isInfoEnabled()) {
			logger.info("createMapEditors() - end"); //$NON-NLS-1$
		}
	}
	
	public void propertyChange(PropertyChangeEvent event) {
		// The base class handles the event first, then the buttons are synced to the editors.
		super.propertyChange(event);
		updateFields();
	}
	
	protected void updateFields() {
		if (logger.isInfoEnabled()) {
			logger.info("updateFields() - start"); //$NON-NLS-1$
		}

		// The null checks cover the disabled-feature case, where no editors or buttons are
		// created.
		if (instanceScopeEditor != null && workspaceButton != null) {
			workspaceButton.setEnabled(instanceScopeEditor.isEnabled());
		}

		if (projectScopeEditor != null && projectButton != null) {
			projectButton.setEnabled(projectScopeEditor.isEnabled());
		}

		if (logger.isInfoEnabled()) {
			logger.info("updateFields() - end"); //$NON-NLS-1$
		}
	}
}
