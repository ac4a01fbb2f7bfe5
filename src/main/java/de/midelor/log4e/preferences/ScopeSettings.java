/*
 * Holds, in one process-wide instance, the scope the preference pages edit, the project it refers
 * to and whether the project scope is active. Preferences.getPreferenceStore reads all three to
 * choose a store. The fields start as null and false, so the workspace store is chosen until scope
 * is project and the active flag is set.
 */
package de.midelor.log4e.preferences;

import org.eclipse.core.resources.IProject;

/** Which settings the preference pages edit: the workspace's ("instance") or a project's ("project"). */
public final class ScopeSettings {

	private static final ScopeSettings INSTANCE = new ScopeSettings();

	private String scope;

	private IProject project;

	private boolean projectScopeActive;

	private ScopeSettings() {
	}

	public static ScopeSettings getInstance() {
		return INSTANCE;
	}

	public void setScope(final String scope) {
		this.scope = scope;
	}

	public void setProjectScope(final String scope, final IProject project) {
		this.scope = scope;
		this.project = project;
	}

	public void setProjectScopeActive(final boolean active) {
		this.projectScopeActive = active;
	}

	public String getScope() {
		return scope;
	}

	public IProject getProject() {
		return project;
	}

	public boolean isProjectScopeActive() {
		return projectScopeActive;
	}
}
