/*
 * Checks the import visitors against one parsed source that holds two logger imports and two
 * classes. Each test builds a visitor for the first class's declaration line or for an import
 * line, lets the compilation unit accept it, and compares the recorded nodes, trimmed and joined
 * with a bar, together with the visitor's flags, edit or error.
 */
package app.imports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.stream.Collectors;

import org.eclipse.jface.text.Document;
import org.junit.Test;

import de.midelor.log4e.Editor;
import de.midelor.log4e.Profiles;

public class VisitorsTest {

	/**
	 * A has a Logger field, a Logger local and a call on the field. B lies outside A and declares
	 * another Logger field, so the visitors also meet logger uses outside the chosen type.
	 */
	private final Document document = new Document("package p;\n"
			+ "import org.apache.commons.logging.Log;\n"
			+ "import org.apache.log4j.Logger;\n"
			+ "class A {\n"
			+ "  static final Logger log = Logger.getLogger(A.class);\n"
			+ "  void run() { Logger local = log; log.debug(\"x\"); }\n"
			+ "}\n"
			+ "class B { Logger other = Logger.getLogger(B.class); }\n");

	private final Editor.Context context = new Editor.Context(document);

	private final Profiles.Profile profile = new Profiles.Profile();

	public VisitorsTest() {
		profile.setProperty("LOGGER_IMPORT", "org.slf4j.Logger");
	}

	private String visit(final ImportVisitor visitor) {
		visitor.compilationUnit.accept(visitor);
		return visitor.getNodes().stream().map(node -> node.toString().trim()).collect(Collectors.joining("|"));
	}

	@Test
	public void firstLoggerImportIsReplaced() throws Exception {
		final ImportVisitor visitor = new ImportVisitor(context, 4, profile);
		visit(visitor);
		assertTrue(visitor.isImportFound());
		// Only the name of the commons-logging import, the first one matching LOGGER_IMPORTS, is
		// replaced by the profile's org.slf4j.Logger. The log4j import after it stays.
		visitor.getEdit().apply(document);
		assertTrue(document.get().contains("import org.slf4j.Logger;\nimport org.apache.log4j.Logger;\n"));
	}

	@Test
	public void noLoggerImportNoEdit() {
		final ImportVisitor visitor = new ImportVisitor(new Editor.Context(new Document("import java.util.List;\nclass A {}\n")), 2, profile);
		visit(visitor);
		assertFalse(visitor.isImportFound());
		assertNull(visitor.getEdit());
	}

	@Test
	public void fragmentsOfTheTypeAreRecordedAndOthersSetVisited() {
		final ImportVisitor visitor = new FragmentImportVisitor(context, 4, profile);
		// Both fragments in A are recorded in source order. B's Logger field lies outside A, so it
		// only sets visited.
		assertEquals("log=Logger.getLogger(A.class)|local=log", visit(visitor));
		assertTrue(visitor.isVisited());
	}

	@Test
	public void loggerClassCallsAreRecordedButNotCallsOnTheLogger() {
		// log.debug does not count, because its expression is log and that simple name matches no
		// logger class. B's getLogger call is left out because it lies outside A.
		assertEquals("Logger.getLogger(A.class)", visit(new MethodInvocationVisitor(context, 4, profile)));
	}

	@Test
	public void loggerVariableDeclarationIsRecorded() {
		final ImportVisitor visitor = new VariableDeclarationVisitor(context, 4, profile);
		assertEquals("Logger local=log;", visit(visitor));
		assertFalse(visitor.isVisited());
	}

	@Test
	public void lineWithoutTypeStopsTheVisit() {
		final ImportVisitor visitor = new VariableDeclarationVisitor(context, 2, profile);
		assertEquals("", visit(visitor));
		// This line holds an import, so no top-level type covers its offset and the visit records
		// nothing.
		assertEquals("No type declared at line 2", visitor.getLastError().getMessage());
	}
}
