package app.logging;

/**
 * Logger wrapper that uses android.util.Log on the Dalvik VM and
 * java.util.logging everywhere else.
 */
public abstract class Logger2 {

	public static Logger2 forClass(@SuppressWarnings("rawtypes") Class c) {
		String vmname = System.getProperty("java.vm.name");
		// "Dalvik" is matched ignoring case. Any other VM name falls back to java.util.logging.
		if (vmname.equalsIgnoreCase("Dalvik")) {
			return new AndroidLogger(c.getSimpleName());
		} else {
			return new JavaLogger(c.getSimpleName());
		}
	}

	public abstract void log(String string);
}
