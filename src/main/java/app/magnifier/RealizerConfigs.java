package app.magnifier;

import N.S.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of PortConfigurations keyed by name.
 */
public final class RealizerConfigs {
    /**
     * This object is never put in configurations, so getConfiguration("DEFAULT") throws unless a
     * configuration with that name is registered.
     */
    private final PortConfiguration defaultConfiguration = new PortConfiguration("DEFAULT");
    Map configurations = new HashMap();
    Set configurationNames;

    RealizerConfigs() {
        // A live read-only view of the registered names: it reflects later register and remove
        // calls, but callers cannot change the map through it.
        this.configurationNames = Collections.unmodifiableSet(this.configurations.keySet());
    }

    public Map createMap() {
        return new HashMap();
    }

    /**
     * Registering an existing name replaces the entry. Realizers holding the old object keep it
     * until applyConfiguration is called again with that name.
     */
    public void registerConfiguration(String name, Map config) {
        // The map's values are read once here; later changes to config do not reach the registered
        // configuration.
        PortConfiguration configuration = createConfiguration(name, config);
        this.configurations.put(name, configuration);
    }

    /**
     * Returns null for an unknown configuration name and for a type that is not one of the key
     * classes. Types are compared with ==, so a subclass of a key class never matches.
     */
    public Object getByType(String configurationName, Class type) {
        PortConfiguration configuration = (PortConfiguration) this.configurations.get(configurationName);
        if (configuration == null) {
            return null;
        }
        if (type == (DefaultPortRealizer.cachedPaClass == null ? (DefaultPortRealizer.cachedPaClass = DefaultPortRealizer.loadClass("N.S.pa")) : DefaultPortRealizer.cachedPaClass)) {
            return configuration.painter;
        }
        if (type == (DefaultPortRealizer.cachedIjClass == null ? (DefaultPortRealizer.cachedIjClass = DefaultPortRealizer.loadClass("N.S.ij")) : DefaultPortRealizer.cachedIjClass)) {
            return configuration.ijImpl;
        }
        if (type == (DefaultPortRealizer.cachedOaClass == null ? (DefaultPortRealizer.cachedOaClass = DefaultPortRealizer.loadClass("N.S.oA")) : DefaultPortRealizer.cachedOaClass)) {
            return configuration.oaImpl;
        }
        if (type == (DefaultPortRealizer.cachedIsClass == null ? (DefaultPortRealizer.cachedIsClass = DefaultPortRealizer.loadClass("N.S.iS")) : DefaultPortRealizer.cachedIsClass)) {
            return configuration.isImpl;
        }
        if (type == (DefaultPortRealizer.cachedVxClass == null ? (DefaultPortRealizer.cachedVxClass = DefaultPortRealizer.loadClass("N.S.VX")) : DefaultPortRealizer.cachedVxClass)) {
            return configuration.containsTest;
        }
        if (type == (DefaultPortRealizer.cachedJClass == null ? (DefaultPortRealizer.cachedJClass = DefaultPortRealizer.loadClass("N.S.J_")) : DefaultPortRealizer.cachedJClass)) {
            return configuration.intersectionTest;
        }
        if (type == (DefaultPortRealizer.cachedU7Class == null ? (DefaultPortRealizer.cachedU7Class = DefaultPortRealizer.loadClass("N.S.U7")) : DefaultPortRealizer.cachedU7Class)) {
            return configuration.u7Impl;
        }
        if (type == (DefaultPortRealizer.cachedShClass == null ? (DefaultPortRealizer.cachedShClass = DefaultPortRealizer.loadClass("N.S.sh")) : DefaultPortRealizer.cachedShClass)) {
            return configuration.shImpl;
        }
        if (type == (DefaultPortRealizer.cachedRkClass == null ? (DefaultPortRealizer.cachedRkClass = DefaultPortRealizer.loadClass("N.S.Rk")) : DefaultPortRealizer.cachedRkClass)) {
            return configuration.rkImpl;
        }
        if (type == (DefaultPortRealizer.cachedRbClass == null ? (DefaultPortRealizer.cachedRbClass = DefaultPortRealizer.loadClass("N.S.RB")) : DefaultPortRealizer.cachedRbClass)) {
            return configuration.rbImpl;
        }
        if (type == (DefaultPortRealizer.cachedR3Class == null ? (DefaultPortRealizer.cachedR3Class = DefaultPortRealizer.loadClass("N.S.R3")) : DefaultPortRealizer.cachedR3Class)) {
            return configuration.r3Impl;
        }
        if (type == (DefaultPortRealizer.cachedRxClass == null ? (DefaultPortRealizer.cachedRxClass = DefaultPortRealizer.loadClass("N.S.R.x")) : DefaultPortRealizer.cachedRxClass)) {
            return configuration.layouter;
        }
        if (type == (DefaultPortRealizer.cachedVmClass == null ? (DefaultPortRealizer.cachedVmClass = DefaultPortRealizer.loadClass("N.S.vM")) : DefaultPortRealizer.cachedVmClass)) {
            return configuration.vmImpl;
        }
        if (type == (DefaultPortRealizer.cachedJpClass == null ? (DefaultPortRealizer.cachedJpClass = DefaultPortRealizer.loadClass("N.S.JP")) : DefaultPortRealizer.cachedJpClass)) {
            return configuration.jpImpl;
        }
        if (type == (DefaultPortRealizer.cachedPeClass == null ? (DefaultPortRealizer.cachedPeClass = DefaultPortRealizer.loadClass("N.S.pe")) : DefaultPortRealizer.cachedPeClass)) {
            return configuration.peImpl;
        }
        if (type == (DefaultPortRealizer.cachedUhClass == null ? (DefaultPortRealizer.cachedUhClass = DefaultPortRealizer.loadClass("N.S.Uh")) : DefaultPortRealizer.cachedUhClass)) {
            return configuration.uhImpl;
        }
        if (type == (DefaultPortRealizer.cachedKClass == null ? (DefaultPortRealizer.cachedKClass = DefaultPortRealizer.loadClass("N.S.K")) : DefaultPortRealizer.cachedKClass)) {
            return configuration.kImpl;
        }
        // Null here means the type is not a key class; a matching key with nothing bound also
        // returns null, from the field.
        return null;
    }

    PortConfiguration getDefaultConfiguration() {
        return this.defaultConfiguration;
    }

    /**
     * Unlike getByType, an unknown name throws IllegalArgumentException instead of returning null.
     */
    PortConfiguration getConfiguration(String configurationName) {
        PortConfiguration configuration = (PortConfiguration) this.configurations.get(configurationName);
        if (configuration == null) {
            throw new IllegalArgumentException(
                    "Given configuration for GenericNodeRealizer does not exist: \"" + configurationName + "\"");
        }
        return configuration;
    }

    /**
     * An unknown name throws before the realizer is touched. The identity check means re-applying
     * the same configuration object skips the JP hook, configurationChanged and repaint.
     */
    public void applyConfiguration(DefaultPortRealizer realizer, String configurationName) {
        PortConfiguration configuration = this.getConfiguration(configurationName);
        if (realizer.configuration != configuration) {
            realizer.configuration = configuration;
            applyToRealizer(realizer);
        }
    }

    public Set getConfigurationNames() {
        return this.configurationNames;
    }

    /**
     * Realizers that already reference the removed configuration keep using it. Removing an
     * unknown name does nothing.
     */
    public void removeConfiguration(String configurationName) {
        this.configurations.remove(configurationName);
    }

    /**
     * The JP hook runs first, so configurationChanged and repaint see the configured realizer. A
     * null jpImpl skips only the hook.
     */
    static void applyToRealizer(DefaultPortRealizer realizer) {
        if (realizer.configuration.jpImpl != null) {
            realizer.configuration.jpImpl.configure(realizer);
        }
        realizer.configurationChanged();
        realizer.repaint();
    }

    /**
     * Always replaces and re-applies, even if an equal configuration is already set. The result is
     * not registered, so its name cannot be looked up with getConfiguration.
     */
    static void setConfigurationFrom(DefaultPortRealizer realizer, String configurationName, Map config) {
        realizer.configuration = createConfiguration(configurationName, config);
        applyToRealizer(realizer);
    }

    /**
     * Keys missing from config leave their field null. A value of the wrong type under a key fails
     * here with ClassCastException.
     */
    private static PortConfiguration createConfiguration(String name, Map config) {
        PortConfiguration configuration = new PortConfiguration(name);
        configuration.painter = (pa) config.get(DefaultPortRealizer.cachedPaClass == null ? (DefaultPortRealizer.cachedPaClass = DefaultPortRealizer.loadClass("N.S.pa")) : DefaultPortRealizer.cachedPaClass);
        configuration.ijImpl = (ij) config.get(DefaultPortRealizer.cachedIjClass == null ? (DefaultPortRealizer.cachedIjClass = DefaultPortRealizer.loadClass("N.S.ij")) : DefaultPortRealizer.cachedIjClass);
        configuration.oaImpl = (oA) config.get(DefaultPortRealizer.cachedOaClass == null ? (DefaultPortRealizer.cachedOaClass = DefaultPortRealizer.loadClass("N.S.oA")) : DefaultPortRealizer.cachedOaClass);
        configuration.isImpl = (iS) config.get(DefaultPortRealizer.cachedIsClass == null ? (DefaultPortRealizer.cachedIsClass = DefaultPortRealizer.loadClass("N.S.iS")) : DefaultPortRealizer.cachedIsClass);
        configuration.containsTest = (VX) config.get(DefaultPortRealizer.cachedVxClass == null ? (DefaultPortRealizer.cachedVxClass = DefaultPortRealizer.loadClass("N.S.VX")) : DefaultPortRealizer.cachedVxClass);
        configuration.intersectionTest = (J_) config.get(DefaultPortRealizer.cachedJClass == null ? (DefaultPortRealizer.cachedJClass = DefaultPortRealizer.loadClass("N.S.J_")) : DefaultPortRealizer.cachedJClass);
        configuration.u7Impl = (U7) config.get(DefaultPortRealizer.cachedU7Class == null ? (DefaultPortRealizer.cachedU7Class = DefaultPortRealizer.loadClass("N.S.U7")) : DefaultPortRealizer.cachedU7Class);
        configuration.shImpl = (sh) config.get(DefaultPortRealizer.cachedShClass == null ? (DefaultPortRealizer.cachedShClass = DefaultPortRealizer.loadClass("N.S.sh")) : DefaultPortRealizer.cachedShClass);
        configuration.rkImpl = (Rk) config.get(DefaultPortRealizer.cachedRkClass == null ? (DefaultPortRealizer.cachedRkClass = DefaultPortRealizer.loadClass("N.S.Rk")) : DefaultPortRealizer.cachedRkClass);
        configuration.rbImpl = (RB) config.get(DefaultPortRealizer.cachedRbClass == null ? (DefaultPortRealizer.cachedRbClass = DefaultPortRealizer.loadClass("N.S.RB")) : DefaultPortRealizer.cachedRbClass);
        configuration.r3Impl = (R3) config.get(DefaultPortRealizer.cachedR3Class == null ? (DefaultPortRealizer.cachedR3Class = DefaultPortRealizer.loadClass("N.S.R3")) : DefaultPortRealizer.cachedR3Class);
        configuration.layouter = (N.S.R.x) config.get(DefaultPortRealizer.cachedRxClass == null ? (DefaultPortRealizer.cachedRxClass = DefaultPortRealizer.loadClass("N.S.R.x")) : DefaultPortRealizer.cachedRxClass);
        configuration.vmImpl = (vM) config.get(DefaultPortRealizer.cachedVmClass == null ? (DefaultPortRealizer.cachedVmClass = DefaultPortRealizer.loadClass("N.S.vM")) : DefaultPortRealizer.cachedVmClass);
        configuration.jpImpl = (JP) config.get(DefaultPortRealizer.cachedJpClass == null ? (DefaultPortRealizer.cachedJpClass = DefaultPortRealizer.loadClass("N.S.JP")) : DefaultPortRealizer.cachedJpClass);
        configuration.peImpl = (pe) config.get(DefaultPortRealizer.cachedPeClass == null ? (DefaultPortRealizer.cachedPeClass = DefaultPortRealizer.loadClass("N.S.pe")) : DefaultPortRealizer.cachedPeClass);
        configuration.uhImpl = (Uh) config.get(DefaultPortRealizer.cachedUhClass == null ? (DefaultPortRealizer.cachedUhClass = DefaultPortRealizer.loadClass("N.S.Uh")) : DefaultPortRealizer.cachedUhClass);
        configuration.kImpl = (K) config.get(DefaultPortRealizer.cachedKClass == null ? (DefaultPortRealizer.cachedKClass = DefaultPortRealizer.loadClass("N.S.K")) : DefaultPortRealizer.cachedKClass);
        return configuration;
    }
}
