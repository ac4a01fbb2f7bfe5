package de.midelor.log4e.preferences.mappages;

import controls.TextWithHeader;
import dialogutil.DialogUtil;
import selectors.ProjectSelector;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Ein Dialog zur Eingabe eines Profilnamens und zur Auswahl der Projekte,
 * die dem Profil zugeordnet werden.
 */
public class ProfileNameDialog extends Dialog {

    /**
     * Logger for this class
     */
    private static final Logger logger =
        Logger.getLogger(ProfileNameDialog.class);
    protected IInputValidator iInputValidator;
    /**
     * Beinhaltet den Dialogs Titel
     */
    protected String title;
    /**
     * Name des Profils, das vom Dialog bearbeitet wird
     */
    protected String name;

    String[] projects;

    protected String[] selected;

    protected boolean flag;

    protected TextWithHeader nameField;

    protected ProjectSelector projectList;

    /**
     * Konstruktor für den Dialog
     * @param parentShell Shell des aufrufenden Dialogs
     */
    public ProfileNameDialog(
        Shell parentShell,
        String aName,
        IInputValidator iInputValidator,
        String[] projects,
        String[] selected,
        boolean flag) {
        super(parentShell);
        name = aName;
        this.iInputValidator = iInputValidator;
        // Both arrays are kept by reference, not copied, so later changes by the caller show up
        // when the dialog area is built.
        this.projects = projects;
        this.selected = selected;
        this.flag = flag;
        // The title starts as the profile name, so the shell shows that name. A null name keeps
        // the default shell text (see configureShell).
        title = aName;
    }


    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        // The parent itself is returned rather than a new child composite, so the controls sit
        // directly in the parent's layout.
        Composite composite = parent;
        nameField = new TextWithHeader(parent, "Name of profile", true);
        nameField.setText(name);
        projectList =
            new ProjectSelector(
                "Available projects",
                "Profile projects",
                createSelectionListener(),
                true);
        projectList.createControl(composite);
        projectList.addPropertyChangeListener(createPropertyChangeListener());
        projectList.setItems(projects, true);
        projectList.setItems(selected, false);
        // This runs after the selector is filled, so an override finds the controls already in
        // place.
        initialize();
        return composite;
    }

    /**
     * Listener für Auswahländerungen, hier nicht belegt.
     * @return immer <code>null</code>
     */
    protected SelectionListener createSelectionListener() {
        return null;
    }

    /**
     * Listener, der hinzugefügte und entfernte Profile auf der Konsole ausgibt
     * @return Der Listener
     */
    protected IPropertyChangeListener createPropertyChangeListener() {
        return new IPropertyChangeListener () {
            public void propertyChange(PropertyChangeEvent event) {
                final String property = event.getProperty();
                if ("PROP_ADDED".equals(property)) {
                    // The cast assumes String values. Other types throw ClassCastException, while
                    // null passes and prints "null".
                    String oldValue = (String) event.getOldValue();
                    System.out.println("originalProfile=" + oldValue);
                    String newValue = (String) event.getNewValue();
                    System.out.println("newProfile=" + newValue);
                } else if ("PROP_REMOVED".equals(property)) {
                    String oldValue = (String) event.getOldValue();
                    System.out.println("oldValue=" + oldValue);
                }
            }
        };
    }

    /**
     * Zur lokalen Initialisierung
     */
    protected void initialize() {
    }

    /**
    * Beendet den Dialog
    */
    protected void okPressed() {
        final String message = iInputValidator.isValid(nameField.getText());
        if (message != null) {
            DialogUtil.showError(getShell(), title, message);
            return;
        }
        name = nameField.getText();
        selected = projectList.getItems(false);
        super.okPressed();
    }
    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        // A null title would be skipped here. The title is set in the constructor so it is ready
        // when the shell is configured.
        if (title != null)
            newShell.setText(title);
    }
    /**
     * Gibt das Feld name zurück.
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }
    /**
     * Setzt das Feld name.
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Gibt die Projekte des Profils zurück.
     * @return Returns the selected projects.
     */
    public String[] getSelected() {
        return selected;
    }
}
