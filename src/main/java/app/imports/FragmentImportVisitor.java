package app.imports;

import org.apache.log4j.Logger;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;

/**
 * Import visitor that handles {@link VariableDeclarationFragment} nodes.
 */
public class FragmentImportVisitor extends ImportVisitor {

	private static final Logger log = Logger
			.getLogger(FragmentImportVisitor.class);

	/**
	 * Initializes a import visitor with the given context, type line number and profile.
	 * 
	 * @param context
	 *            passed on to the super class
	 * @param typeLineNumber
	 *            passed on to the super class
	 * @param profile
	 *            passed on to the super class
	 */
	public FragmentImportVisitor(final de.midelor.log4e.Editor.Context context, final int typeLineNumber,
			final de.midelor.log4e.Profiles.Profile profile) {
		super(context, typeLineNumber, profile);
	}

	public boolean visit(final VariableDeclarationFragment variableDeclarationFragment) {
		if (log.isDebugEnabled()) {
			log.debug("visit(VariableDeclarationFragment variableDeclarationFragment) - start"); //$NON-NLS-1$
		}

		boolean returnboolean;
		try {
			returnboolean = beginVisit(variableDeclarationFragment);
		} catch (VisitException e) {
			// remember the failure and stop visiting this node
			lastError = e;

			return false;
		}

		if (accepts(variableDeclarationFragment)) {

			// An accepted fragment that beginVisit rejects is only marked visited, and returning
			// true still lets its children be visited; processFragment and super.visit are
			// skipped.
			if (!returnboolean) {
				setVisited(true);

				return true;
			}

			try {
				process(variableDeclarationFragment);
			} catch (JavaModelException e) {
				// A model failure still hands the fragment to super.visit, whose answer decides
				// descent, and then returns before the end debug log.
				returnboolean = super.visit(variableDeclarationFragment);
				log
						.error(
								"visit(VariableDeclarationFragment variableDeclarationFragment) - end", e); //$NON-NLS-1$

				return returnboolean;
			}
		}

		// Reached for rejected fragments or after successful processing.
		boolean returnboolean2 = super.visit(variableDeclarationFragment);
		if (log.isDebugEnabled()) {
			log.debug("visit(VariableDeclarationFragment variableDeclarationFragment) - end"); //$NON-NLS-1$
		}

		return returnboolean2;
	}
}
