package app.imports;

import org.apache.log4j.Logger;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;

import de.midelor.log4e.Editor;
import de.midelor.log4e.Profiles;

/**
 * Checks each variable declaration statement; accepted ones are marked failed or recorded.
 */
public class VariableDeclarationVisitor extends ImportVisitor {

private static final Logger logger = Logger.getLogger(VariableDeclarationVisitor.class);

public VariableDeclarationVisitor(Editor.Context context, int typeLineNumber,
        Profiles.Profile profile) {
    super(context, typeLineNumber, profile);
}

@Override
public boolean visit(VariableDeclarationStatement variableDeclarationStatement) {
    if (logger.isDebugEnabled()) {
        logger.debug("visit(VariableDeclarationStatement variableDeclarationStatement) - start");
    }

    boolean pass = true;

    try {
        // Execute the check on the node itself
        pass = beginVisit(variableDeclarationStatement);
    } catch (VisitException e) {
        // The exception is kept in lastError, and returning false skips this statement's children.
        lastError = e;
        return false;
    }

    // If the statement is accepted, mark a failed check or record the declaration
    if (accepts(variableDeclarationStatement)) {
        if (!pass) {
            // Returns true without calling super, so children are still visited but the end debug
            // log is skipped.
            setVisited(true);
            return true;
        } else {
            // and record the declaration
            try {
                process(variableDeclarationStatement);
            } catch (JavaModelException e) {
                // A recording failure is logged as an error, but the result still comes from
                // super, as on the normal path.
                boolean toReturn = super.visit(variableDeclarationStatement);
                logger.error("visit(VariableDeclarationStatement variableDeclarationStatement) - end", e);
                return toReturn;
            }
        }
    }

    boolean toReturn = super.visit(variableDeclarationStatement);
    if (logger.isDebugEnabled()) {
        logger.debug("visit(VariableDeclarationStatement variableDeclarationStatement) - end");
    }
    return toReturn;
}

}
