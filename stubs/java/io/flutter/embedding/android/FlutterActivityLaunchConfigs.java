// Stand-in for io.flutter.embedding.android.FlutterActivityLaunchConfigs, written for this project
// because the Flutter engine is not available here. The BackgroundMode enum and the intent extra keys
// the stand-in FlutterActivity reads.
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    public static final String EXTRA_DESTROY_ENGINE_WITH_ACTIVITY = "destroy_engine_with_activity";
    public static final String EXTRA_BACKGROUND_MODE = "background_mode";

    public enum BackgroundMode { opaque, transparent }

    private FlutterActivityLaunchConfigs() {}
}
