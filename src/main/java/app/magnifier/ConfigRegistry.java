package app.magnifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The configuration registry holds named configurations, which are bundles
 * of style data, and applies them to styled elements.
 */
public final class ConfigRegistry {

  /** the default key-value pairs for configurations. */
  private final Map defaults;

  /** maps configuration names to StyleBundle objects.
   * Contents: String -&gt; StyleBundle
   */
  Map configs = new HashMap();
  
  /** unmodifiable view of the configuration names. */
  Set configNames = Collections.unmodifiableSet(configs.keySet());
  
  
  /**
   * Creates a new configuration registry with the indicated defaults.
   * Not accessible externally.
   * @param defaults  the defaults for the input to register()
   */
  ConfigRegistry(Map defaults) {
    // The map is kept by reference. Later changes to it affect bundles registered afterwards, and
    // copyDefaults returns those changes too.
    this.defaults = defaults;
  }
  
  
  /**
   * Retrieves a fresh copy of the default key-value pairs, usable for the
   * generation of configuration descriptions.
   * The caller gets a newly allocated copy, not a reference to an internal.
   * Consequently, you are free to change the map, register, and then discard it.
   */
  public Map copyDefaults() {
    // The copy is shallow: the keys and values are the same objects as in the defaults.
    final Map copy = new HashMap();
    copy.putAll(defaults);
    return copy;
  }
  
  
  /**
   * Registers a configuration.
   * The easiest way to generate a configuration
   * to pass to this method is to obtain the defaults
   * using {@link #copyDefaults}, and replace the values
   * for your keys of interest.
   * @param description the name of the configuration; must not be null.
   * @param config the data of the configuration, a <code>Class -&gt; XYZ</code> map,
   *        keyed by the style classes.
   */
  public void register(String description, Map config) {
    if (description == null) {
      throw new NullPointerException("description");
    }
    // Defaults are read now. Later changes to the defaults map do not alter this bundle.
    StyleBundle bundle = new StyleBundle(config, defaults, description);

    // Re-registering a name replaces its bundle. Elements that already hold the old bundle keep it
    // until apply runs again.
    configs.put(description, bundle);
  }


  /**
   * Applies a configuration to a styled element.
   *
   * @param configName  the description of the configuration to
   *              set. Passing null here resets the styled element
   *              to its default configuration.
   * @throws IllegalArgumentException if the configuration is not registered.
   */
  public void apply(Styled style, String configName) {
    if (configName == null) {
      // reset to default
      // The default comes from the element itself, not from the registry.
      style.styleBundle = style.getDefaultBundle();
    } else {
      // The following lookup may return null, resulting in an exception
      StyleBundle configStyle = (StyleBundle) configs.get(configName);
      if (configStyle == null) {
        throw new IllegalArgumentException("Unregistered configuration: " + configName);
      }
      // Invalidate and repaint below run even when the bundle is unchanged.
      if (style.styleBundle != configStyle) {
        style.styleBundle = configStyle;
      }
    }
    
    style.invalidate();
    style.repaint();
  }
  
  
  /**
   * Live view: it reflects later register and unregister calls and rejects changes.
   */
  public Set getNames() {
    return this.configNames;
  }
  
  
  /**
   * Deletes a configuration. There is no check for elements
   * still using it.
   * @param description the key of the configuration to delete.
   */
  public void unregister(String description) {
    // Unknown names are ignored. Elements that were applied earlier keep their bundle reference.
    configs.remove(description);
  }


  /** Gets a style component of a registered configuration.
   *
   * @param description    the configuration to retrieve from.
   *                       An unregistered name results in a null return.
   * @param styleClass one of
   *              <code>StyleSheet</code>, <code>ShapePainter</code>,
   *              <code>Serializer</code>, <code>ColorScheme</code>,
   *              <code>Layout</code>.
   *
   * @return the component bound to the requested class in the
   * configuration <code>description</code>, or <code>null</code>.
   */
  public Object get(String description, Class styleClass) {
    StyleBundle config = (StyleBundle) configs.get(description);
    if (config == null) {
      return null;
    }

    // Classes are compared by identity, so subclasses or interfaces of these types return null.
    if (StyleSheet.class == styleClass) {
      return config.styleSheet;
    }
    if (ShapePainter.class == styleClass) {
      return config.painter;
    }
    if (Serializer.class == styleClass) {
      return config.serializer;
    }
    if (ColorScheme.class == styleClass) {
      return config.colorScheme;
    }
    if (Layout.class == styleClass) {
      return config.layout;
    }

    return null;
  }
}
