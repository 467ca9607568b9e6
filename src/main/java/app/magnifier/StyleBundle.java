package app.magnifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Internal helper class of the configuration registry.
 * An instance of this class represents one registered configuration.
 */
final class StyleBundle {

	/** the painter for this configuration. */
	final ShapePainter painter;

	/** the style sheet for this configuration. */
	final StyleSheet styleSheet;
  
	final ColorScheme colorScheme;
  
	final Serializer serializer;
  
	final Layout layout;

	/** the description of this configuration.
	 * @see ConfigRegistry#register
	 */
	final String description;


	/**
	 * The only constructor for a configuration description.
	 * @param config    the specific data in key-value pairs
	 * @param defaults  key-value pairs, used as defaults for the painter
	 *                  and the style sheet if missing in argument <code>config</code>
	 * @param description  the <code>description</code> as
	 *                  passed to {@link ConfigRegistry#register}.
	 */
	public StyleBundle(Map config, Map defaults, String description) {
		// Defaults go in first so that keys present in config override them. Neither map may be
		// null.
		Map bothMaps = new HashMap();
		bothMaps.putAll(defaults); // first, the defaults
		bothMaps.putAll(config);   // overwrite with override

		// A value stored under the wrong type throws ClassCastException here.
		this.painter    = (ShapePainter)                bothMaps.get(ShapePainter.class);
		this.styleSheet = (StyleSheet)                  bothMaps.get(StyleSheet.class);
		// These three come from config only. A missing key leaves them null; the defaults are not
		// consulted.
		this.colorScheme= (ColorScheme)                config.get(ColorScheme.class);
		this.serializer  = (Serializer)        config.get(Serializer.class);
		this.layout     = (Layout)                     config.get(Layout.class);
		this.description=description;
	}
}
