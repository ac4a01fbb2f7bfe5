/*
 * Drives a ProfileNameDialog that opens without blocking, with old as the initial name, a
 * validator that rejects the empty name, and alpha and beta as the available projects. The
 * anonymous subclass replaces the property change listener so that each event is recorded as
 * property=newValue.
 */
package de.midelor.log4e.preferences.mappages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

import swtutil.Widgets;

public class ProfileNameDialogTest {

	private final List<String> events = new ArrayList<String>();

	private final ProfileNameDialog dialog = new ProfileNameDialog(null, "old", text -> text.isEmpty() ? "Empty name" : null,
			new String[] {"alpha", "beta"}, new String[0], false) {
		protected IPropertyChangeListener createPropertyChangeListener() {
			return event -> events.add(event.getProperty() + "=" + event.getNewValue());
		}
	};

	public ProfileNameDialogTest() {
		dialog.setBlockOnOpen(false);
		dialog.open();
	}

	@Test
	public void okGivesTheNameAndTheChosenProjects() {
		dialog.nameField.setText("team");
		// The first list found is taken to be the available one, and index 1 highlights beta
		// before Add moves it.
		Widgets.find(dialog.getShell(), org.eclipse.swt.widgets.List.class, list -> true).select(1);
		Widgets.click(Widgets.find(dialog.getShell(), Button.class, button -> "Add".equals(button.getText())));
		dialog.okPressed();
		assertNull(dialog.getShell());
		assertEquals("team", dialog.getName());
		assertArrayEquals(new String[] {"beta"}, dialog.getSelected());
		assertEquals("[PROP_ADDED=beta]", events.toString());
	}

	@Test
	public void rejectedNameShowsTheMessageAndKeepsTheDialogOpen() {
		dialog.nameField.setText("");
		final Label[] message = new Label[1];
		// The error box blocks okPressed, so a timer queued on the display finds the box's label
		// and closes it, which lets okPressed return.
		Display.getDefault().timerExec(500, () -> {
			final Shell error = dialog.getShell().getShells()[0];
			message[0] = Widgets.find(error, Label.class, label -> label.getText().equals("Empty name"));
			error.close();
		});
		dialog.okPressed();
		assertNotNull(message[0]);
		// A rejected name leaves getName at the initial value.
		assertEquals("old", dialog.getName());
		dialog.close();
	}
}
