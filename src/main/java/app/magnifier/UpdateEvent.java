package app.magnifier;

import java.util.EventObject;

/** An update sent by an update source. */
public class UpdateEvent extends EventObject {
	public UpdateEvent(Object source) {
		super(source);
	}
}
