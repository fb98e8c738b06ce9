/*
 * Holds a mutable width and height compared by value. equals and hashCode both use the two fields,
 * so changing either while the object sits in a hash set or serves as a map key breaks lookups.
 * For 2x3, hashCode is 2*32713+3 = 65429.
 */
package barcode.common;

/**
 * A width and height pair.
 */
public final class Dimension {

  public int width;
  public int height;

  /**
   * @return height
   */
  public int getHeight() {
    return height;
  }

  /**
   * @return width
   */
  public int getWidth() {
    return width;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Dimension) {
      Dimension other = (Dimension) o;
      return width == other.width && height == other.height;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return width * 32713 + height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }
}
