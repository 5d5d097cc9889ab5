package app.ids;

// Xml resource ids.
public final class XmlIds {

	/**
	 * Inlined into readers at compile time. Recompile them after changes.
	 */
	public final static int xmlA = 2131623943;
}
