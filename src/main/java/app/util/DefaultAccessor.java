/*
 * Abstract mutable accessor that ignores every write and answers every read with null, false or
 * zero. Subclasses override only the typed get and set methods they need.
 */
package app.util;

public abstract class DefaultAccessor implements app.graph.MutableAccessor {

	@Override
	public void set(Object node, Object data) {
	}

	@Override
	public Object get(Object node) {
		return null;
	}

	@Override
	public void setBool(Object node, boolean b) {
	}
	
	@Override
	public boolean getBool(Object node) {
		return false;
	}

	@Override
	public void setDouble(Object node, double data) {
	}

	@Override
	public double getDouble(Object node) {
		return 0;
	}

	@Override
	public void setInt(Object node, int data) {
	}
	@Override
	public int getInt(Object node) {
		return 0;
	}

}
