// Stand-in for io.flutter.embedding.android.FlutterFragment, written for this project because the
// Flutter engine is not available here. An androidx Fragment built by createDefault(), withCachedEngine(id)
// or withNewEngine() builders; it attaches to the cached engine (or makes one) and shows a plain view
// (FrameLayout + TextView naming the engine, its Dart entrypoint args and route) instead of Flutter UI.
// Host callbacks (onBackPressed sends popRoute, the others do nothing) are accepted as the real one's.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.ArrayList;
import java.util.List;

public class FlutterFragment extends Fragment {
    protected static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    protected static final String ARG_DART_ENTRYPOINT = "dart_entrypoint";
    protected static final String ARG_INITIAL_ROUTE = "initial_route";
    protected static final String ARG_DART_ENTRYPOINT_ARGS = "dart_entrypoint_args";
    protected static final String ARG_FLUTTERVIEW_RENDER_MODE = "flutterview_render_mode";
    protected static final String ARG_FLUTTERVIEW_TRANSPARENCY_MODE = "flutterview_transparency_mode";
    protected static final String ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY = "should_attach_engine_to_activity";
    protected static final String ARG_DESTROY_ENGINE_WITH_FRAGMENT = "destroy_engine_with_fragment";

    private FlutterEngine flutterEngine;

    public FlutterFragment() { setArguments(new Bundle()); }

    public static FlutterFragment createDefault() { return new NewEngineFragmentBuilder().build(); }

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) { return new CachedEngineFragmentBuilder(engineId); }

    public static NewEngineFragmentBuilder withNewEngine() { return new NewEngineFragmentBuilder(); }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (flutterEngine != null) return;
        String id = getCachedEngineId();
        if (id != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(id);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + id + "'");
            }
        } else {
            Bundle args = requireArguments();
            flutterEngine = new FlutterEngine(context);
            String route = args.getString(ARG_INITIAL_ROUTE);
            if (route != null) flutterEngine.getNavigationChannel().setInitialRoute(route);
            // The entrypoint is recorded while attaching, whereas the real fragment runs it when
            // the fragment starts.
            flutterEngine.getDartExecutor().executeDartEntrypoint(
                    new DartExecutor.DartEntrypoint("flutter_assets", args.getString(ARG_DART_ENTRYPOINT, "main")),
                    args.getStringArrayList(ARG_DART_ENTRYPOINT_ARGS));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createStandInView(requireContext(), getCachedEngineId(), flutterEngine);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null && (getCachedEngineId() == null || requireArguments().getBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, false))) {
            flutterEngine.destroy();
        }
    }

    public FlutterEngine getFlutterEngine() { return flutterEngine; }

    public String getCachedEngineId() { return getArguments() == null ? null : getArguments().getString(ARG_CACHED_ENGINE_ID); }

    public RenderMode getRenderMode() { return RenderMode.valueOf(requireArguments().getString(ARG_FLUTTERVIEW_RENDER_MODE, RenderMode.surface.name())); }

    public TransparencyMode getTransparencyMode() {
        return TransparencyMode.valueOf(requireArguments().getString(ARG_FLUTTERVIEW_TRANSPARENCY_MODE, TransparencyMode.transparent.name()));
    }

    public boolean shouldAttachEngineToActivity() { return requireArguments().getBoolean(ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY, true); }

    /**
     * These host callbacks do nothing, whereas the real fragment passes them on to its engine,
     * plugins and system channels. For example, a new intent's route is not pushed here and memory
     * pressure is not reported.
     */
    public void onPostResume() {}

    public void onNewIntent(Intent intent) {}

    public void onBackPressed() { if (flutterEngine != null) flutterEngine.getNavigationChannel().popRoute(); }

    public void onUserLeaveHint() {}

    public void onTrimMemory(int level) {}

    /** The view shown in place of Flutter UI, also used by the stand-in FlutterActivity. */
    static View createStandInView(Context context, String engineId, FlutterEngine engine) {
        FrameLayout frame = new FrameLayout(context);
        TextView text = new TextView(context);
        StringBuilder sb = new StringBuilder("Flutter (stand-in, no Dart)\nengine: ").append(engineId == null ? "new" : engineId);
        if (engine != null) {
            DartExecutor.DartEntrypoint entry = engine.getDartExecutor().getDartEntrypoint();
            sb.append("\nentrypoint: ").append(entry == null ? "-" : entry.dartEntrypointFunctionName)
              .append("\nargs: ").append(TextUtils.join(" ", engine.getDartExecutor().getDartEntrypointArgs()))
              .append("\nroute: ").append(engine.getNavigationChannel().getInitialRoute());
        }
        text.setText(sb);
        text.setGravity(Gravity.CENTER);
        frame.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /** Common builder options (render and transparency mode, engine attachment). */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected final Class<? extends FlutterFragment> fragmentClass;
        protected final Bundle args = new Bundle();

        Builder(Class<? extends FlutterFragment> fragmentClass) { this.fragmentClass = fragmentClass; }

        public B renderMode(RenderMode renderMode) { args.putString(ARG_FLUTTERVIEW_RENDER_MODE, renderMode.name()); return (B) this; }

        public B transparencyMode(TransparencyMode mode) { args.putString(ARG_FLUTTERVIEW_TRANSPARENCY_MODE, mode.name()); return (B) this; }

        public B shouldAttachEngineToActivity(boolean attach) { args.putBoolean(ARG_SHOULD_ATTACH_ENGINE_TO_ACTIVITY, attach); return (B) this; }

        /**
         * The flag is dropped, so no back-press callback is ever registered, whereas the real
         * builder stores it and the fragment then handles back presses itself when it is true.
         */
        public B shouldAutomaticallyHandleOnBackPressed(boolean handle) { return (B) this; }

        protected Bundle createArgs() { return new Bundle(args); }

        public <T extends FlutterFragment> T build() {
            try {
                T fragment = (T) fragmentClass.getDeclaredConstructor().newInstance();
                fragment.setArguments(createArgs());
                return fragment;
            } catch (Exception e) {
                throw new RuntimeException("Could not instantiate FlutterFragment subclass (" + fragmentClass.getName() + ")", e);
            }
        }
    }

    public static class CachedEngineFragmentBuilder extends Builder<CachedEngineFragmentBuilder> {
        public CachedEngineFragmentBuilder(String engineId) { this(FlutterFragment.class, engineId); }

        public CachedEngineFragmentBuilder(Class<? extends FlutterFragment> subclass, String engineId) {
            super(subclass);
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
        }

        public CachedEngineFragmentBuilder destroyEngineWithFragment(boolean destroy) {
            args.putBoolean(ARG_DESTROY_ENGINE_WITH_FRAGMENT, destroy);
            return this;
        }
    }

    public static class NewEngineFragmentBuilder extends Builder<NewEngineFragmentBuilder> {
        public NewEngineFragmentBuilder() { this(FlutterFragment.class); }

        public NewEngineFragmentBuilder(Class<? extends FlutterFragment> subclass) { super(subclass); }

        public NewEngineFragmentBuilder dartEntrypoint(String dartEntrypoint) { args.putString(ARG_DART_ENTRYPOINT, dartEntrypoint); return this; }

        public NewEngineFragmentBuilder initialRoute(String initialRoute) { args.putString(ARG_INITIAL_ROUTE, initialRoute); return this; }

        public NewEngineFragmentBuilder dartEntrypointArgs(List<String> dartEntrypointArgs) {
            args.putStringArrayList(ARG_DART_ENTRYPOINT_ARGS, new ArrayList<>(dartEntrypointArgs));
            return this;
        }
    }
}
