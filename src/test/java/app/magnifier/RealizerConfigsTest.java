/*
 * Checks RealizerConfigs as reached through DefaultPortRealizer.getFactory: registering a map,
 * applying it to a realizer, lookup by type, removal, and refusing unknown names or edits to the
 * name set.
 */
package app.magnifier;

import static org.junit.Assert.*;

import N.S.JP;
import java.util.*;
import org.junit.Test;

public class RealizerConfigsTest {
    @Test
    public void appliesRegisteredConfiguration() {
        final List<String> calls = new ArrayList<>();
        RealizerConfigs configs = DefaultPortRealizer.getFactory();
        Map map = configs.createMap();
        // The hook stored under JP.class logs configure when called.
        JP hook = r -> calls.add("configure");
        map.put(JP.class, hook);
        configs.registerConfiguration("hooked", map);
        GraphModel graph = new GraphModel() {
            // The overrides log the graph's repaint and the realizer's configurationChanged, so
            // the order of all three calls can be checked.
            protected void repaint(PortRealizer r) {
                calls.add("repaint");
            }
        };
        DefaultPortRealizer r = new DefaultPortRealizer() {
            protected void configurationChanged() {
                calls.add("changed");
            }
        };
        graph.setRealizer(graph.createNode(), r);
        // Drops calls made while the realizer was attached to the graph.
        calls.clear();
        configs.applyConfiguration(r, "hooked");
        configs.applyConfiguration(r, "hooked");
        // The first apply runs the hook, then configurationChanged, then the graph repaint;
        // applying the same name again adds nothing.
        assertEquals(Arrays.asList("configure", "changed", "repaint"), calls);
        assertSame(hook, configs.getByType("hooked", JP.class));
        assertNull(configs.getByType("hooked", String.class));
        // getByType gives null for a type not in the map and for an unregistered name.
        assertNull(configs.getByType("none", JP.class));

        // The name set is live and reflects the removal.
        Set names = configs.getConfigurationNames();
        assertTrue(names.contains("hooked"));
        configs.removeConfiguration("hooked");
        assertFalse(names.contains("hooked"));
    }

    @Test
    public void rejectsUnknownNamesAndEdits() {
        RealizerConfigs configs = DefaultPortRealizer.getFactory();
        try {
            // DEFAULT is not a registered name, so applying it throws IllegalArgumentException.
            configs.applyConfiguration(new DefaultPortRealizer(), "DEFAULT");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            // The name set refuses edits.
            configs.getConfigurationNames().add("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
