/*
 * Runs one of three manual scenarios, chosen by the first argument. properties opens a
 * RootPropertyPage for a proxied project named by the second argument. profile opens a
 * ProfileNameDialog with that name and the remaining arguments as available projects, and prints
 * the name and chosen projects after OK. Any other value reads a source file, puts the given
 * logger import in place of the first matching one, prints the text, and then runs three visitors
 * on the reparsed text.
 */
package example;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.jface.text.Document;

import app.imports.FragmentImportVisitor;
import app.imports.ImportVisitor;
import app.imports.MethodInvocationVisitor;
import app.imports.VariableDeclarationVisitor;
import de.midelor.log4e.Editor;
import de.midelor.log4e.Profiles;
import de.midelor.log4e.preferences.mappages.ProfileNameDialog;
import de.midelor.log4e.propertypages.RootPropertyPage;

/** Stand-in for the Eclipse workbench: hands the plug-in a project, a document or a shell, as Eclipse would. */
public class Host {

	public static void main(final String[] args) throws Exception {
		if (args[0].equals("properties")) {
			RootPropertyPage page = new RootPropertyPage();
			page.setTitle("Properties for " + args[1]);
			page.setElement((IProject) Proxy.newProxyInstance(Host.class.getClassLoader(),
					new Class<?>[] {IProject.class}, (proxy, method, arguments) -> args[1]));
			PreferenceManager manager = new PreferenceManager();
			manager.addToRoot(new PreferenceNode("properties", page));
			new PreferenceDialog(null, manager).open();
		} else if (args[0].equals("profile")) {
			ProfileNameDialog dialog = new ProfileNameDialog(null, args[1],
					text -> text.isEmpty() ? "The name must not be empty." : null,
					Arrays.copyOfRange(args, 2, args.length), new String[0], false);
			if (dialog.open() == ProfileNameDialog.OK) {
				System.out.println("name=" + dialog.getName() + "\nprojects=" + Arrays.toString(dialog.getSelected()));
			}
		} else {
			Document document = new Document(Files.readString(Path.of(args[1])));
			// In this branch args[1] is the file path, args[2] is the 1-based line of the type and
			// args[3] is the logger class to import.
			int line = Integer.parseInt(args[2]);
			Profiles.Profile profile = new Profiles.Profile();
			profile.setProperty("LOGGER_IMPORT", args[3]);
			Editor.Context context = new Editor.Context(document);
			ImportVisitor importVisitor = new ImportVisitor(context, line, profile);
			context.getCompilationUnit().accept(importVisitor);
			if (importVisitor.getEdit() != null) {
				importVisitor.getEdit().apply(document);
			}
			System.out.println(document.get());
			// The edit changed the document, so it is parsed again, because offsets from the old
			// tree no longer match the text.
			context = new Editor.Context(document);
			for (ImportVisitor visitor : new ImportVisitor[] {new FragmentImportVisitor(context, line, profile),
					new MethodInvocationVisitor(context, line, profile), new VariableDeclarationVisitor(context, line, profile)}) {
				context.getCompilationUnit().accept(visitor);
				System.out.println(visitor.getClass().getSimpleName() + ":");
				visitor.getNodes().forEach(node -> System.out.println("  " + node.toString().trim()));
				System.out.println("  visited=" + visitor.isVisited() + " error="
						+ (visitor.getLastError() == null ? "none" : visitor.getLastError().getMessage()));
			}
		}
	}
}
