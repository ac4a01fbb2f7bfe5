/*
 * Opens a modal error box with a title and a message on the given shell, and returns once the user
 * closes it.
 */
package dialogutil;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/** Shows messages to the user. */
public final class DialogUtil {

	private DialogUtil() {
	}

	public static void showError(final Shell shell, final String title, final String message) {
		MessageDialog.openError(shell, title, message);
	}
}
