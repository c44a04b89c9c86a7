// Stand-in for io.flutter.embedding.engine.dart.DartExecutor, written for this project because the
// Flutter engine is not available here. It runs no Dart: executeDartEntrypoint only records the
// entrypoint and its args (once, as the engine does). It owns the engine's BinaryMessenger.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DartExecutor {
    private final BinaryMessenger binaryMessenger;
    private DartEntrypoint entrypoint;
    private List<String> entrypointArgs = Collections.emptyList();

    public DartExecutor(BinaryMessenger binaryMessenger) { this.binaryMessenger = binaryMessenger; }

    public BinaryMessenger getBinaryMessenger() { return binaryMessenger; }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) { executeDartEntrypoint(dartEntrypoint, null); }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint, List<String> dartEntrypointArgs) {
        if (entrypoint != null) return; // the engine ignores a second run
        entrypoint = dartEntrypoint;
        entrypointArgs = dartEntrypointArgs == null ? Collections.emptyList() : new ArrayList<>(dartEntrypointArgs);
    }

    public boolean isExecutingDart() { return entrypoint != null; }

    /** The entrypoint run, or null before executeDartEntrypoint. */
    public DartEntrypoint getDartEntrypoint() { return entrypoint; }

    public List<String> getDartEntrypointArgs() { return entrypointArgs; }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointLibrary;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this(pathToBundle, null, dartEntrypointFunctionName);
        }

        public DartEntrypoint(String pathToBundle, String dartEntrypointLibrary, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointLibrary = dartEntrypointLibrary;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() { return new DartEntrypoint("flutter_assets", "main"); }

        @Override public String toString() {
            return "DartEntrypoint(" + pathToBundle + ", " + (dartEntrypointLibrary == null ? "" : dartEntrypointLibrary + ", ") + dartEntrypointFunctionName + ")";
        }
    }
}
