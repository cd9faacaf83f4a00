/*
 * Lazily creates one shared instance using double-checked locking on the class. reset clears it,
 * so the next getInstance call builds a fresh object.
 */
package app.index.nav;

public class InstanceHolder {

    public volatile static InstanceHolder instance;

    public static InstanceHolder getInstance() {
        if (instance == null) {
            synchronized (InstanceHolder.class) {
                if (instance == null) {
                    instance = new InstanceHolder();
                }
            }
        }
        return instance;
    }

    public void reset() {
        instance = null;
    }
}
