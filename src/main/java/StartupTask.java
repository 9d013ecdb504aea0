/**
 * When run, calls startUp on the context held in AppContext's static instance field.
 */
public class StartupTask implements Runnable, Closeable {
    @Override public void run() {
        AppContext.instance.startUp();
    }
}
