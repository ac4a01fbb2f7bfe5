/*
 * Test helpers that search a widget tree depth-first for a matching control and fire selection
 * events, so a dialog button can be pressed by the id kept in its data.
 */
package swtutil;

import java.util.function.Predicate;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;

/** Finds and clicks widgets as a user would. */
public final class Widgets {

	public static <T extends Control> T find(final Composite parent, final Class<T> type, final Predicate<T> test) {
		for (Control control : parent.getChildren()) {
			// A child is tested before its descendants, so the first match in pre-order wins; null
			// comes back when nothing matches.
			T found = type.isInstance(control) && test.test(type.cast(control)) ? type.cast(control) : null;
			if (found == null && control instanceof Composite) {
				found = find((Composite) control, type, test);
			}
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static void click(final Button button) {
		// Radio buttons get their selection set before the event, since notifying listeners alone
		// leaves selection state unchanged.
		if ((button.getStyle() & SWT.RADIO) != 0) {
			button.setSelection(true);
		}
		button.notifyListeners(SWT.Selection, new Event());
	}

	/** Presses the dialog's button of that id (IDialogConstants). */
	public static void press(final Composite dialog, final int id) {
		// Matches on the boxed id equalling the button's data.
		click(find(dialog, Button.class, button -> Integer.valueOf(id).equals(button.getData())));
	}
}
