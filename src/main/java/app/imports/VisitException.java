package app.imports;

/** Thrown when a visit cannot start, e.g. when no type is declared at its line. */
public class VisitException extends Exception {

	private static final long serialVersionUID = 1L;

	public VisitException(final String message) {
		super(message);
	}
}
