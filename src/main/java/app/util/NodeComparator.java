/*
 * Orders graph elements by an integer property of their endpoints, read through the given accessor
 * and compared with Ints.compare.
 */
package app.util;

import java.util.Comparator;

public class NodeComparator implements Comparator
    {
        app.graph.PropertyAccessor accessor;
        public NodeComparator(app.graph.PropertyAccessor acc) {
            accessor = acc;
        }
        public int compare(Object o1, Object o2) {
            // Both arguments must be Element instances, otherwise the cast throws
            // ClassCastException.
            app.graph.Endpoint n1 = ((app.graph.Element) o1).endpoint();
            app.graph.Endpoint n2 = ((app.graph.Element) o2).endpoint();
            return Ints.compare(accessor.getInt(n1), accessor.getInt(n2));
        }	
}
