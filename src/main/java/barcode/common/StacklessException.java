package barcode.common;

/**
 * Base exception that does not capture stack traces.
 */
public abstract class StacklessException extends Exception {

  /**
   * True only when the surefire.test.class.path system property is set.
   */
  public static final boolean IN_TEST_RUN = System.getProperty("surefire.test.class.path") != null;
  public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

  /**
   * Records no stack trace, so constructing these exceptions skips the stack walk.
   */
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }
}
