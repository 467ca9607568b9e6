/*
 * Bundles one slot per handler type under a fixed name; ProfiledView keeps one such profile per
 * view.
 */
package app.magnifier;

/**
 * A named set of handlers, one per handler type, filled by ProfileRegistry.loadProfile.
 */
final class Profile {
	final String name;
	/**
	 * Each handler slot starts null and can be set by any class in the package.
	 */
	HitTester hitTester;
	ItemPainter itemPainter;
	BoundsCalculator boundsCalculator;
	SelectionPainter selectionPainter;
	ArrowPainter arrowPainter;
	PathCalculator pathCalculator;
	HighlightPainter highlightPainter;
	LabelHandler labelHandler;
	PortHandler portHandler;
	CopyHandler copyHandler;
	BendHandler bendHandler;
	ContainsTester containsTester;
	IntersectionTester intersectionTester;
	ProfileInitializer initializer;
	SerializationHandler serializationHandler;
	ClipHandler clipHandler;

	Profile(String name) {
		this.name = name;
	}
}
