package app.imports;

import de.midelor.log4e.Editor;
import de.midelor.log4e.Profiles;
import org.apache.log4j.Logger;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.MethodInvocation;

/**
 * Visits nodes of type <code>MethodInvocation</code> and processes the
 * invocations accepted by the checker.
 */
public class MethodInvocationVisitor extends ImportVisitor {
	private static final Logger LOG = Logger.getLogger(MethodInvocationVisitor.class);

	/**
	 * Creates a new instance.
	 *
	 * @param context
	 * 		passed on to the superclass
	 * @param typeLineNumber
	 * 		passed on to the superclass
	 * @param profile
	 * 		passed on to the superclass
	 */
	public MethodInvocationVisitor(final Editor.Context context,
								   final int typeLineNumber,
								   final Profiles.Profile profile) {
		super(context, typeLineNumber, profile);
	}

	/**
	 * Checks the invocation and processes it when the checker accepts it.
	 * A failed check is stored and stops the visit of this node.
	 *
	 * @param methodInvocation
	 * 		to check
	 * @return whether the children of the node should be visited
	 */
	@Override
	public boolean visit(final MethodInvocation methodInvocation) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("visit(MethodInvocation methodInvocation) - start"); //$NON-NLS-1$
		}

		boolean result;
		try {
			// The check runs on every invocation, before the import-call test, so its failure is
			// stored even for calls that are not import calls.
			result = beginVisit(methodInvocation);
		} catch (VisitException e) {
			lastError = e;
			return false;
		}

		if (accepts(methodInvocation)) {
			if (!result) {
				// An import call that fails the check is only marked visited; the superclass visit
				// is skipped, yet children are still visited.
				setVisited(true);
				return true;
			}

			try {
				process(methodInvocation);
			} catch (JavaModelException e) {
				// A model failure is only logged, not stored like an import failure, and the
				// superclass result is still returned.
				boolean visit = super.visit(methodInvocation);
				LOG.error("visit(MethodInvocation methodInvocation) - end", e); //$NON-NLS-1$
				return visit;
			}
		}

		boolean visit = super.visit(methodInvocation);
		if (LOG.isDebugEnabled()) {
			LOG.debug("visit(MethodInvocation methodInvocation) - end"); //$NON-NLS-1$
		}
		return visit;
	}
}
