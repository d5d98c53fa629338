// Stand-in for Firebase Sessions' SessionEvent.
package app.session;

public class SessionEvent {
}
