package unnamed;

import sun.misc.Unsafe;

public abstract class MemoryAccessor {
  public final Unsafe unsafe;

  public MemoryAccessor(Unsafe unsafe) {
    this.unsafe = unsafe;
  }

  /**
   * Reads from an absolute address, with no object base.
   */
  public abstract byte getByte(long address);

  public abstract double getDouble(Object o, long address);

  public abstract float getFloat(Object o, long address);

  public abstract void copyMemory(long srcAddress, byte[] dest, long destOffset, long length);

  public abstract void putBoolean(Object o, long address, boolean val);

  public abstract void putByte(Object o, long address, byte val);

  public abstract void putDouble(Object o, long address, double val);

  public abstract void putFloat(Object o, long address, float val);

  public abstract boolean getBoolean(Object o, long address);
}
