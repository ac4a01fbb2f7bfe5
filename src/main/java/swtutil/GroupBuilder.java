/*
 * Creates a titled SWT group at construction time. Its grid has the given number of columns, which
 * are not forced to equal width, and the group fills the parent's width while keeping its natural
 * height at the top.
 */
package swtutil;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/** Builds a titled group laid out in columns. */
public class GroupBuilder {

	private final Group group;

	public GroupBuilder(final Composite parent, final String text, final int columns) {
		group = new Group(parent, SWT.NONE);
		group.setText(text);
		group.setLayout(new GridLayout(columns, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
	}

	public Group getGroup() {
		return group;
	}
}
