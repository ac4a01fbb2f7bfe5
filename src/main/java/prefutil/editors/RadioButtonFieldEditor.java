/*
 * Lets several field editors share one preference name, each shown as a radio button that owns one
 * fixed value. Loading selects the button whose value equals the stored or default string, and
 * storing writes the value only from the selected button. Each selection change is reported
 * through fireValueChanged, and isEnabled answers with the selection rather than with the
 * control's enabled state.
 */
package prefutil.editors;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/** A radio button that stores its value under the preference name while it is selected. */
public class RadioButtonFieldEditor extends FieldEditor {

	private final String value;

	private Button button;

	public RadioButtonFieldEditor(final Composite parent, final String name, final String label, final String value) {
		super(name, label, parent);
		this.value = value;
	}

	protected void adjustForNumColumns(final int numColumns) {
		((GridData) button.getLayoutData()).horizontalSpan = numColumns;
	}

	protected void doFillIntoGrid(final Composite parent, final int numColumns) {
		button = new Button(parent, SWT.RADIO);
		button.setText(getLabelText());
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, numColumns, 1));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent event) {
				// other controls between the radios break SWT's own grouping
				for (Control control : parent.getChildren()) {
					// Clearing happens only when this button has just become selected, and only to
					// the other radio buttons under the same parent. A deselect event changes
					// nothing.
					if (button.getSelection() && control instanceof Button && control != button && (control.getStyle() & SWT.RADIO) != 0) {
						((Button) control).setSelection(false);
					}
				}
				fireValueChanged(VALUE, null, Boolean.valueOf(button.getSelection()));
			}
		});
	}

	protected void doLoad() {
		select(getPreferenceStore().getString(getPreferenceName()));
	}

	protected void doLoadDefault() {
		select(getPreferenceStore().getDefaultString(getPreferenceName()));
	}

	private void select(final String storedValue) {
		button.setSelection(value.equals(storedValue));
		fireValueChanged(VALUE, null, Boolean.valueOf(button.getSelection()));
	}

	/**
	 * An unselected button writes nothing, so the stored value comes from whichever button of the
	 * name is selected. If no button is selected, the old value stays.
	 */
	protected void doStore() {
		if (button.getSelection()) {
			getPreferenceStore().setValue(getPreferenceName(), value);
		}
	}

	public int getNumberOfControls() {
		return 1;
	}

	/** @return whether the radio button is selected */
	public boolean isEnabled() {
		return button.getSelection();
	}
}
