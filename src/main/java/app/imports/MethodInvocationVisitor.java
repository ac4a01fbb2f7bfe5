package app.imports;

import app.core.DocumentContext;
import app.model.ClassContext;
import common.ImportException;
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
	 * @param document
	 * 		passed on to the superclass
	 * @param locationToAdd
	 * 		passed on to the superclass
	 * @param classContext
	 * 		passed on to the superclass
	 */
	public MethodInvocationVisitor(final DocumentContext document,
								   final int locationToAdd,
								   final ClassContext classContext) {
		super(document, locationToAdd, classContext);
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
			result = checkInvocation(methodInvocation);
		} catch (ImportException e) {
			importException = e;
			return false;
		}

		if (checker.isImportCall(methodInvocation)) {
			if (!result) {
				// An import call that fails the check is only marked handled; the superclass visit
				// is skipped, yet children are still visited.
				setHandled(true);
				return true;
			}

			try {
				processInvocation(methodInvocation);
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
