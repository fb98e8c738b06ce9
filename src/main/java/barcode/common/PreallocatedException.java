/*
 * Returns one shared stackless instance, or a fresh instance per call when running under surefire
 * tests.
 */
package barcode.common;

public final class PreallocatedException extends StacklessException {

  public static final PreallocatedException INSTANCE;
  static {
    INSTANCE = new PreallocatedException();
    INSTANCE.setStackTrace(NO_STACK_TRACE);
  }

  public static PreallocatedException getInstance() {
    return IN_TEST_RUN ? new PreallocatedException() : INSTANCE;
  }
}
