package N.S;

import app.magnifier.PortRealizer;

import java.util.Map;
import java.util.WeakHashMap;

/** The realizers a configuration entry has configured, held weakly. */
public class PortRegistry {
    private final Map registered = new WeakHashMap();

    public void register(PortRealizer realizer) {
        registered.put(realizer, Boolean.TRUE);
    }

    public boolean isRegistered(PortRealizer realizer) {
        return registered.containsKey(realizer);
    }
}
