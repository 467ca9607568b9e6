/*
 * Reads properties from a backing map keyed by field. The typed getters return 0 or false instead
 * of throwing when a value is missing or not of a usable type.
 */
package app.util;

import java.util.Map;

public class MapAccessor implements app.graph.PropertyAccessor {
    public MapAccessor(Map map) {
        this.map = map;
    }
    Map map;
    public Object get(Object field) {
        return map.get(field);
    }
    public int getInt(Object field) {
        Object val = map.get(field);
        
        // Any Number subclass is accepted and narrowed, so a stored Double 2.7 yields 2.
        return val instanceof Number ? ((Number) val).intValue() : 0;
    }
    public double getDouble(Object field) {
        Object val = map.get(field);
        return val instanceof Number ? ((Number) val).doubleValue() : 0;
    }
    public boolean getBool(Object field) {
        // Only a Boolean TRUE counts; the string "true" gives false.
        return Boolean.TRUE.equals(map.get(field));
    }
}
