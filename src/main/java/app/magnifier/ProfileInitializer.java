package app.magnifier;

/**
 * A profile handler (see ProfileRegistry): prepares a view once its profile is applied.
 */
public interface ProfileInitializer {
	/** Called by applyProfile after the profile is set on the view, before the refresh. */
	void initialize(ProfiledView view);
}
