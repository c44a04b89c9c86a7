// Stand-in for io.flutter.embedding.engine.FlutterEngineCache, written for this project because the
// Flutter engine is not available here. A process-wide map of engine id to FlutterEngine.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();
    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() { return INSTANCE; }

    public synchronized boolean contains(String engineId) { return engines.containsKey(engineId); }

    public synchronized FlutterEngine get(String engineId) { return engines.get(engineId); }

    /** Stores engine under engineId; a null engine removes the id. */
    public synchronized void put(String engineId, FlutterEngine engine) {
        if (engine == null) engines.remove(engineId); else engines.put(engineId, engine);
    }

    public synchronized void remove(String engineId) { engines.remove(engineId); }

    public synchronized void clear() { engines.clear(); }
}
