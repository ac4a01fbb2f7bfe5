/*
 * Builds a three-column grid with an available list, a column of Add and Remove buttons, and a
 * selected list, and moves the highlighted items between the lists when a button is pressed. Each
 * moved item fires its own property change event to the registered listeners: PROP_ADDED with the
 * item as the new value, or PROP_REMOVED with it as the old value. The optional selection listener
 * is attached to both lists. createControl must run before setItems or getItems, because the lists
 * are created there.
 */
package selectors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/** Two lists, the available and the selected projects, and buttons that move them between. */
public class ProjectSelector {

	private final String availableHeader;

	private final String selectedHeader;

	private final SelectionListener listener;

	private final boolean multiSelect;

	private final List<IPropertyChangeListener> propertyChangeListeners = new ArrayList<IPropertyChangeListener>();

	private org.eclipse.swt.widgets.List available;

	private org.eclipse.swt.widgets.List selected;

	public ProjectSelector(final String availableHeader, final String selectedHeader,
			final SelectionListener listener, final boolean multiSelect) {
		this.availableHeader = availableHeader;
		this.selectedHeader = selectedHeader;
		this.listener = listener;
		this.multiSelect = multiSelect;
	}

	public void createControl(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		new Label(composite, SWT.NONE).setText(availableHeader);
		// The empty label fills the middle cell of the header row above the buttons, so the two
		// headers line up with the two lists.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE).setText(selectedHeader);
		available = createList(composite);
		final Composite buttons = new Composite(composite, SWT.NONE);
		buttons.setLayout(new GridLayout());
		createMoveButton(buttons, "Add", true);
		createMoveButton(buttons, "Remove", false);
		selected = createList(composite);
	}

	private org.eclipse.swt.widgets.List createList(final Composite parent) {
		final org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(parent,
				SWT.BORDER | SWT.V_SCROLL | (multiSelect ? SWT.MULTI : SWT.SINGLE));
		list.setLayoutData(new GridData(150, 120));
		if (listener != null) {
			list.addSelectionListener(listener);
		}
		return list;
	}

	private void createMoveButton(final Composite parent, final String text, final boolean add) {
		final Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent event) {
				final org.eclipse.swt.widgets.List from = add ? available : selected;
				// getSelection returns an array taken before the loop, so the removals do not
				// disturb the iteration. Example: with beta highlighted in available, Add removes
				// beta there, appends it to the end of selected, and tells the listeners
				// PROP_ADDED with old value null and new value beta.
				for (String item : from.getSelection()) {
					from.remove(item);
					(add ? selected : available).add(item);
					final PropertyChangeEvent change = new PropertyChangeEvent(ProjectSelector.this,
							add ? "PROP_ADDED" : "PROP_REMOVED", add ? null : item, add ? item : null);
					for (IPropertyChangeListener propertyChangeListener : propertyChangeListeners) {
						propertyChangeListener.propertyChange(change);
					}
				}
			}
		});
	}

	/** Fills the available (true) or the selected (false) list. */
	public void setItems(final String[] items, final boolean availableList) {
		(availableList ? available : selected).setItems(items);
	}

	public String[] getItems(final boolean availableList) {
		return (availableList ? available : selected).getItems();
	}

	/** The listener is told of each item added to or removed from the selected list. */
	public void addPropertyChangeListener(final IPropertyChangeListener propertyChangeListener) {
		propertyChangeListeners.add(propertyChangeListener);
	}
}
