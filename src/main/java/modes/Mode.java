package modes;

/** How an edit is made. */
public enum Mode {
	DEFAULT
}
