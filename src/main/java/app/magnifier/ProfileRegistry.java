package app.magnifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named profiles. A profile is a set of handler objects,
 * keyed by their type, that is applied to a ProfiledView by
 * <b>applyProfile</b>.
 *
 */
public final class ProfileRegistry {
	/**
	 * The profile returned by getDefaultProfile.
	 */
	private final Profile defaultProfile = new Profile("DEFAULT");
	/**
	 * All registered profiles, keyed by name.
	 *
	 */
	Map profiles = new HashMap();
	/**
	 * Set of Strings, the names of the various profiles.
	 */
	Set profileNames;
	
	/**
	 * The constructor is package-private: ProfiledView creates the registry. The default
	 * profile gets only a bend handler and a path calculator here, the two handlers loadProfile
	 * insists on.
	 */
	ProfileRegistry() {
		defaultProfile.bendHandler = new DefaultBendHandler();
		defaultProfile.pathCalculator = new DefaultPathCalculator();
		// This is a live read-only view of the map's keys. It follows later loads and removals
		// without being rebuilt, as long as the profiles field keeps the same map.
		profileNames = Collections.unmodifiableSet(profiles.keySet());
	}
	/**
	 * @return A Map holding a default bend handler and path calculator, keyed by their types.
	 */
	public Map createDefaultHandlers() {
		// Each call builds new handler instances, so callers can change the returned map without
		// affecting other calls.
		Map result = new HashMap();
		result.put(BendHandler.class, new DefaultBendHandler());
		result.put(PathCalculator.class, new DefaultPathCalculator());
		return result;
	}
	/**
	 * @param profileName
	 *        The name of the new Profile.
	 * @param handlers
	 *        A Map of handler objects, keyed by their types.
	 * @throws IllegalArgumentException
	 *         If the path calculator or the bend handler is missing.
	 *
	 */
	public void loadProfile(String profileName, Map handlers) {
		// Types missing from the map are stored as null. Keys other than the listed types are
		// ignored.
		Profile profile = new Profile(profileName);
		profile.hitTester = (HitTester) handlers.get(HitTester.class);
		profile.itemPainter = (ItemPainter) handlers.get(ItemPainter.class);
		profile.boundsCalculator = (BoundsCalculator) handlers.get(BoundsCalculator.class);
		profile.selectionPainter = (SelectionPainter) handlers.get(SelectionPainter.class);
		profile.arrowPainter = (ArrowPainter) handlers.get(ArrowPainter.class);
		profile.pathCalculator = (PathCalculator) handlers.get(PathCalculator.class);
		profile.highlightPainter = (HighlightPainter) handlers.get(HighlightPainter.class);
		profile.labelHandler = (LabelHandler) handlers.get(LabelHandler.class);
		profile.portHandler = (PortHandler) handlers.get(PortHandler.class);
		profile.copyHandler = (CopyHandler) handlers.get(CopyHandler.class);
		profile.bendHandler = (BendHandler) handlers.get(BendHandler.class);
		profile.containsTester = (ContainsTester) handlers.get(ContainsTester.class);
		profile.intersectionTester = (IntersectionTester) handlers.get(IntersectionTester.class);
		profile.initializer = (ProfileInitializer) handlers.get(ProfileInitializer.class);
		profile.serializationHandler = (SerializationHandler) handlers.get(SerializationHandler.class);
		profile.clipHandler = (ClipHandler) handlers.get(ClipHandler.class);
		// Both checks run only after every lookup, and the profile is stored only if both pass. A
		// failed load leaves the registry unchanged.
		if (profile.pathCalculator == null) {
			throw new IllegalArgumentException("Need PathCalculator instance!");
		}
		if (profile.bendHandler == null) {
			throw new IllegalArgumentException("Need BendHandler instance!");
		}
		// Loading an existing name replaces the earlier profile. Views already holding the old
		// profile keep it until applyProfile runs again.
		profiles.put(profileName, profile);
	}
	
	/**
	 * @param profileName
	 *        Name of existing Profile.
	 * 
	 * @param type
	 *        The type under which the handler is stored in the profile.
	 * @return The profile's handler for the type, or null if there is none.
	 *
	 */

	public Object getHandler(String profileName, Class type) {
		// Both an unknown profile name and an unlisted type return null. Lookup compares class
		// identity, so a subtype's class returns null.
		Profile profile = (Profile) profiles.get(profileName);
		if (profile == null) {
			return null;
		}
		if (type == HitTester.class) {
			return profile.hitTester;
		}
		if (type == ItemPainter.class) {
			return profile.itemPainter;
		}
		if (type == BoundsCalculator.class) {
			return profile.boundsCalculator;
		}
		if (type == SelectionPainter.class) {
			return profile.selectionPainter;
		}
		if (type == ArrowPainter.class) {
			return profile.arrowPainter;
		}
		if (type == PathCalculator.class) {
			return profile.pathCalculator;
		}
		if (type == HighlightPainter.class) {
			return profile.highlightPainter;
		}
		if (type == LabelHandler.class) {
			return profile.labelHandler;
		}
		if (type == PortHandler.class) {
			return profile.portHandler;
		}
		if (type == CopyHandler.class) {
			return profile.copyHandler;
		}
		if (type == BendHandler.class) {
			return profile.bendHandler;
		}
		if (type == ContainsTester.class) {
			return profile.containsTester;
		}
		if (type == IntersectionTester.class) {
			return profile.intersectionTester;
		}
		if (type == ProfileInitializer.class) {
			return profile.initializer;
		}
		if (type == SerializationHandler.class) {
			return profile.serializationHandler;
		}
		if (type == ClipHandler.class) {
			return profile.clipHandler;
		}

		return null;
	}

	/**
	 * @return The "DEFAULT" profile, which is not part of the registered profiles.
	 *
	 */
	Profile getDefaultProfile() {
		return defaultProfile;
	}
	/**
	 * @param inProfiledView
	 *        The ProfiledView to apply the profile to.
	 * @param profileName
	 *        The name of the profile.
	 * @throws IllegalArgumentException
	 *         If a sought Profile does not exist.
	 *
	 */
	public void applyProfile(ProfiledView inProfiledView, String profileName) {
		// The default profile is not in this map, so "DEFAULT" fails here unless a profile was
		// loaded under that name.
		Profile profile = (Profile) profiles.get(profileName);
		if (profile == null) {
			throw new IllegalArgumentException();
		}
		else {
			// Applying the profile the view already holds does nothing: no initializer runs and no
			// refresh happens.
			if (ProfiledView.getProfile(inProfiledView) != profile) {
				ProfiledView.setProfile(inProfiledView, profile);
				// The initializer runs after the profile is set on the view, so it sees the new
				// profile. The refresh comes last.
				if (ProfiledView.getProfile(inProfiledView).initializer != null) {
					ProfiledView.getProfile(inProfiledView).initializer.initialize(inProfiledView);
				}
				inProfiledView.refresh();
			}
		}
	}
	/**
	 * An unmodifiable view of the profile names.
	 *
	 */
	public Set getProfileNames() {
		return profileNames;
	}
	/**
	 * Remove Profile matching profileName.
	 * @param profileName The name of the Profile to remove.
	 */
	public void removeProfile(String profileName) {
		// An unknown name is ignored. Views already using the removed profile keep it.
		profiles.remove(profileName);
	}
}
