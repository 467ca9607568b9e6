/*
 * Keeps a registry of named port configurations, each built by copying seventeen class-keyed
 * entries out of a map into a PortConfiguration. Callers register a map under a name and then
 * attach it to a DefaultPortRealizer by name with applyConfiguration, or build an unregistered one
 * directly with setConfigurationFrom. Both paths end in applyToRealizer, which lets the JP entry
 * configure the realizer before it is notified and repainted. getByType reads a single entry back
 * by its class key.
 */
package app.magnifier;

import N.S.*;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigs {
    /**
     * Named DEFAULT but never put into the map, so name lookups for DEFAULT fail unless a
     * configuration is registered under that name.
     */
    private final PortConfiguration defaultConfiguration = new PortConfiguration("DEFAULT");
    Map configurations = new HashMap();
    Set configurationNames;

    RealizerConfigs() {
        // A read-only live view of the map's keys, so it follows later register and remove calls.
        this.configurationNames = Collections.unmodifiableSet(this.configurations.keySet());
    }

    public Map createMap() {
        return new HashMap();
    }

    public void registerConfiguration(String name, Map config) {
        PortConfiguration configuration = createConfiguration(name, config);
        // Registering an existing name replaces its configuration; realizers already holding the
        // old one keep it.
        this.configurations.put(name, configuration);
    }

    public Object getByType(String configurationName, Class type) {
        PortConfiguration configuration = (PortConfiguration) this.configurations.get(configurationName);
        if (configuration == null) {
            return null;
        }
        // Keys are matched by identity, so a subclass key returns null, as do an unknown name and
        // an unbound entry.
        if (type == pa.class) {
            return configuration.painter;
        }
        if (type == ij.class) {
            return configuration.ijImpl;
        }
        if (type == oA.class) {
            return configuration.oaImpl;
        }
        if (type == iS.class) {
            return configuration.isImpl;
        }
        if (type == VX.class) {
            return configuration.containsTest;
        }
        if (type == J_.class) {
            return configuration.intersectionTest;
        }
        if (type == U7.class) {
            return configuration.u7Impl;
        }
        if (type == sh.class) {
            return configuration.shImpl;
        }
        if (type == Rk.class) {
            return configuration.rkImpl;
        }
        if (type == RB.class) {
            return configuration.rbImpl;
        }
        if (type == R3.class) {
            return configuration.r3Impl;
        }
        if (type == N.S.R.x.class) {
            return configuration.layouter;
        }
        if (type == vM.class) {
            return configuration.vmImpl;
        }
        if (type == JP.class) {
            return configuration.jpImpl;
        }
        if (type == pe.class) {
            return configuration.peImpl;
        }
        if (type == Uh.class) {
            return configuration.uhImpl;
        }
        if (type == K.class) {
            return configuration.kImpl;
        }
        return null;
    }

    PortConfiguration getDefaultConfiguration() {
        return this.defaultConfiguration;
    }

    PortConfiguration getConfiguration(String configurationName) {
        PortConfiguration configuration = (PortConfiguration) this.configurations.get(configurationName);
        if (configuration == null) {
            throw new IllegalArgumentException(
                    "Given configuration for GenericNodeRealizer does not exist: \"" + configurationName + "\"");
        }
        return configuration;
    }

    public void applyConfiguration(DefaultPortRealizer realizer, String configurationName) {
        PortConfiguration configuration = this.getConfiguration(configurationName);
        // Skips the work when the realizer already holds this exact object; re-registering a name
        // makes a new object, so applying that name again does reapply.
        if (realizer.configuration != configuration) {
            realizer.configuration = configuration;
            applyToRealizer(realizer);
        }
    }

    public Set getConfigurationNames() {
        return this.configurationNames;
    }

    public void removeConfiguration(String configurationName) {
        // Removing a name leaves realizers that use its configuration unchanged.
        this.configurations.remove(configurationName);
    }

    static void applyToRealizer(DefaultPortRealizer realizer) {
        // Order matters: the JP entry configures the realizer before it is notified and repainted.
        if (realizer.configuration.jpImpl != null) {
            realizer.configuration.jpImpl.configure(realizer);
        }
        realizer.configurationChanged();
        realizer.repaint();
    }

    static void setConfigurationFrom(DefaultPortRealizer realizer, String configurationName, Map config) {
        // The configuration is not registered, so getConfiguration cannot find it under this name.
        realizer.configuration = createConfiguration(configurationName, config);
        applyToRealizer(realizer);
    }

    private static PortConfiguration createConfiguration(String name, Map config) {
        PortConfiguration configuration = new PortConfiguration(name);
        // Missing keys become null fields; a value that is not of its key's type throws
        // ClassCastException here.
        configuration.painter = (pa) config.get(pa.class);
        configuration.ijImpl = (ij) config.get(ij.class);
        configuration.oaImpl = (oA) config.get(oA.class);
        configuration.isImpl = (iS) config.get(iS.class);
        configuration.containsTest = (VX) config.get(VX.class);
        configuration.intersectionTest = (J_) config.get(J_.class);
        configuration.u7Impl = (U7) config.get(U7.class);
        configuration.shImpl = (sh) config.get(sh.class);
        configuration.rkImpl = (Rk) config.get(Rk.class);
        configuration.rbImpl = (RB) config.get(RB.class);
        configuration.r3Impl = (R3) config.get(R3.class);
        configuration.layouter = (N.S.R.x) config.get(N.S.R.x.class);
        configuration.vmImpl = (vM) config.get(vM.class);
        configuration.jpImpl = (JP) config.get(JP.class);
        configuration.peImpl = (pe) config.get(pe.class);
        configuration.uhImpl = (Uh) config.get(Uh.class);
        configuration.kImpl = (K) config.get(K.class);
        return configuration;
    }
}
