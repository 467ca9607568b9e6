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
        JP hook = r -> calls.add("configure");
        map.put(JP.class, hook);
        configs.registerConfiguration("j6", map);
        GraphModel graph = new GraphModel() {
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
        calls.clear();
        configs.applyConfiguration(r, "j6");
        configs.applyConfiguration(r, "j6");
        assertEquals(Arrays.asList("configure", "changed", "repaint"), calls);
        assertSame(hook, configs.getByType("j6", JP.class));
        assertNull(configs.getByType("j6", String.class));
        assertNull(configs.getByType("none", JP.class));

        Set names = configs.getConfigurationNames();
        assertTrue(names.contains("j6"));
        configs.removeConfiguration("j6");
        assertFalse(names.contains("j6"));
    }

    @Test
    public void rejectsUnknownNamesAndEdits() {
        RealizerConfigs configs = DefaultPortRealizer.getFactory();
        try {
            configs.applyConfiguration(new DefaultPortRealizer(), "DEFAULT");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            configs.getConfigurationNames().add("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
