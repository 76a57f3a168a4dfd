/*
 * Holds one string argument that is used in two ways: as an event predicate in test, and as input
 * to a scope callback in e, where the constructor's id picks the handler.
 */
package unnamed;

import io.sentry.android.navigation.SentryNavigationListener;

import java.util.Iterator;

import net.galrevo.booking.utilModule.SmsParser;

public final class EventActionHandler implements ErrorPredicate, io.sentry.d3 {
    public final String argument;
    public final int switchingId;

    public EventActionHandler(String str, int i) {
        this.switchingId = i;
        this.argument = str;
    }

    @Override
    public boolean test(Object obj) {
        boolean result;
        boolean matched;
        EventContext eventContext = (EventContext) obj;
        String str = this.argument;
        // Only a foregrounded context short-circuits ON_FOREGROUND; otherwise that string is still
        // searched for among the triggers below.
        if (str.equals("ON_FOREGROUND") && eventContext.isForeground()) {
            result = true;
        } else {
            // True at the first trigger whose event text or action name equals the argument; no
            // triggers, or none matching, gives false.
            Iterator<Trigger> it = ((Iterable<Trigger>) eventContext.getTriggers()).iterator();
            while (true) {
                if (it.hasNext()) {
                    Trigger next = it.next();
                    if (!next.getEvent().toString().equals(str)) {
                        if (next.getAction().getName().equals(str)) {
                            matched = true;
                            break;
                        }
                    } else {
                        matched = true;
                        break;
                    }
                } else {
                    matched = false;
                    break;
                }
            }
            result = matched;
        }
        return result;
    }

    @Override
    public void e(io.sentry.r0 scope) {
        // Ids 1 and 2 have their own cases; every other id, including 0, goes to the navigation
        // listener's handler.
        switch (this.switchingId) {
            case 1:
                SmsParser.tagScope$lambda$2(this.argument, scope);
                return;
            case 2:
                scope.z(this.argument);
                return;
            default:
                SentryNavigationListener.e(this.argument, scope);
                return;
        }
    }
}
