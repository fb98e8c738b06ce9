package codec;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * Int list backed by a plain int array. Only the first size slots hold elements; slots past size
 * may hold stale values.
 */
public final class IntArrayList extends AbstractCodecList<Integer>
        implements CodecUtil.IntList, RandomAccess, NonBoxingCollection {

  /**
   * One shared empty list, frozen in the static block so no caller can change it. Every call to
   * empty() returns this same instance.
   */
  public static final IntArrayList EMPTY_LIST = new IntArrayList(new int[0], 0);

  static {
    EMPTY_LIST.makeImmutable();
  }

  public static IntArrayList empty() {
    return EMPTY_LIST;
  }

  /** The backing store for the list. */
  public int[] array;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of
   * elements set in the list.
   */
  public int size;

  /** Constructs a new mutable {@code IntArrayList} with default capacity. */
  public IntArrayList() {
    this(new int[10], 0);
  }

  /**
   * Constructs a new {@code IntArrayList} backed by {@code other} holding {@code size} elements.
   */
  public IntArrayList(int[] other, int size) {
    // The given array is kept, not copied, so writes through either reference show in both. size
    // must not exceed other.length, and nothing here checks that.
    array = other;
    this.size = size;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    // Only the order of the two indices is checked here. A toIndex past size makes the arraycopy
    // length negative, and arraycopy then throws IndexOutOfBoundsException.
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Shifts the tail left over the removed slots. With size 5 and range [1,3), elements 3 and 4
    // move to slots 1 and 2, and size becomes 3.
    System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof IntArrayList)) {
      // Any other list type is compared element by element through the superclass.
      return super.equals(o);
    }
    IntArrayList other = (IntArrayList) o;
    if (size != other.size) {
      return false;
    }

    // Only the first size slots are compared, so spare capacity never affects equality.
    final int[] arr = other.array;
    for (int i = 0; i < size; i++) {
      if (array[i] != arr[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the List.hashCode formula, and Integer hashes to its own value, so an equal list of
    // another class hashes alike.
    int result = 1;
    for (int i = 0; i < size; i++) {
      result = (31 * result) + array[i];
    }
    return result;
  }

  @Override
  public CodecUtil.IntList mutableCopy(int capacity) {
    // A capacity below size would drop elements, so it is rejected.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    int[] newArray = Arrays.copyOf(array, capacity);
    return new IntArrayList(newArray, size);
  }


  @Override
  public boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Integer get(int index) {
    return getInt(index);
  }


  @Override
  public int getInt(int index) {
    checkIndex(index);
    return array[index];
  }

  @Override
  public int indexOf(Object element) {
    // Arguments that are not Integer, null included, are never found.
    if (!(element instanceof Integer)) {
      return -1;
    }
    int unboxedElement = (Integer) element;
    int numElems = size();
    for (int i = 0; i < numElems; i++) {
      if (array[i] == unboxedElement) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public Integer set(int index, Integer element) {
    return setInt(index, element);
  }

  public int setInt(int index, int element) {
    ensureIsMutable();
    checkIndex(index);
    int previousValue = array[index];
    array[index] = element;
    return previousValue;
  }

  @Override
  public boolean add(Integer element) {
    addInt(element);
    return true;
  }

  @Override
  public void add(int index, Integer element) {
    insertInt(index, element);
  }

  /** Like {@link #add(Integer)} but more efficient in that it doesn't box the element. */
  @Override
  public void addInt(int element) {
    ensureIsMutable();
    // Grows by half plus one so an empty array still grows: 0 becomes 1, and 10 becomes 16.
    if (size == array.length) {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      int[] newArray = new int[length];
      System.arraycopy(array, 0, newArray, 0, size);
      array = newArray;
    }

    array[size++] = element;
  }

  /** Like {@link #add(int, Integer)} but more efficient in that it doesn't box the element. */
  public final void insertInt(int index, int element) {
    ensureIsMutable();
    // index == size is allowed and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    // With spare room the tail shifts right in place. Otherwise the tail is copied into the new
    // array already shifted, so no second copy is needed.
    if (size < array.length) {
      // Shift everything over to make room
      System.arraycopy(array, index, array, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      int[] newArray = new int[length];

      // Copy the first part directly
      System.arraycopy(array, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room for the new element
      System.arraycopy(array, index, newArray, index + 1, size - index);

      array = newArray;
    }

    array[index] = element;
    size++;
    modCount++;
  }

  @Override
  public boolean addAll(Collection<? extends Integer> collection) {
    ensureIsMutable();
    CodecUtil.checkNotNull(collection);

    // We specialize when adding another IntArrayList to avoid boxing elements.
    if (!(collection instanceof IntArrayList)) {
      // Other collections go through the superclass, element by element as boxed Integers.
      return super.addAll(collection);
    }

    IntArrayList list = (IntArrayList) collection;
    // An empty argument changes nothing, returns false and leaves modCount alone.
    if (list.size == 0) {
      return false;
    }

    // Checking headroom first keeps size + list.size from overflowing int.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    // Grows to exactly the combined size, not 1.5x, so the next addInt must resize again.
    if (newSize > array.length) {
      array = Arrays.copyOf(array, newSize);
    }

    System.arraycopy(list.array, 0, array, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public Integer remove(int index) {
    ensureIsMutable();
    checkIndex(index);
    int value = array[index];
    // Removing the last element needs no shift.
    if (index < size - 1) {
      System.arraycopy(array, index + 1, array, index, size - index - 1);
    }

    size--;
    modCount++;
    return value;
  }

  /** Ensures that the provided {@code index} is within the range of {@code [0, size)}. */
  public final void checkIndex(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  /**
   * Returns a string representation of the out-of-bounds index.
   */
  public final String outOfBoundsMessage(int index) {
    return "Index:" + index + ", Size:" + size;
  }
}
