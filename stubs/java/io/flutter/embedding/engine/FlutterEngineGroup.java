// Stand-in for io.flutter.embedding.engine.FlutterEngineGroup, written for this project because the
// Flutter engine is not available here. createAndRun* make a new FlutterEngine and record its
// entrypoint, args and initial route on it (no Dart runs).
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor.DartEntrypoint;
import java.util.ArrayList;
import java.util.List;

public class FlutterEngineGroup {
    private final Context context;
    private final List<FlutterEngine> activeEngines = new ArrayList<>();

    public FlutterEngineGroup(Context context) { this(context, null); }

    public FlutterEngineGroup(Context context, String[] dartVmArgs) { this.context = context; }

    public FlutterEngine createAndRunDefaultEngine(Context context) { return createAndRunEngine(context, null); }

    public FlutterEngine createAndRunEngine(Context context, DartEntrypoint dartEntrypoint) {
        return createAndRunEngine(context, dartEntrypoint, null);
    }

    public FlutterEngine createAndRunEngine(Context context, DartEntrypoint dartEntrypoint, String initialRoute) {
        Options options = new Options(context);
        options.setDartEntrypoint(dartEntrypoint);
        options.setInitialRoute(initialRoute);
        return createAndRunEngine(options);
    }

    public FlutterEngine createAndRunEngine(Options options) {
        // Each engine is made on its own here, whereas the real group spawns later engines from
        // its first running one so they share its resources.
        FlutterEngine engine = new FlutterEngine(options.getContext() != null ? options.getContext() : context);
        if (options.getInitialRoute() != null) engine.getNavigationChannel().setInitialRoute(options.getInitialRoute());
        DartEntrypoint entrypoint = options.getDartEntrypoint() != null ? options.getDartEntrypoint() : DartEntrypoint.createDefault();
        engine.getDartExecutor().executeDartEntrypoint(entrypoint, options.getDartEntrypointArgs());
        // Engines stay in this list after destroy, whereas the real group drops an engine once it
        // is destroyed.
        synchronized (activeEngines) { activeEngines.add(engine); }
        return engine;
    }

    /** Engines this group created, oldest first. */
    public List<FlutterEngine> getActiveEngines() { synchronized (activeEngines) { return new ArrayList<>(activeEngines); } }

    public static class Options {
        private final Context context;
        private DartEntrypoint dartEntrypoint;
        private String initialRoute;
        private List<String> dartEntrypointArgs;

        public Options(Context context) { this.context = context; }

        public Context getContext() { return context; }

        public DartEntrypoint getDartEntrypoint() { return dartEntrypoint; }

        public void setDartEntrypoint(DartEntrypoint dartEntrypoint) { this.dartEntrypoint = dartEntrypoint; }

        public String getInitialRoute() { return initialRoute; }

        public void setInitialRoute(String initialRoute) { this.initialRoute = initialRoute; }

        public List<String> getDartEntrypointArgs() { return dartEntrypointArgs; }

        public void setDartEntrypointArgs(List<String> dartEntrypointArgs) { this.dartEntrypointArgs = dartEntrypointArgs; }
    }
}
