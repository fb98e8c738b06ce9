package codec;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Static helpers, shared constants and list interfaces for the codec package.
 */
public final class CodecUtil {

  /** A {@code byte[]} with zero length. */
  public static final byte[] EMPTY_BYTES = new byte[0];

  /** A {@link ByteBuffer} with zero capacity and limit. */
  public static final ByteBuffer EMPTY_BYTE_BUFFER = ByteBuffer.wrap(EMPTY_BYTES);

  /** A {@link Score} with zero size. */
  public static final Score EMPTY_BYTE_STRING = Score.copyFrom(EMPTY_BYTES);


  /** Merges {@code m2} into a builder of {@code m1} and returns the built result. */
  public static Object mergeMessage(Object m1, Object m2) {
    // Both arguments must be AppFilterProxy instances, otherwise the casts throw
    // ClassCastException.
    return ((AppFilterProxy) m1).toBuilder().mergeFrom((AppFilterProxy) m2).buildPartial();
  }

  /**
   * A {@link Charset} for US-ASCII encoding.
   */
  public static final Charset US_ASCII = Charset.forName("US-ASCII");

  /**
   * A {@link Charset} for UTF-8 encoding. This is a superset of ASCII, and supports all Unicode
   * characters.
   */
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  /** Returns the {@link String} representation of the {@code bytes} using UTF-8 decoding. */
  public static String toStringUtf8(byte[] bytes) {
    // Malformed input is replaced with U+FFFD instead of throwing.
    return new String(bytes, UTF_8);
  }

  /** A {@link Charset} for ISO-8859-1 encoding. */
  public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

  /** Returns {@code true} if {@code bytes} is a well-formed UTF-8 byte sequence. */
  public static boolean isValidUtf8(byte[] bytes) {
    return Utf8Util.isValidUtf8(bytes);
  }

  /** Generates a hash code for a {@code long} value. */
  public static int hashLong(long n) {
    // Folds the high 32 bits into the low ones, the same result as Long.hashCode.
    return (int) (n ^ (n >>> 32));
  }

  /** Generates a hash code for a {@code boolean} value. */
  public static int hashBoolean(boolean b) {
    // The same values Boolean.hashCode returns.
    return b ? 1231 : 1237;
  }

  /** Generates a hash code for a {@code byte[]}. */
  public static int hashBytes(byte[] bytes) {
    return hashBytesRange(bytes, 0, bytes.length);
  }

  /** Generates a hash code for the given byte range. */
  public static int hashBytesRange(byte[] bytes, int offset, int length) {
    // The length is the seed, and a result of 0 is returned as 1, so this never returns 0. An
    // empty range hashes to 0 and comes back as 1.
    int result = hashBytesWithSeed(length, bytes, offset, length);
    return result == 0 ? 1 : result;
  }

  /** Generates a hash code for the given byte range. */
  public static int hashBytesWithSeed(int seed, byte[] bytes, int offset, int length) {
    int h = seed;
    // The range is not checked. Going past the array throws ArrayIndexOutOfBoundsException.
    int end = offset + length;
    for (int i = offset; i < end; i++) {
      // Bytes are signed, so 0xFF adds -1, not 255.
      h = (h * 31) + bytes[i];
    }
    return h;
  }

  /**
   * Ensures the object reference is not null and returns it. Typically used in constructors
   * and methods e.g.:
   *
   * <pre>this.field = checkNotNull(field, "field");</pre>
   *
   * @throws NullPointerException if {@code reference} is null.
   */
  public static <T> T checkNotNull(T reference) {
    return Objects.requireNonNull(reference);
  }

  /**
   * Ensures the object reference is not null and returns it. Typically used in constructors
   * and methods e.g.:
   *
   * <pre>this.field = checkNotNull(field, "field");</pre>
   *
   * @throws NullPointerException if {@code reference} is null.
   */
  public static <T> T checkNotNull(T reference, String errorMessage) {
    return Objects.requireNonNull(reference, errorMessage);
  }

  /** A factory for creating instances of {@link Sized} objects with a given requested size. */
  public interface Factory<T extends Sized> {
    T create(int requestedSize);
  }

  /** An object that has a {@code size()} method. */
  public interface Sized {
    int size();
  }

  /** A simple predicate type to test if an {@code int} has some property. */
  public interface IntPredicate {

    /** Returns {@code true} if {@code value} has the property being tested for. */
    boolean test(int value);
  }

  /**
   * A {@link List} implementation that optionally supports modification.
   */
  public static interface PrimitiveList<E> extends List<E>, RandomAccess {

    /**
     * Makes this list immutable.
     */
    void makeImmutable();

    /**
     * Returns {@code true} if this list is mutable and {@code false} if it is immutable.
     */
    boolean isMutable();

    /**
     * Returns a mutable copy of this list with room for {@code capacity} elements.
     */
    PrimitiveList<E> mutableCopy(int capacity);
  }

  /** A {@code PrimitiveList} of {@code Boolean} values. */
  public interface BooleanList extends PrimitiveList<Boolean> {}

  /** A {@code PrimitiveList} of {@code Integer} values with non-boxing accessors. */
  public interface IntList extends PrimitiveList<Integer> {

    /** Like {@link #add(Integer)} but more efficient in that it doesn't box the element. */
    void addInt(int element);

    /**
     * Gets the int at {@code index} instead of boxing it as {@link #get(int)} does. {@code
     * index} must be between {@code 0} and {@link #size()} for this list.
     */
    int getInt(int index);

    /**
     * Covariant override, so IntList callers get an IntList back without a cast.
     */
    @Override
    IntList mutableCopy(int capacity);
  }

  /**
   * A {@code PrimitiveList} of {@code Long} values.
   */
  public interface LongList extends PrimitiveList<Long> {}

  /**
   * A {@code PrimitiveList} of {@code Double} values.
   */
  public interface DoubleList extends PrimitiveList<Double> {}

  /**
   * A {@code PrimitiveList} of {@code Float} values.
   */
  public interface FloatList extends PrimitiveList<Float> {}
}
