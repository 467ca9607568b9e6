package app.magnifier;

/**
 * A view element whose handlers come from a profile (see {@link #getProfileRegistry}). It starts
 * with the registry's default profile.
 */
public class ProfiledView extends Styled {

	private static final ProfileRegistry REGISTRY = new ProfileRegistry();

	private Profile profile = REGISTRY.getDefaultProfile();

	/** The registry of the profiles that can be applied to views. */
	public static ProfileRegistry getProfileRegistry() {
		return REGISTRY;
	}

	static Profile getProfile(ProfiledView view) {
		return view.profile;
	}

	static void setProfile(ProfiledView view, Profile profile) {
		view.profile = profile;
	}

	/** Invalidates and repaints the view after its profile changed. */
	public void refresh() {
		invalidate();
		repaint();
	}
}
