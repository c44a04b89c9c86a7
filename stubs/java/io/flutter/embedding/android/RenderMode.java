// Stand-in for io.flutter.embedding.android.RenderMode, written for this project because the Flutter
// engine is not available here. Only recorded; the stand-in views render no Flutter content.
package io.flutter.embedding.android;

public enum RenderMode { surface, texture, image }
