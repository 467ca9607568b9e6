package app.magnifier;

import app.geom.Geometry;

/**
 * Converts a port into a geometry.
 *
 */
public interface Converter {

    /**
     * Converts the given port.
     *
     * @param port a host port
     */
    Geometry convert(Port port);

}
