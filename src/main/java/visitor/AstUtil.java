package visitor;

import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ImportDeclaration;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.text.edits.ReplaceEdit;

import de.midelor.log4e.Profiles;
import modes.Mode;

/** Helpers for the syntax tree. */
public final class AstUtil {

	private AstUtil() {
	}

	/** @return the imported name */
	public static String getImportName(final ImportDeclaration node) {
		return node.getName().getFullyQualifiedName();
	}

	/** @return an edit that puts loggerImport in place of the import's name */
	public static ReplaceEdit createEdit(final ImportDeclaration node, final CompilationUnit compilationUnit,
			final int offset, final TypeDeclaration type, final String loggerImport,
			final Profiles.Profile profile, final Mode mode, final boolean preview) {
		return new ReplaceEdit(node.getName().getStartPosition(), node.getName().getLength(), loggerImport);
	}
}
