/*
 * Forwards each message to the java.util.logging logger of the given name at level FINE, so it is
 * dropped unless that logger's effective level allows FINE.
 */
package app.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JavaLogger extends Logger2 {

	public Logger logger;
	
	public JavaLogger(String name) {
		this.logger = Logger.getLogger(name);
	}
	
	@Override
	public void log(String string) {
		logger.log(Level.FINE, string);
	}

};
