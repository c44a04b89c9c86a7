// Stand-in for io.flutter.embedding.android.FlutterActivity, written for this project because the
// Flutter engine is not available here. A plain android.app.Activity that attaches to a cached engine
// (withCachedEngine(id)...build(ctx)) or makes a default one, and shows a plain view naming the engine,
// its Dart entrypoint args and route instead of Flutter UI. Back sends popRoute (recorded) and finishes.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;
    private String cachedEngineId;

    public static CachedEngineIntentBuilder withCachedEngine(String cachedEngineId) {
        return new CachedEngineIntentBuilder(FlutterActivity.class, cachedEngineId);
    }

    public static Intent createDefaultIntent(Context launchContext) { return new Intent(launchContext, FlutterActivity.class); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cachedEngineId = getIntent() == null ? null : getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID);
        if (cachedEngineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + cachedEngineId + "'");
            }
        } else {
            // A new engine here always runs the default main entrypoint with no initial route,
            // while the real FlutterActivity also takes the route and entrypoint from intent
            // extras and manifest meta-data.
            flutterEngine = new FlutterEngine(this);
            flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        }
        if (getBackgroundMode() == FlutterActivityLaunchConfigs.BackgroundMode.transparent && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A text view describing the engine is shown instead of a FlutterView, so no Flutter UI is
        // drawn.
        setContentView(FlutterFragment.createStandInView(this, cachedEngineId, flutterEngine));
    }

    @Override
    public void onBackPressed() {
        if (flutterEngine != null) flutterEngine.getNavigationChannel().popRoute();
        // Unlike the real FlutterActivity, which sends popRoute and leaves exiting to the Flutter
        // app without calling super, this stub finishes the activity right after popRoute.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null && (cachedEngineId == null
                || getIntent().getBooleanExtra(FlutterActivityLaunchConfigs.EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, false))) {
            flutterEngine.destroy();
        }
        super.onDestroy();
    }

    public Activity getActivity() { return this; }

    public Context getContext() { return this; }

    public FlutterEngine getFlutterEngine() { return flutterEngine; }

    public String getCachedEngineId() { return cachedEngineId; }

    public FlutterActivityLaunchConfigs.BackgroundMode getBackgroundMode() {
        String mode = getIntent() == null ? null : getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_BACKGROUND_MODE);
        return mode == null ? FlutterActivityLaunchConfigs.BackgroundMode.opaque : FlutterActivityLaunchConfigs.BackgroundMode.valueOf(mode);
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private final String cachedEngineId;
        private boolean destroyEngineWithActivity = false;
        private String backgroundMode = FlutterActivityLaunchConfigs.BackgroundMode.opaque.name();

        public CachedEngineIntentBuilder(Class<? extends FlutterActivity> activityClass, String engineId) {
            this.activityClass = activityClass;
            this.cachedEngineId = engineId;
        }

        public CachedEngineIntentBuilder destroyEngineWithActivity(boolean destroyEngineWithActivity) {
            this.destroyEngineWithActivity = destroyEngineWithActivity;
            return this;
        }

        public CachedEngineIntentBuilder backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode backgroundMode) {
            this.backgroundMode = backgroundMode.name();
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID, cachedEngineId)
                    .putExtra(FlutterActivityLaunchConfigs.EXTRA_DESTROY_ENGINE_WITH_ACTIVITY, destroyEngineWithActivity)
                    .putExtra(FlutterActivityLaunchConfigs.EXTRA_BACKGROUND_MODE, backgroundMode);
        }
    }
}
