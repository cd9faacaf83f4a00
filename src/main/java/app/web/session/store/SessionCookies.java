package app.web.session.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Set-Cookie values of the API's latest answer that set any.
 */
public final class SessionCookies {
    private static volatile List<String> cookies = Collections.emptyList();

    private SessionCookies() {
    }

    public static List<String> current() {
        return cookies;
    }

    public static void keep(List<String> values) {
        cookies = Collections.unmodifiableList(new ArrayList<>(values));
    }
}
