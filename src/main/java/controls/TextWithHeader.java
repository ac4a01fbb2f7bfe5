package controls;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/** A text field with a label over it. */
public class TextWithHeader {

	private final Text text;

	public TextWithHeader(final Composite parent, final String header, final boolean editable) {
		new Label(parent, SWT.NONE).setText(header);
		text = new Text(parent, SWT.BORDER);
		text.setEditable(editable);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	/** @param value the text; null for none */
	public void setText(final String value) {
		text.setText(value == null ? "" : value);
	}

	public String getText() {
		return text.getText();
	}
}
