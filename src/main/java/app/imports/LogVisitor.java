package app.imports;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTVisitor;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.MethodInvocation;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationStatement;
import org.eclipse.text.edits.TextEdit;

import de.midelor.log4e.Editor;
import de.midelor.log4e.Profiles;
import de.midelor.log4e.preferences.Preferences;

/** Base of the visitors that find the logger uses of the type declared at a given line. */
public abstract class LogVisitor extends ASTVisitor {

	protected final CompilationUnit compilationUnit;

	protected final int offset;

	protected final Profiles.Profile options;

	protected TextEdit edit;

	protected VisitException lastError;

	private final int typeLineNumber;

	private boolean visited;

	private final List<ASTNode> nodes = new ArrayList<ASTNode>();

	protected LogVisitor(final Editor.Context context, final int typeLineNumber, final Profiles.Profile profile) {
		this.compilationUnit = context.getCompilationUnit();
		this.typeLineNumber = typeLineNumber;
		this.offset = compilationUnit.getPosition(typeLineNumber, 0);
		this.options = profile;
	}

	/** @return the top-level type whose source range holds the offset, or null */
	public TypeDeclaration getTypeDeclaration() {
		for (Object type : compilationUnit.types()) {
			final ASTNode node = (ASTNode) type;
			if (type instanceof TypeDeclaration && node.getStartPosition() <= offset
					&& offset < node.getStartPosition() + node.getLength()) {
				return (TypeDeclaration) type;
			}
		}
		return null;
	}

	/** @return whether the node lies inside the type; throws when no type is declared at the line */
	protected boolean beginVisit(final ASTNode node) throws VisitException {
		final TypeDeclaration type = getTypeDeclaration();
		if (type == null) {
			throw new VisitException("No type declared at line " + typeLineNumber);
		}
		return type.getStartPosition() <= node.getStartPosition()
				&& node.getStartPosition() + node.getLength() <= type.getStartPosition() + type.getLength();
	}

	/** @return whether the node uses one of the logger classes of the LOGGER_IMPORTS preference */
	protected boolean accepts(final ASTNode node) {
		Object used = null;
		if (node instanceof MethodInvocation) {
			used = ((MethodInvocation) node).getExpression();
		} else if (node instanceof VariableDeclarationStatement) {
			used = ((VariableDeclarationStatement) node).getType();
		} else if (node.getParent() instanceof FieldDeclaration) {
			used = ((FieldDeclaration) node.getParent()).getType();
		} else if (node.getParent() instanceof VariableDeclarationStatement) {
			used = ((VariableDeclarationStatement) node.getParent()).getType();
		}
		final String[] loggerImports = Preferences.getPreferences().getPreferenceStore().getStringArray("LOGGER_IMPORTS");
		if (used == null || loggerImports == null) {
			return false;
		}
		for (String loggerImport : loggerImports) {
			if (loggerImport != null && simpleName(loggerImport).equals(simpleName(used.toString()))) {
				return true;
			}
		}
		return false;
	}

	private static String simpleName(final String name) {
		return name.substring(name.lastIndexOf('.') + 1);
	}

	protected void setVisited(final boolean visited) {
		this.visited = visited;
	}

	/** @return whether an accepted node was found outside the type */
	public boolean isVisited() {
		return visited;
	}

	/** Records an accepted node of the type. */
	protected void process(final ASTNode node) throws JavaModelException {
		nodes.add(node);
	}

	public TextEdit getEdit() {
		return edit;
	}

	/** @return the failure that stopped the last visit, or null */
	public VisitException getLastError() {
		return lastError;
	}

	public List<ASTNode> getNodes() {
		return nodes;
	}
}
