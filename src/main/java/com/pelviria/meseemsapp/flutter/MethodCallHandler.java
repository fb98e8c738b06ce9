/*
 * Adds name(), which FlutterSimpleActivity uses as the channel name for the handler.
 */
package com.pelviria.meseemsapp.flutter;

import io.flutter.plugin.common.MethodChannel;

public interface MethodCallHandler extends MethodChannel.MethodCallHandler {
    String name();
}
