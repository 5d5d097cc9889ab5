/*
 * Three animator ids as int literals, which javac copies into every class that reads them.
 */
package app.ids;

// Animator resource ids.
public final class AnimatorIds {

	public final static int primaryId = 2131034116;

	public final static int secondaryId = 2131034117;

	public final static int tertiaryId = 2131034120;
}
