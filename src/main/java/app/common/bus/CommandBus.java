/*
 * Carries string commands from posters to subscribers through one app-wide subject. The subject is
 * serialized, so post may be called from several threads without breaking the stream's rules. A
 * plain PublishSubject hands a command only to the subscribers present when it is posted.
 */
package app.common.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * App-wide bus of string commands; subscribers listen to its observable.
 */
public class CommandBus {
    private static final CommandBus instance = new CommandBus();
    /**
     * asObservable in toObservable hides this subject, so subscribers can only listen and cannot
     * post through what they receive.
     */
    private final Subject<String, String> bus = PublishSubject.<String>create().toSerialized();

    public static CommandBus getInstance() {
        return instance;
    }

    public void post(String command) {
        bus.onNext(command);
    }

    public Observable<String> toObservable() {
        return bus.asObservable();
    }
}
