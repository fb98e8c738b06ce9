package io.realm;

/**
 * Stand-in for Realm's CompactOnLaunchCallback: decides, from the file's total and used bytes,
 * whether Realm compacts the file when it is first opened. The in-memory stand-in has no file, so
 * it never asks.
 */
public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
