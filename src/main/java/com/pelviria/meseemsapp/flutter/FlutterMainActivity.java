/*
 * Inherits all engine and channel setup from FlutterSimpleActivity, adding nothing.
 */
package com.pelviria.meseemsapp.flutter;

public class FlutterMainActivity extends FlutterSimpleActivity {
}
