/*
 * Scans import declarations for one that appears in the LOGGER_IMPORTS preference list and, on a
 * match, builds an edit through AstUtil.createEdit with the profile's logger import. The
 * importFound flag is shared state: once set, later import visits return at once, and callers read
 * the result through isImportFound.
 */
package app.imports;

import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.MethodDeclaration;

import de.midelor.log4e.preferences.Preferences;
import modes.Mode;
import visitor.AstUtil;
import visitor.ProfileUtil;

public class ImportVisitor extends LogVisitor {

    private final String loggerImport;
    private boolean importFound = false;

    public ImportVisitor(final de.midelor.log4e.Editor.Context context, final int typeLineNumber, final de.midelor.log4e.Profiles.Profile profile) {
        super(context, typeLineNumber, profile);
        // Resolved once from the profile and reused for any edit built in visit.
        this.loggerImport = ProfileUtil.getLoggerImport(profile);
    }

    /**
     * Empty override, so ending a method declaration triggers no work here.
     */
    @Override
    public void endVisit(final MethodDeclaration node) {
        // noop
    }

    @Override
    public boolean visit(final ImportDeclaration node) {
        if (importFound) {
            // no need to continue!
            return false;
        }

        final String nodeImportName = AstUtil.getImportName(node);
        // Read again on each import visit; a null array means no import can match.
        final String [] loggerImports = Preferences.getPreferences().getPreferenceStore().getStringArray("LOGGER_IMPORTS");
        if( loggerImports != null ) {
            for( int i = 0; i < loggerImports.length; i++ ) {
                final String loggerImportPref = loggerImports[i];
                if( loggerImportPref != null 
                    && loggerImportPref.equals( nodeImportName ) ) {
                    edit = AstUtil.createEdit(node,
                            compilationUnit,
                            offset,
                            getTypeDeclaration(),
                            loggerImport,
                            options,
                            Mode.DEFAULT,
                            false);
                    importFound = true;
                }
            }
        }
        // After a match this returns false, and later import visits stop at the early check.
        return !importFound; // no need to continue!
    }

    public boolean isImportFound() {
        return importFound;
    }

}
