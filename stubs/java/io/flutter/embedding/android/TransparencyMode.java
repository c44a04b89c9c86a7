// Stand-in for io.flutter.embedding.android.TransparencyMode, written for this project because the
// Flutter engine is not available here. Only recorded by the stand-in FlutterFragment.
package io.flutter.embedding.android;

public enum TransparencyMode { opaque, transparent }
