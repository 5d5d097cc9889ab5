package app.ids;

// Layout resource ids.
public final class LayoutIds {

	/**
	 * Constant literal, so javac inlines it. Recompile readers after any change.
	 */
	public final static int layoutA = 2131427336;

	public final static int layoutB = 2131427337;
}
