/*
 * Parses a JFace document's whole text into a JDT compilation unit once, when a Context is built,
 * and keeps the document and the tree together. Visitors then work on the tree, and edits built
 * from its offsets are applied back to that same document.
 */
package de.midelor.log4e;

import java.util.Map;

import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jface.text.IDocument;

/** The Java editor's side of the plug-in. */
public final class Editor {

	private Editor() {
	}

	/** A document and its parsed compilation unit. */
	public static class Context {

		private final IDocument document;

		private final CompilationUnit compilationUnit;

		public Context(final IDocument document) {
			this.document = document;
			final ASTParser parser = ASTParser.newParser(AST.getJLSLatest());
			// The parser is set to the latest JLS level, and the compliance options are raised to
			// the latest supported Java version, so newer syntax in the document parses.
			final Map<String, String> compilerOptions = JavaCore.getOptions();
			JavaCore.setComplianceOptions(JavaCore.latestSupportedJavaVersion(), compilerOptions);
			parser.setCompilerOptions(compilerOptions);
			parser.setKind(ASTParser.K_COMPILATION_UNIT);
			parser.setSource(document.get().toCharArray());
			this.compilationUnit = (CompilationUnit) parser.createAST(null);
		}

		public IDocument getDocument() {
			return document;
		}

		public CompilationUnit getCompilationUnit() {
			return compilationUnit;
		}
	}
}
